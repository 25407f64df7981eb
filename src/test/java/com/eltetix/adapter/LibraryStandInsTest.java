package com.eltetix.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltetix.R;
import com.example.net.bean.ChargeRecord;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LibraryStandInsTest {

    private static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }

    @Test
    public void adapterShowsEmptyViewThenRows() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        ChargeHistoryAdapter adapter = new ChargeHistoryAdapter();
        activity.setContentView(recycler);
        adapter.bindToRecyclerView(recycler);
        adapter.setEmptyView(R.layout.empty_view);
        layout(recycler);
        assertEquals(1, recycler.getChildCount());

        Gson gson = new Gson();
        adapter.setNewData(new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"amount\":\"6\",\"des\":\"60钻石\",\"pay_time\":1700000000}", ChargeRecord.class),
                gson.fromJson("{\"amount\":\"30\",\"des\":\"300钻石\",\"pay_time\":1700000100}", ChargeRecord.class))));
        layout(recycler);
        assertEquals(2, adapter.getItemCount());
        TextView amount = recycler.getChildAt(0).findViewById(R.id.tv_charge_amount);
        assertEquals("￥6元", amount.getText().toString());
    }

    @Test
    public void refreshLayoutCallsListenerUntilFinished() {
        SmartRefreshLayout refresh = new SmartRefreshLayout(RuntimeEnvironment.getApplication());
        AtomicInteger refreshes = new AtomicInteger();
        refresh.setOnRefreshListener(layout -> refreshes.incrementAndGet());
        assertTrue(refresh.autoRefresh());
        assertFalse(refresh.autoRefresh());
        refresh.finishRefresh();
        assertTrue(refresh.autoRefresh());
        assertEquals(2, refreshes.get());
    }

    @Test
    public void arouterStartsOnJetifiedBytecode() {
        ARouter.init(RuntimeEnvironment.getApplication());
    }
}
