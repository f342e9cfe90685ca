/*
 * Packs thirty zero-argument factories behind one Function0 and chooses one by the stored kind on
 * each invoke(). The result is returned as Object and is not cached. Kinds 0 to 9 draw on the
 * payout extra-owner screen, 10 to 15 on the profile editing screen, and 16 on its view model.
 * Kinds 17 to 19 use the security screen and 20 to 22 the payout account view model. Kinds 23 to
 * 28, plus the fallback, use library and model helpers.
 */
package unnamed;

import androidx.compose.material.ElevationOverlayKt;

import com.bellenor.compose.screens.EditPayoutExtraOwnerScreenKt;
import com.bellenor.compose.screens.EditProfileScreenKt;
import com.bellenor.compose.screens.EditSecurityScreenKt;
import com.bellenor.sdk.domain.model.bellenor.EmbeddedGroup;
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel;
import com.bellenor.vm.EditProfileViewModel;
import com.stripe.android.model.parsers.ElementsSessionJsonParser;
import com.stripe.android.paymentelement.EmbeddedPaymentElementKtxKt;

import kotlin.jvm.functions.Function0;

public final class DispatchingSupplier implements Function0 {
    // selects which factory invoke() forwards to
    public final int kind;

    /**
     * No range check is made. Any kind other than 0 to 28 silently returns the final factory's
     * result.
     */
    public DispatchingSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every case returns directly, so only unmatched kinds, for example 29 or -1, reach the
        // last line.
        switch (this.kind) {
            case 0: {
                return EditPayoutExtraOwnerScreenKt.createAddressStateState();
            }
            case 1: {
                return EditPayoutExtraOwnerScreenKt.createEmailState();
            }
            case 2: {
                return EditPayoutExtraOwnerScreenKt.createFirstNameState();
            }
            case 3: {
                return EditPayoutExtraOwnerScreenKt.createLastNameState();
            }
            case 4: {
                return EditPayoutExtraOwnerScreenKt.createSsnLast4State();
            }
            case 5: {
                // Kind 5 sits among the state factories but calls a no-op action factory instead.
                return EditPayoutExtraOwnerScreenKt.noOpAction();
            }
            case 6: {
                return EditPayoutExtraOwnerScreenKt.createIdNumberState();
            }
            case 7: {
                return EditPayoutExtraOwnerScreenKt.createTitleState();
            }
            case 8: {
                return EditPayoutExtraOwnerScreenKt.createDobState();
            }
            case 9: {
                return EditPayoutExtraOwnerScreenKt.emptyCallback();
            }
            case 10: {
                // The numeric suffixes do not follow kind order: kind 10 calls noOpCallback3, 11
                // calls noOpCallback6 and 13 calls noOpCallback1. Look up the exact case before
                // reusing a kind.
                return EditProfileScreenKt.noOpCallback3();
            }
            case 11: {
                return EditProfileScreenKt.noOpCallback6();
            }
            case 12: {
                return EditProfileScreenKt.noOpCallback5();
            }
            case 13: {
                return EditProfileScreenKt.noOpCallback1();
            }
            case 14: {
                return EditProfileScreenKt.noOpCallback2();
            }
            case 15: {
                return EditProfileScreenKt.noOpCallback4();
            }
            case 16: {
                return EditProfileViewModel.getProfileFlow();
            }
            case 17: {
                return EditSecurityScreenKt.emptyAction();
            }
            case 18: {
                return EditSecurityScreenKt.noOpFunction();
            }
            case 19: {
                return EditSecurityScreenKt.emptyCallback();
            }
            case 20: {
                return EditingPayoutAccountViewModel.createCountryFlow();
            }
            case 21: {
                return EditingPayoutAccountViewModel.createAccountFlow();
            }
            case 22: {
                return EditingPayoutAccountViewModel.createActiveExtraOwnerFlow();
            }
            case 23: {
                return ElementsSessionJsonParser.a();
            }
            case 24: {
                // Kinds 24 and 25 call two different ElevationOverlayKt factories. They are not
                // interchangeable.
                return ElevationOverlayKt.b();
            }
            case 25: {
                return ElevationOverlayKt.a();
            }
            case 26: {
                return EmbeddedGroup.groupTypeSerializer();
            }
            case 27: {
                return EmbeddedGroup.subgroupListSerializer();
            }
            case 28: {
                return EmbeddedPaymentElementKtxKt.a();
            }
        }
        // Fallback for every kind outside 0 to 28.
        return EmbeddedPaymentElementKtxKt.b();
    }
}
