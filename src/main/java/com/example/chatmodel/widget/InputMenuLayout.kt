/*
 * Chat input bar that switches between a text field and a hold-to-talk voice button, showing
 * either the plus button or the send button depending on whether the field has text. Typed text
 * leaves through inPutMenuListener.onSend, and raw touches on the voice button go to onSpeakTouch.
 * initSwitchPan must be called to attach the emoji and plus triggers to their sub-panels through
 * KPSwitch; it also stores panelRoot, which the voice switch uses to hide those panels. Text
 * coming from an emoji panel enters through append and onEmojiDelete.
 */
package com.example.chatmodel.widget

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout

import com.example.chatmodel.R
import com.example.chatmodel.databinding.EditSendLayoutBinding

class InputMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    interface InPutMenuListener {
        fun onSend(msg: String)
        fun onSpeakTouch(v: View, event: MotionEvent)
    }
    /**
     * Stays null until initSwitchPan runs; the voice switch passes it to hidePanelAndKeyboard.
     */
    var panelRoot: KPSwitchPanelLinearLayout? = null

    val binding: EditSendLayoutBinding

    var inPutMenuListener: InPutMenuListener? = null

    init {
        binding = EditSendLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        binding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps exactly one of plus and send visible: empty text shows plus, and any text
            // shows send.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    binding.ivPlus.visibility = View.VISIBLE
                    binding.sendBtn.visibility = View.GONE
                } else {
                    binding.ivPlus.visibility = View.GONE
                    binding.sendBtn.visibility = View.VISIBLE
                }
            }
        })

        //语音切换键盘
        binding.voiceSwitch.setOnClickListener {
            // The text field's visibility serves as the mode flag, so a visible field means this
            // click enters voice mode.
            if (binding.editContent.visibility == View.VISIBLE) {

                KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot)

                binding.voiceSwitch.setImageResource(R.drawable.chat_keyboard)
                binding.editContent.visibility = View.GONE
                binding.voiceBtn.visibility = View.VISIBLE
                // In voice mode the plus button replaces send even if text is still in the hidden
                // field.
                binding.sendBtn.visibility = View.GONE
                binding.ivPlus.visibility = View.VISIBLE

            } else {

                binding.voiceSwitch.setImageResource(R.drawable.chat_voice_switch)
                binding.editContent.visibility = View.VISIBLE
                binding.voiceBtn.visibility = View.GONE

                // The text is kept while in voice mode, so the plus/send choice is restored from
                // it on return.
                if (binding.editContent.text.toString().isNotEmpty()) {
                    binding.sendBtn.visibility = View.VISIBLE
                    binding.ivPlus.visibility = View.GONE
                } else {
                    binding.sendBtn.visibility = View.GONE
                    binding.ivPlus.visibility = View.VISIBLE
                }

                showSoftKeyBoard()
            }
        }

        //发送
        binding.sendBtn.setOnClickListener {
            val content = binding.editContent.text.toString()
            if (content.length > 0) {
                inPutMenuListener?.onSend(content)
            }
            // The field is cleared even when nothing was sent. Clearing triggers afterTextChanged,
            // which swaps send back to plus.
            binding.editContent.setText("")
        }

        binding.voiceBtn.setOnTouchListener { v, event ->
            inPutMenuListener?.onSpeakTouch(v, event)
            // Returning false leaves the touch unconsumed, so the button's own touch handling
            // still runs.
            false
        }
    }

    private fun showSoftKeyBoard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Brings up the keyboard on the text field when switching back from voice mode.
        imm.showSoftInput(binding.editContent, InputMethodManager.SHOW_FORCED)
    }


    /**
     * subPanel1 opens from the emoji icon and subPanel2 from the plus icon.
     */
    fun initSwitchPan(panelRoot: KPSwitchPanelLinearLayout,subPanel1:View,subPanel2:View) {
        this.panelRoot = panelRoot

        KPSwitchConflictUtil.attach(
            panelRoot, binding.editContent,
            object : KPSwitchConflictUtil.SwitchClickListener {
                override fun onClickSwitch(switchToPanel: Boolean) {
                    // When a panel opens, the field loses focus so the keyboard stays down, and
                    // text mode is shown instead of the voice button. Switching back to the
                    // keyboard refocuses the field.
                    if (switchToPanel) {
                        binding.editContent.clearFocus()
                        binding.editContent.visibility = View.VISIBLE
                        binding.voiceBtn.visibility = View.GONE
                    } else {
                        binding.editContent.requestFocus()
                    }
                }
            },KPSwitchConflictUtil.SubPanelAndTrigger(subPanel1, binding.ivEmoji),KPSwitchConflictUtil.SubPanelAndTrigger(subPanel2, binding.ivPlus))

    }


    fun append(spann: Spannable) {
        binding.editContent.append(spann)
    }

    /**
     * Does nothing when the field is empty. Otherwise it sends a backspace key event to the field,
     * so deletion acts like a keyboard backspace at the cursor.
     */
    fun onEmojiDelete() {
        if (!TextUtils.isEmpty(binding.editContent.text)) {
            val keyCode = KeyEvent.KEYCODE_DEL
            // Simulated soft-keyboard backspace press
            val event = KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, keyCode, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE)
            binding.editContent.dispatchKeyEvent(event)
        }
    }

}
