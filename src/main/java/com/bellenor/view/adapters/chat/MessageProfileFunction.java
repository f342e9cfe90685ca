/*
 * Wraps a holder as a one-argument function that takes a Profile, hands it to a holder-specific
 * update chosen by opcode, and returns that update's result.
 */
package com.bellenor.view.adapters.chat;

import com.bellenor.sdk.domain.model.profile.Profile;

import kotlin.jvm.functions.Function1;

public final class MessageProfileFunction implements Function1 {
    public final int opcode;
    /**
     * The field is typed as the general holder, but invoke casts it to the subtype the opcode
     * expects. Opcode 0 needs a MessageExternalUserViewHolder, and any other code needs a
     * MessageGeneralTextViewHolder; a mismatch, or an argument that is not a Profile, throws
     * ClassCastException.
     */
    public final ChatMessagingAdapter.MessageItemViewHolder holder;

    public MessageProfileFunction(ChatMessagingAdapter.MessageItemViewHolder messageitemviewholder, int opcode) {
        this.opcode = opcode;
        this.holder = messageitemviewholder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            case 0:
                return ChatMessagingAdapter.MessageExternalUserViewHolder.setUserNameFromProfile((ChatMessagingAdapter.MessageExternalUserViewHolder) this.holder, (Profile) obj);
            default:
                return ChatMessagingAdapter.MessageGeneralTextViewHolder.updateTextFromProfile((ChatMessagingAdapter.MessageGeneralTextViewHolder) this.holder, (Profile) obj);
        }
    }
}
