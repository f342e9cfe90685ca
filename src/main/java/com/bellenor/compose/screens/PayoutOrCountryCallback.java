/*
 * One-argument callback that uses a fixed index to pick between two unrelated screen actions and
 * to decide how its single captured object is cast.
 */
package com.bellenor.compose.screens;

import androidx.compose.runtime.MutableState;

import com.bellenor.model.pojo.Country;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount;

import kotlin.jvm.functions.Function1;

public final class PayoutOrCountryCallback implements Function1 {
    public final int index;
    public final Object captured;

    /**
     * The index decides what the captured object must be. With 0 it must be a PayoutAccount and
     * the argument a UiEditingPayoutAccount. With any other index it must be a MutableState and
     * the argument a Country.
     */
    public PayoutOrCountryCallback(Object obj, int i) {
        this.index = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        Object captured = this.captured;
        // Only 0 is matched explicitly, so 1, 7 or -3 all call setSelectedCountry.
        switch (i) {
            case 0:
                return AddPayoutAccountMissingInfoScreenKt$AddPayoutAccountMissingInfoScreen$7$1.applyBusinessFlag(
                        (PayoutAccount) captured, (UiEditingPayoutAccount) obj);
            default:
                return SelectCountryScreenKt$SelectCountryScreen$3$1.setSelectedCountry((MutableState) captured, (Country) obj);
        }
    }

}
