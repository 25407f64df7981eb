/*
 * Shows the stored conversation list and reloads it from DBManager whenever the user pulls to
 * refresh, a ConversationRefreshEvent arrives through EventBus, or one of the two AEvent message
 * IDs is dispatched. Tapping a row opens SystemNotifyActivity for the "system" target or
 * ChatActivity otherwise. It then marks that target's messages read and posts a refresh event.
 * Long-pressing opens a delete popup positioned by the last touch X recorded in
 * dispatchTouchEvent. EventBus and AEvent listeners are registered in onCreate and removed in
 * onDestroy.
 */
package com.example.chatmodel.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.chatmodel.AEvent
import com.example.chatmodel.IEventListener
import com.example.chatmodel.databinding.ActivityConversationBinding
import com.example.chatmodel.db.ConversationTable
import com.example.chatmodel.db.DBManager
import com.example.chatmodel.event.ConversationRefreshEvent
import com.example.chatmodel.ui.adapter.ConversationAdapter
import com.example.chatmodel.ui.dialog.DelConversationPop

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ConversationActivity : FragmentActivity(), IEventListener {

    private lateinit var binding: ActivityConversationBinding

    var conversationAdapter: ConversationAdapter? = null

    /**
     * Last touch position in window pixels, overwritten on every touch; touchX sets the delete
     * popup's horizontal offset.
     */
    var touchX = 0f
    var touchY = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this);

        binding = ActivityConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = "会话列表"

        binding.flBack.setOnClickListener { onBackPressed() }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        conversationAdapter = ConversationAdapter()
        binding.recyclerView.adapter = conversationAdapter

        getConversationList()

        conversationAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = conversationAdapter?.getItem(position)
            item?.let {
                if (item.targetId == "system") {
                    SystemNotifyActivity.start(this)
                } else {
                    ChatActivity.start(this, item.targetId, item.nick, item.avatar)
                }
                // After launching the next screen, readAllMessage runs for this target and the
                // adapter redraws. The posted ConversationRefreshEvent also reaches this
                // activity's own refresh subscriber, so the list is re-queried.
                DBManager.getInstance().readAllMessage(item.targetId)
                conversationAdapter?.notifyDataSetChanged()
                EventBus.getDefault().post(ConversationRefreshEvent())
            }
        }

        conversationAdapter?.setOnItemLongClickListener(object :
            BaseQuickAdapter.OnItemLongClickListener {
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {

                val item = conversationAdapter?.getItem(position)
                item?.let {
                    showDelPop(item, view)
                }

                // Returning true consumes the long press so the item click listener does not fire
                // as well.
                return true
            }
        })

        binding.refreshLayout.setOnRefreshListener {
            getConversationList()
        }

        addListener()
    }

    /**
     * Every reload path ends here. It replaces the adapter data with a fresh DBManager query and
     * stops the pull-to-refresh spinner, even when the reload was not started by a pull.
     */
    fun getConversationList() {
        val conversationList = DBManager.getInstance().conversationList
        conversationAdapter?.setNewData(conversationList)
        binding.refreshLayout.isRefreshing = false
    }

    @Subscribe
    fun refresh(event: ConversationRefreshEvent) {
        getConversationList();
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering and removing listeners here stops events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);

        removeListener()
    }

    // 记录触摸位置，用于删除弹窗的显示位置
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        touchX = ev.x
        touchY = ev.y
        // The position is saved before the event is passed on, so a long press already has the
        // touch coordinates when its handler runs.
        return super.dispatchTouchEvent(ev)
    }

    fun addListener() {
        AEvent.addListener("AEVENT_C2C_REV_MSG", this);
        AEvent.addListener("AEVENT_REV_SYSTEM_MSG", this);
    }

    fun removeListener() {
        AEvent.removeListener("AEVENT_C2C_REV_MSG", this);
        AEvent.removeListener("AEVENT_REV_SYSTEM_MSG", this);
    }

    /**
     * The event ID, success flag and payload are all ignored; any dispatched event triggers a full
     * reload.
     */
    override fun dispatchEvent(aEventID: String?, success: Boolean, eventObj: Any?) {
        getConversationList()
    }

    private fun showDelPop(item: ConversationTable, view: View) {
        val pop = DelConversationPop(this)
        // The popup anchors below the pressed row, shifted right by touchX; a touch at x=300
        // places it 300 px from the row's left edge.
        pop.showAsDropDown(view, touchX.toInt(), 0)
        pop.deleteListener = object : DelConversationPop.DeleteListener {
            override fun onDelete() {
                // The item is captured when the popup opens, so deletion acts on that row even if
                // the list reloads before the user confirms.
                DBManager.getInstance().deleteConversation(item)
                getConversationList()
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ConversationActivity::class.java))
        }
    }
}
