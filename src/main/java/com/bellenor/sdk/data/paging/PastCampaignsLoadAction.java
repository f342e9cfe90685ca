/*
 * Defers a write of fetched past campaigns through the mediator until invoked: kind 0 replaces the
 * stored campaigns with the list, and any other kind upserts them.
 */
package com.bellenor.sdk.data.paging;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PastCampaignsLoadAction implements Function0 {
    public final int kind;
    public final PastCampaignsRemoteMediator mediator;
    public final List campaigns;

    public PastCampaignsLoadAction(PastCampaignsRemoteMediator mediator, List campaigns, int kind) {
        this.kind = kind;
        this.mediator = mediator;
        this.campaigns = campaigns;
    }

    @Override
    public final Object invoke() {
        // The constructor keeps the list reference, so the list's contents at invoke time are what
        // gets written.
        switch (this.kind) {
            case 0:
                return PastCampaignsRemoteMediator$load$2.replacePastCampaigns(mediator, campaigns);
            default:
                return PastCampaignsRemoteMediator$load$2.upsertPastCampaigns(mediator, campaigns);
        }
    }
}
