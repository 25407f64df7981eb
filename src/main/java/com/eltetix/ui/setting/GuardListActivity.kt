/*
 * Paged list of the current user's guard fans, shown in a RecyclerView inside a SmartRefresh
 * layout. Pull-to-refresh resets page to 1 and load-more increments it, and both then call
 * initData, which requests getGuardFans for that page. A page-1 response replaces the adapter's
 * data, while later pages are appended. onFinish then stops both the refresh and the load-more
 * indicators. The mutable page field is the only state shared between the listener and the
 * response handler.
 */
package com.eltetix.ui.setting

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.net.bean.Guarder
import com.example.net.net.HttpManager
import com.example.net.net.HttpObserver
import com.example.net.net.SchedulersUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.eltetix.MyApplication
import com.eltetix.R
import com.eltetix.adapter.GuardAdapter
import com.eltetix.databinding.ActivityGuardListBinding
import com.eltetix.ui.BaseActivity2
import com.trello.rxlifecycle4.android.ActivityEvent

class GuardListActivity : BaseActivity2<ActivityGuardListBinding>() {
    var guardAdapter: GuardAdapter? = null

    override fun init() {
        bind.bar.ivBack.setOnClickListener { onBackPressed() }
        bind.bar.tvTitle.text = "我的守护者"
        bind.recyclerView.layoutManager = LinearLayoutManager(mContext)
        guardAdapter = GuardAdapter(1)
        bind.recyclerView.adapter = guardAdapter
        // The adapter is bound to the RecyclerView before setEmptyView, so the empty layout has a
        // RecyclerView to inflate into.
        guardAdapter?.bindToRecyclerView(bind.recyclerView)
        guardAdapter?.setEmptyView(R.layout.empty_view)

        bind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances the page before requesting, so initData fetches the next one. For
                // example, page 1 becomes 2 and the result is appended.
                page++
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes onSuccess replace the list instead of appending to it.
                page = 1
                initData()
            }
        })

    }

    override fun initData() {
        HttpManager.getInstance().getGuardFans(MyApplication.getUserId_2(),page)
            .compose(SchedulersUtils.applySchedulers())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object: HttpObserver<List<Guarder>?>() {
                override fun onSuccess(result: List<Guarder>?) {
                    // A null result leaves the adapter untouched. An empty list on page 1 clears
                    // the existing items.
                    result?.let {
                        // page is read when the response arrives, not when the request was sent.
                        if(page == 1){
                            guardAdapter?.setNewData(it)
                        }else{
                            guardAdapter?.addData(it)
                        }
                    }
                }

                override fun onFinish() {
                    // Both indicators are finished whichever gesture started the request, so
                    // neither spinner is left running.
                    bind.refreshLayout.finishRefresh()
                    bind.refreshLayout.finishLoadMore()
                }

            })

    }

    companion object {
        @JvmStatic
        fun start(mContext: Context) {
            val starter = Intent(mContext, GuardListActivity::class.java)
            mContext.startActivity(starter)
        }
    }

    /**
     * Current page number, starting at 1. It is shared by the refresh listener and the response
     * handler.
     */
    var page = 1
}
