package com.bellenor.compose.components.menus;

import android.content.Context;

import com.bellenor.sdk.domain.model.bellenor.Bellenor;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that passes the captured invite item, context and both Bellenor values, in
 * that order, to onInviteItemSelected.
 */
public final class InviteBellenorMenuInvoker implements Function0 {
    public final InviteItem inviteItem;
    public final Context context;
    public final Bellenor bellenor;
    public final Bellenor bellenor2;

    public InviteBellenorMenuInvoker(InviteItem inviteItem, Context context, Bellenor bellenor, Bellenor bellenor2) {
        this.inviteItem = inviteItem;
        this.context = context;
        this.bellenor = bellenor;
        this.bellenor2 = bellenor2;
    }

    @Override
    public final Object invoke() {
        return InviteBellenorMenuKt.onInviteItemSelected(this.inviteItem, this.context, this.bellenor, this.bellenor2);
    }
}
