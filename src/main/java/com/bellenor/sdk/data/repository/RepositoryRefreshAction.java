/*
 * Defers a repository save that needs three values, an owner, a key and a payload, and picks the
 * save by kind. The saves are ongoing campaigns, chat messages with a paging bound, a seen post, a
 * club payment, a payment, seen posts, or the default seen-items save. The fields are typed Object
 * so one class serves every case, and each branch casts them back.
 */
package com.bellenor.sdk.data.repository;

import com.bellenor.sdk.data.database.model.DbChatPagingBound;
import com.bellenor.sdk.data.database.model.DbClubPaymentWithRelations;
import com.bellenor.sdk.data.database.model.DbPaymentWithRelations;
import com.bellenor.sdk.data.network.model.fundraising.ApiOngoingCampaigns;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class RepositoryRefreshAction implements Function0 {
    public final int kind;
    /**
     * Usually the repository, but for kind 1 it holds the message list.
     */
    public final Object owner;
    public final Object key;
    public final Object payload;

    /**
     * Fills owner with a typed repository and key with a String; the class that a branch later
     * casts owner to decides which kinds this instance can run.
     */
    public RepositoryRefreshAction(BasicGroupRepositoryImpl repository, String key, Object payload, int kind) {
        this.kind = kind;
        this.owner = repository;
        this.key = key;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        Object key = this.key;
        Object owner = this.owner;
        // Kind 0 expects a CampaignRepositoryImpl as owner. Kinds 2 to 5 expect a
        // PostRepositoryImpl, and any kind above 5 expects a BellenorRepositoryImpl. A mismatch
        // throws ClassCastException.
        switch (kind) {
            case 0:
                return CampaignRepositoryImpl$refreshOngoingCampaigns$2.saveOngoingCampaigns((String) key,
                        (CampaignRepositoryImpl) owner, (ApiOngoingCampaigns) payload);
            // Kind 1 swaps the roles: key holds the chat repository and owner holds the message
            // list.
            case 1:
                return ChatMessagePagingRepositoryImpl.PersistentPagingAdapter.saveMessagesWithBound(
                        (ChatMessagePagingRepositoryImpl) key, (ArrayList) owner, (DbChatPagingBound) payload);
            case 2:
                return PostRepositoryImpl$markPostAsSeen$5.saveSeenPost((PostRepositoryImpl) owner, (String) key,
                        (String) payload);
            case 3:
                return PostRepositoryImpl$refreshClubPayment$2.saveClubPayment((PostRepositoryImpl) owner, (String) key,
                        (DbClubPaymentWithRelations) payload);
            case 4:
                return PostRepositoryImpl$refreshPayment$2.savePayment((PostRepositoryImpl) owner, (String) key,
                        (DbPaymentWithRelations) payload);
            case 5:
                return PostRepositoryImpl$refreshPostSeen$2.savePostsSeen((PostRepositoryImpl) owner, (String) key,
                        (ArrayList) payload);
            // Negative kinds also land here, not only kinds above 5.
            default:
                return BellenorRepositoryImpl$refreshBellenorSeen$2.saveSpondsSeen((BellenorRepositoryImpl) owner, (String) key,
                        (ArrayList) payload);
        }
    }

    /**
     * Takes key first and kind second, then owner and payload, so any branch can be set up,
     * including kind 1 with its swapped roles.
     */
    public RepositoryRefreshAction(Object key, int kind, Object owner, Object payload) {
        this.kind = kind;
        this.key = key;
        this.owner = owner;
        this.payload = payload;
    }
}
