/*
 * Relays taps and long presses on images in a chat message's image strip to a row helper, passing
 * the tapped position and image unchanged to static handlers on the helper's class.
 */
package com.bellenor.view.adapters.chat;

import com.bellenor.sdk.domain.model.chat.ChatImage;
import com.bellenor.view.widgets.ChatMessageImagesView;

public final class ImageClickHandler implements ChatMessageImagesView.OnImageClickListener, ChatMessageImagesView.OnImageLongClickListener {
    /**
     * The helper is passed as the first argument to both handlers; the constructor does no null
     * check.
     */
    public final ChatMessagingAdapter.MessageImageViewHolderHelper helper;

    public ImageClickHandler(ChatMessagingAdapter.MessageImageViewHolderHelper messageimageviewholderhelper) {
        this.helper = messageimageviewholderhelper;
    }

    @Override
    public void onImageClick(int position, ChatImage chatimage) {
        ChatMessagingAdapter.MessageImageViewHolderHelper.handleImageClick(this.helper, position, chatimage);
    }

    @Override
    public void onImageLongClick(int position, ChatImage chatimage) {
        ChatMessagingAdapter.MessageImageViewHolderHelper.handleImageLongClick(this.helper, position, chatimage);
    }
}
