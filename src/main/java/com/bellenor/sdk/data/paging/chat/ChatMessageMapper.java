/*
 * Maps a ChatMessage to the text form of its message number for use as a string key; a message
 * number 42 becomes "42".
 */
package com.bellenor.sdk.data.paging.chat;

import com.bellenor.sdk.domain.model.chat.ChatMessage;

import kotlin.jvm.functions.Function1;

public final class ChatMessageMapper implements Function1 {
    @Override
    public final Object invoke(Object message) {
        return String.valueOf(((ChatMessage) message).getMsgNum());
    }
}
