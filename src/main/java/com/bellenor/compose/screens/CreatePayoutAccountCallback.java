/*
 * Stateless one-argument callback that casts its argument to UiEditingPayoutAccount and returns
 * the result of removeAccountPurpose for it; a non-null argument of any other type throws
 * ClassCastException.
 */
package com.bellenor.compose.screens;

import com.bellenor.sdk.ui.model.UiEditingPayoutAccount;

import kotlin.jvm.functions.Function1;

public final class CreatePayoutAccountCallback implements Function1 {
    public CreatePayoutAccountCallback() {
    }

    @Override
    public final Object invoke(Object obj) {
        return CreatePayoutAccountFlow1ScreenKt$CreatePayoutAccountFlow1Screen$5$1.removeAccountPurpose((UiEditingPayoutAccount) obj);
    }
}
