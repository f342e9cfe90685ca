/*
 * Defers one of three repository saves that each need four values. Three are stored as untyped
 * source, target and detail and one as a Serializable value, and each branch casts them back. Kind
 * 0 saves group payment receipts, kind 1 saves a pending comment reaction, and the default saves a
 * pending host answer.
 */
package com.bellenor.sdk.data.repository;

import com.bellenor.sdk.domain.model.reaction.ReactionChange;
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class SyncRequestAction implements Function0 {
    public final int kind;
    public final Object source;
    public final Object target;
    public final Object detail;
    /**
     * The last argument in every branch: the receipt list for kind 0 and the second String id for
     * kind 1.
     */
    public final Serializable value;

    public SyncRequestAction(Object source, Object target, Object detail, Serializable value, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.detail = detail;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Serializable value = this.value;
        Object detail = this.detail;
        Object target = this.target;
        Object source = this.source;
        // Kind 0 takes (Long, repository, GroupSyncAdapter, ArrayList). Kind 1 ends with a String.
        // Any other kind ends with a BellenorHostAnswerType. Casting the wrong types throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return PaymentReceiptRepositoryImpl.GroupSyncAdapter.saveGroupReceipts((Long) source,
                        (PaymentReceiptRepositoryImpl) target, (PaymentReceiptRepositoryImpl.GroupSyncAdapter) detail,
                        (ArrayList) value);
            case 1:
                return BellenorRepositoryImpl$changePendingCommentReaction$2.saveBellenorCommentReaction(
                        (BellenorRepositoryImpl) source, (String) target, (ReactionChange) detail, (String) value);
            // Negative kinds and every kind above 1 take this branch, with source the repository
            // and target and detail both Strings.
            default:
                return BellenorRepositoryImpl$pushPendingHostAnswers$2.savePendingHostAnswer((BellenorRepositoryImpl) source,
                        (String) target, (String) detail, (BellenorHostAnswerType) value);
        }
    }
}
