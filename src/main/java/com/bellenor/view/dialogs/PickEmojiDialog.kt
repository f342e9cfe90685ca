/*
 * Builds an emoji picker dialog. It has six fixed slots filled from Reactions.DEFAULT_EMOJIS and
 * an optional seventh slot for the emoji that GroupActivity gives for a group activity. Any slot
 * whose emoji equals checkedEmoji is shown as checked. The public show overloads all lead to the
 * (dynamicEmoji, checkedEmoji) overload, which builds the dialog, attaches the listener and shows
 * it. Taps on any slot go to the inherited onEmojiClick, and the more button calls showAllEmojis.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bellenor.model.GroupActivity
import com.bellenor.model.entities.BaseGroup
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.DialogPickEmojiBinding
import com.bellenor.view.widgets.EmojiPickerItemView

class PickEmojiDialog private constructor(
    context: Context,
    view: View,
    dynamicEmoji: String?,
    checkedEmoji: String?
) : BaseEmojiBottomSheetDialog(context, view as ViewGroup, checkedEmoji) {

    private val binding = DialogPickEmojiBinding.bind(view)

    init {
        val emojiListView = arrayListOf(
            binding.emoji11,
            binding.emoji12,
            binding.emoji13,
            binding.emoji14,
            binding.emoji21,
            binding.emoji22
        )

        // Taking the smaller size keeps both indexes in range. If DEFAULT_EMOJIS had only four
        // entries, emoji21 and emoji22 would get no setEmoji call here.
        val emojiLength = minOf(emojiListView.size, Reactions.DEFAULT_EMOJIS.size)
        for (i in 0 until emojiLength) {
            emojiListView[i].setEmoji(Reactions.DEFAULT_EMOJIS[i])
        }
        binding.emoji23.let { emojiView ->
            if (TextUtils.isEmpty(dynamicEmoji)) {
                emojiView.isGone = true
            } else {
                emojiView.isVisible = true
                emojiView.setEmoji(dynamicEmoji)
                // The dynamic slot is added after the default loop, so it is not overwritten by a
                // default emoji. It still gets the click listener and checked state in the loop
                // below.
                emojiListView.add(emojiView)
            }
        }
        for (emoji in emojiListView) {
            emoji.setOnClickListener {
                if (it is EmojiPickerItemView) {
                    onEmojiClick(it.emoji!!, it.isChecked)
                }
            }
            // With an empty or null checkedEmoji, no slot's checked state is changed, so each
            // keeps the state it already has.
            if (!TextUtils.isEmpty(checkedEmoji)) {
                emoji.isChecked = checkedEmoji == emoji.emoji
            }
        }
        binding.emojiMore.setOnClickListener {
            showAllEmojis()
        }
        setContentView(view)
    }

    companion object {

        /**
         * Private, so callers must use a show overload, which also attaches the listener.
         */
        private fun create(context: Context, dynamicEmoji: String?, checkedEmoji: String?): PickEmojiDialog {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_pick_emoji, null)
            return PickEmojiDialog(context, view, dynamicEmoji, checkedEmoji)
        }

        @JvmStatic
        fun show(
            context: Context,
            groupActivity: String?,
            reactions: Reactions?,
            listener: BaseEmojiBottomSheetDialog.OnEmojiPickedListener?
        ) {
            // The checked emoji is the one findEmoji returns for Me.profileId, or null when there
            // are no reactions.
            show(
                context,
                GroupActivity.getActivityEmoji(groupActivity),
                reactions?.findEmoji(Me.profileId),
                listener
            )
        }

        @JvmStatic
        fun show(
            context: Context,
            group: BaseGroup?,
            reactions: Reactions?,
            listener: BaseEmojiBottomSheetDialog.OnEmojiPickedListener?
        ) {
            show(context, group?.activity, reactions, listener)
        }

        fun show(
            context: Context,
            dynamicEmoji: String?,
            checkedEmoji: String?,
            listener: BaseEmojiBottomSheetDialog.OnEmojiPickedListener?
        ) {
            val dialog = create(context, dynamicEmoji, checkedEmoji)
            // The listener is set before show, so it is in place before any slot can be tapped.
            dialog.onEmojiPickedListener = listener
            dialog.show()
        }
    }
}
