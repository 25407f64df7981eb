/*
 * Holds the paging and month state for a bill-list fragment. The owner reads page and yearMonth
 * when it builds a request, and writes page back from the refresh/load-more listener it passes to
 * attach. attach fills the spinner with labels for the current month and the two before it. On a
 * pick it turns the label back into yyyyMM, empties the list through the clear callback and
 * triggers a refresh. finish ends both the refresh and the load-more animation, whichever one was
 * running.
 */
package com.eltetix.ui.setting;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import org.angmarch.views.NiceSpinner;

/**
 * Page and month of a bill list: the spinner offers this month and the two before it, and picking one
 * clears the rows and refreshes from page 1.
 */
class HistoryPager {
    /**
     * Rows requested per page.
     */
    static final int SIZE = 10;

    int page = 1;
    /**
     * Uses the same yyyyMM form that a spinner pick produces, so the first request matches the
     * spinner's first entry, the current month.
     */
    String yearMonth = new SimpleDateFormat("yyyyMM").format(new Date());

    <T> void attach(NiceSpinner spinner, SmartRefreshLayout refreshLayout, Consumer<List<T>> clear,
                    OnRefreshLoadMoreListener listener) {
        refreshLayout.setOnRefreshLoadMoreListener(listener);
        SimpleDateFormat label = new SimpleDateFormat("yyyy年MM月");
        List<String> months = new ArrayList<>();
        // i takes 0, -1 and -2, giving three labels, newest first. A fresh Calendar on each pass
        // keeps every offset relative to now instead of adding up.
        for (int i = 0; i > -3; i--) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, i);
            months.add(label.format(cal.getTime()));
        }
        spinner.attachDataSource(months);
        spinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            try {
                // Round-trips the display label through the label format to get the yyyyMM form
                // the requests use.
                yearMonth = new SimpleDateFormat("yyyyMM").format(label.parse((String) parent.getItemAtPosition(position)));
            } catch (ParseException e) {
                // A label that can't be parsed leaves yearMonth empty instead of keeping the
                // previous month.
                yearMonth = "";
            }
            // Rows are cleared before autoRefresh so the old month's rows don't stay on screen.
            // autoRefresh drives the listener's onRefresh, which leaves resetting the page to the
            // owner.
            clear.accept(new ArrayList<>());
            refreshLayout.autoRefresh();
        });
    }

    void finish(SmartRefreshLayout refreshLayout) {
        // The request callback may arrive after the view is gone.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }
}
