/*
 * One listener class serves many clickable parts of a chat message row. The opcode fixed at
 * construction chooses which static handler on the message item view holder class receives the
 * holder and the clicked view. One holder can back several of these listeners, each with a
 * different opcode for a different view.
 */
package com.bellenor.view.adapters.chat;

import android.view.View;

public final class MessageClickListener implements View.OnClickListener {
    /**
     * Each of the codes 0 through 10 maps to one handler. Any other value, including a negative
     * one, falls to the profile handler.
     */
    public final int opcode;
    public final ChatMessagingAdapter.MessageItemViewHolder holder;

    public MessageClickListener(ChatMessagingAdapter.MessageItemViewHolder messageitemviewholder, int opcode) {
        this.opcode = opcode;
        this.holder = messageitemviewholder;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its call, so only one handler runs per click. For example,
        // opcode 3 calls handleReactionsClick and nothing else.
        switch (this.opcode) {
            case 0:
                ChatMessagingAdapter.MessageItemViewHolder.handleFileClick(this.holder, view);
                return;
            case 1:
                ChatMessagingAdapter.MessageItemViewHolder.handlePostClick(this.holder, view);
                return;
            case 2:
                ChatMessagingAdapter.MessageItemViewHolder.handleErrorClick(this.holder, view);
                return;
            case 3:
                ChatMessagingAdapter.MessageItemViewHolder.handleReactionsClick(this.holder, view);
                return;
            case 4:
                ChatMessagingAdapter.MessageItemViewHolder.handleExtraNoteClick(this.holder, view);
                return;
            case 5:
                ChatMessagingAdapter.MessageItemViewHolder.handleImageClick(this.holder, view);
                return;
            case 6:
                ChatMessagingAdapter.MessageItemViewHolder.handleCampaignClick(this.holder, view);
                return;
            case 7:
                ChatMessagingAdapter.MessageItemViewHolder.handleDetailsClick(this.holder, view);
                return;
            case 8:
                ChatMessagingAdapter.MessageItemViewHolder.handleAddReactionClick(this.holder, view);
                return;
            case 9:
                ChatMessagingAdapter.MessageItemViewHolder.handleBellenorClick(this.holder, view);
                return;
            case 10:
                ChatMessagingAdapter.MessageItemViewHolder.handleClick(this.holder, view);
                return;
            // Opcodes 11 and above, and negative ones, land here, so an out-of-range code becomes
            // a profile click instead of an error.
            default:
                ChatMessagingAdapter.MessageItemViewHolder.handleProfileClick(this.holder, view);
                return;
        }
    }
}
