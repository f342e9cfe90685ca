/*
 * One-argument callback that holds only an int kind and maps each call to one of thirty static
 * helpers across phone-number, payment, payout and Room DAO classes. The single argument is cast
 * to the type that helper takes, and the helper's result is returned as is.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.components.payout.PayoutExtraOwnersViewKt;
import com.bellenor.compose.screens.PaymentHistoryScreenKt;
import com.bellenor.compose.screens.PaymentSettingsScreenKt;
import com.bellenor.model.entities.PaymentAccount;
import com.bellenor.sdk.PaymentReceiptDao_Impl;
import com.bellenor.sdk.PayoutCountryDao_Impl;
import com.bellenor.sdk.PendingActionDao_Impl;
import com.bellenor.sdk.domain.model.group.SubgroupReference;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.sdk.domain.model.post.PaymentPost;
import com.bellenor.sdk.ui.model.UiPaymentReceipt;
import com.bellenor.view.activities.PaymentPaidSummaryActivity;
import com.bellenor.view.activities.PaymentProductsActivity;
import com.stripe.android.core.model.Country;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity;
import com.stripe.android.paymentsheet.PaymentOptionsViewModel;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.model.PaymentSheetViewState;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.verticalmode.CurrencyOption;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.PhoneNumberFormatter;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ObjectFunctionDispatcher implements Function1 {
    public final int kind;

    public ObjectFunctionDispatcher(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        // Kinds 0 to 28 each have a branch. Kind 29, or any other value, reaches the default and
        // treats the argument as a Pair. An argument of the wrong type fails with
        // ClassCastException at the cast, before the helper runs.
        switch (this.kind) {
            default: {
                return PhoneNumberController.g((Pair)object);
            }
            // Kinds 25 to 28 alternate between a Country argument and a PhoneNumberFormatter
            // argument, each sent to a different PhoneNumberController method.
            case 28: {
                return PhoneNumberController.e((Country)object);
            }
            case 27: {
                return PhoneNumberController.j((PhoneNumberFormatter)object);
            }
            case 26: {
                return PhoneNumberController.c((Country)object);
            }
            case 25: {
                return PhoneNumberController.k((PhoneNumberFormatter)object);
            }
            // Kinds 23 and 24, like 21 and 7 to 10, receive a SQLiteConnection and pass it
            // straight to a DAO helper. They run against whichever connection the caller supplies.
            case 24: {
                return PendingActionDao_Impl.queryMaxTimestamp$lambda$13((SQLiteConnection)object);
            }
            case 23: {
                return PendingActionDao_Impl.countRows$lambda$12((SQLiteConnection)object);
            }
            // Kind 22 expects a Map and returns whatever ignoreOwner gives back.
            case 22: {
                return PayoutExtraOwnersViewKt.ignoreOwner((Map)object);
            }
            case 21: {
                return PayoutCountryDao_Impl.deleteAllWith$lambda$1((SQLiteConnection)object);
            }
            // Kinds 18 to 20 go to PaymentSheetViewModel with three different argument types. Kind
            // 3 sends a PaymentMethodMetadata to PaymentOptionsViewModel instead.
            case 20: {
                return PaymentSheetViewModel.i((ConfirmationHandler.State)object);
            }
            case 19: {
                return PaymentSheetViewModel.f((PaymentSheetViewState)object);
            }
            case 18: {
                return PaymentSheetViewModel.j((PaymentMethodMetadata)object);
            }
            case 17: {
                return PaymentSheetScreen.ManageSavedPaymentMethods.c((ManageScreenInteractor.State)object);
            }
            // Kinds 11 to 16 all target PaymentSettingsScreenKt: 11 takes a PaymentAccount, 12 and
            // 13 a PayoutAccount, 14 and 15 a Throwable, and 16 an Integer.
            case 16: {
                return PaymentSettingsScreenKt.ignoreOptionIndex((Integer)object);
            }
            case 15: {
                return PaymentSettingsScreenKt.showMarkDefaultError((Throwable)object);
            }
            case 14: {
                return PaymentSettingsScreenKt.showRemoveError((Throwable)object);
            }
            case 13: {
                return PaymentSettingsScreenKt.ignorePayoutAccount((PayoutAccount)object);
            }
            case 12: {
                return PaymentSettingsScreenKt.payoutAccountKey((PayoutAccount)object);
            }
            case 11: {
                return PaymentSettingsScreenKt.paymentAccountKey((PaymentAccount)object);
            }
            case 10: {
                return PaymentReceiptDao_Impl.queryPerformedMinEntry$lambda$5((SQLiteConnection)object);
            }
            case 9: {
                return PaymentReceiptDao_Impl.queryReceivedMinEntry$lambda$3((SQLiteConnection)object);
            }
            case 8: {
                return PaymentReceiptDao_Impl.runDeleteAllPerformedEntries$lambda$2((SQLiteConnection)object);
            }
            case 7: {
                return PaymentReceiptDao_Impl.runDeleteAllReceivedEntries$lambda$1((SQLiteConnection)object);
            }
            // Kinds 4 and 6 both take a String, but each sends it to a different activity's
            // createPostViewModel.
            case 6: {
                return PaymentProductsActivity.createPostViewModel((String)object);
            }
            case 5: {
                return PaymentPost.subgroupName((SubgroupReference)object);
            }
            case 4: {
                return PaymentPaidSummaryActivity.createPostViewModel((String)object);
            }
            case 3: {
                return PaymentOptionsViewModel.f((PaymentMethodMetadata)object);
            }
            case 2: {
                return PaymentMethodVerticalLayoutUIKt.o((CurrencyOption)object);
            }
            case 1: {
                return PaymentLauncherConfirmationActivity.s((OnBackPressedCallback)object);
            }
            // Kind 0 has no body and falls through to PaymentHistoryScreenKt after the switch. It
            // is the only kind handled outside the switch.
            case 0: 
        }
        return PaymentHistoryScreenKt.onResultReady$lambda$0((UiPaymentReceipt)object);
    }
}
