/*
 * Shows one emoji centred in a checkable frame, for use as an item in an emoji picker. The checked
 * flag is added to the drawable state, so a background selector can draw the checked look;
 * bg_emoji_picker_item is the default background. The emoji, its size and the initial checked
 * state can come from XML attributes or from the setters.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.emoji2.widget.EmojiTextView
import com.bellenor.bellenor.R

/**
 * 从xml加载Emoji
 */
class EmojiPickerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    private var mEmojiView: TextView? = null
    private var mChecked = false

    init {

        mEmojiView = EmojiTextView(context)
        //noinspection ConstantConditions
        mEmojiView?.setLayoutParams(LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        mEmojiView?.setTextColor(context.getColor(R.color.text_primary))
        addView(mEmojiView)

        val a = context.obtainStyledAttributes(attrs, R.styleable.EmojiPickerItemView)
        try {
            setChecked(a.getBoolean(R.styleable.EmojiPickerItemView_checked, false))
            // The size is read and applied in pixels; a value of 0 or less keeps the text view's
            // default size.
            val emojiSize = a.getDimensionPixelSize(R.styleable.EmojiPickerItemView_emojiSize, 0)
            if (emojiSize > 0) {
                mEmojiView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, emojiSize.toFloat())
            }
            mEmojiView?.setText(a.getString(R.styleable.EmojiPickerItemView_emoji))
        } finally {
            a.recycle()
        }

        // The default background is applied only when no background was supplied by XML or a
        // style.
        if (background == null) {
            setBackgroundResource(R.drawable.bg_emoji_picker_item)
        }
    }

    /**
     * Gets the currently set emoji.
     *
     * @see .setEmoji
     */
    val emoji: String?
        get() = mEmojiView?.text?.toString()

    override fun isChecked(): Boolean = mChecked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val checked = isChecked()
        // One extra slot is reserved when the view is checked, so state_checked can be merged into
        // the returned array.
        val drawableState: IntArray = super.onCreateDrawableState(if (checked) extraSpace + 1 else extraSpace)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // The drawable state is refreshed only when the value actually changes, so repeating the
        // same value does nothing.
        if (mChecked != checked) {
            mChecked = checked
            refreshDrawableState()
        }
    }

    /**
     * 设置Emoji
     * @param emoji
     */
    fun setEmoji(emoji: String?) {
        mEmojiView?.text = emoji
    }

    override fun toggle() {
        setChecked(!mChecked)
    }

    companion object {
        private val CHECKED_STATE_SET: IntArray = intArrayOf(android.R.attr.state_checked)
    }
}
