/*
 * Base bottom sheet that swaps rootView's children for an emoji picker; a picked emoji dismisses
 * the sheet and is reported along with whether it equals checkedEmoji.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bellenor.bellenor.R
import com.vanniktech.emoji.EmojiPickerView

abstract class BaseEmojiBottomSheetDialog(
    context: Context,
    private val rootView: ViewGroup,
    private val checkedEmoji: String?
) : BottomSheetDialog(context) {

    var onEmojiPickedListener: OnEmojiPickedListener? = null

    /**
     * Open for subclasses; the default dismisses before notifying the listener, which may be null.
     */
    open fun onEmojiClick(emoji: String, checked: Boolean) {
        dismiss()
        onEmojiPickedListener?.onEmojiPicked(emoji, checked)
    }

    fun showAllEmojis() {
        // Clearing first means repeated calls leave exactly one picker in rootView.
        rootView.removeAllViews()
        val emojiPickerView =
            LayoutInflater.from(context).inflate(R.layout.emoji_picker, rootView, false) as EmojiPickerView
        emojiPickerView.setOnEmojiClickListener { emoji ->
            onEmojiClick(emoji, checkedEmoji == emoji)
        }
        rootView.addView(emojiPickerView)
    }

    fun interface OnEmojiPickedListener {
        fun onEmojiPicked(emoji: String?, checked: Boolean)
    }
}
