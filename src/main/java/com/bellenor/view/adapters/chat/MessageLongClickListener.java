/*
 * This is the long-press counterpart: the opcode picks one of six static handlers on the holder
 * class, and that handler's boolean goes back to Android, where true marks the long press as
 * consumed.
 */
package com.bellenor.view.adapters.chat;

import android.view.View;

public final class MessageLongClickListener implements View.OnLongClickListener {
    /**
     * The numbering differs from MessageClickListener. Here 0 is the Bellenor handler and 3 the
     * file handler, and any value beyond 4 or below 0 reaches handleImageLongClick.
     */
    public final int opcode;
    public final ChatMessagingAdapter.MessageItemViewHolder holder;

    public MessageLongClickListener(ChatMessagingAdapter.MessageItemViewHolder messageitemviewholder, int opcode) {
        this.opcode = opcode;
        this.holder = messageitemviewholder;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.opcode) {
            case 0:
                return ChatMessagingAdapter.MessageItemViewHolder.handleBellenorLongClick(this.holder, view);
            case 1:
                return ChatMessagingAdapter.MessageItemViewHolder.handlePostLongClick(this.holder, view);
            case 2:
                return ChatMessagingAdapter.MessageItemViewHolder.handleCampaignLongClick(this.holder, view);
            case 3:
                return ChatMessagingAdapter.MessageItemViewHolder.handleFileLongClick(this.holder, view);
            case 4:
                return ChatMessagingAdapter.MessageItemViewHolder.handleLongClick(this.holder, view);
            default:
                return ChatMessagingAdapter.MessageItemViewHolder.handleImageLongClick(this.holder, view);
        }
    }
}
