/*
 * Holds two untyped values and, when invoked, casts them for one of four repository steps chosen
 * by kind. The steps are reading a chat last message number, notifying saved chat threads, saving
 * one payment subscription, or saving all subscriptions.
 */
package com.bellenor.sdk.data.repository;

import com.bellenor.sdk.data.database.model.DbPaymentSubscriptionWithInstalments;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class RepositoryPairAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public RepositoryPairAction(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Kinds above 3 and negative kinds fall through to the save-all branch.
        switch (kind) {
            case 0:
                return ChatMessagePagingRepositoryImpl.PersistentPagingAdapter.readLastMessageNum(
                        (ChatMessagePagingRepositoryImpl) first, (ChatMessagePagingRepositoryImpl.PersistentPagingAdapter) second);
            case 1:
                // Here first is the save-entries holder and second a plain List of threads.
                return ChatThreadRepositoryImpl.notifyThreadsSaved((ChatThreadRepositoryImpl.SavePagingEntries) first,
                        (List) second);
            case 2:
                return PaymentSubscriptionRepositoryImpl$refresh$2.saveSubscription(
                        (PaymentSubscriptionRepositoryImpl) first, (DbPaymentSubscriptionWithInstalments) second);
            default:
                // The order is reversed here: first is the subscription list and second the
                // repository, unlike kind 2, and swapping them throws ClassCastException.
                return PaymentSubscriptionRepositoryImpl$refreshAll$2.saveAllSubscriptions((ArrayList) first,
                        (PaymentSubscriptionRepositoryImpl) second);
        }
    }
}
