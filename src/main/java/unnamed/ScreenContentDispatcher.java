/*
 * Wraps one of thirty composable calls that take an int, a Composer and an int, so that call can
 * be passed where a Function2 of Composer and int is expected. The constructor captures an int
 * value and a selector kind. invoke casts its first argument to Composer, unboxes the second to
 * int, calls the function for kind with value, the Composer and that int, and returns the result.
 * Cases 0 to 28 each name a target, and any kind outside that range falls to the default branch.
 * Both fields are final, so repeated invocations use the same value and target.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.PermissionManagerViewKt;
import com.bellenor.compose.components.PreferenceSwitchKt;
import com.bellenor.compose.components.PreferenceViewKt;
import com.bellenor.compose.components.button.PrimaryButtonKt;
import com.bellenor.compose.components.item.PersonItemViewKt;
import com.bellenor.compose.components.payout.PayoutExtraOwnersViewKt;
import com.bellenor.compose.screens.PaymentReceiptDetailScreenKt;
import com.bellenor.compose.screens.PaymentSettingsScreenKt;
import com.bellenor.compose.screens.PickContactPersonScreenKt;
import com.bellenor.compose.screens.PickNewPrimaryEmailScreenKt;
import com.bellenor.compose.screens.PrivacyAndTermsScreenKt;
import com.bellenor.compose.screens.membership.ProfileBasicInfoViewKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;
import com.stripe.android.uicore.elements.PhoneNumberElementUIKt;

import io.intercom.android.sdk.m5.components.PoweredByBadgeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.PrivacyPolicyKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.PostCardRowKt;
import io.intercom.android.sdk.survey.block.PdfAttachmentBlockKt;
import io.intercom.android.sdk.ui.component.PermissionDeniedDialogKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewTopBarKt;

import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls one of several composables taking only an int
 * argument, selected by {@code kind}.
 */
public final class ScreenContentDispatcher implements Function2 {
    /**
     * Selects the target. Because the switch has a default branch, no value of kind is rejected;
     * an unlisted value just picks the default target.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument of every target, ahead of the Composer.
     */
    public final int value;

    /**
     * Both parameters are int, so swapping value and kind still compiles but silently changes
     * which composable runs. value comes first.
     */
    public ScreenContentDispatcher(final int value, final int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // Any kind other than 0 through 28, such as -1 or 29, ends up here.
            default: {
                final Composer composer = (Composer)o;
                // A null o2 makes this unboxing throw a NullPointerException, and every branch
                // repeats the same casts.
                final int intValue = (int)o2;
                return ProfileBasicInfoViewKt.invokeProfileBasicInfoViewPreview(this.value, composer, intValue);
            }
            case 28: {
                // The numbers on the local variables do not track kind; composer30 belongs to case
                // 28, so go by the case label when editing.
                final Composer composer30 = (Composer)o;
                final int intValue30 = (int)o2;
                return PrivacyPolicyKt.b(this.value, composer30, intValue30);
            }
            case 27: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = (int)o2;
                return PrivacyAndTermsScreenKt.previewPrivacyAndTermsScreen(this.value, composer2, intValue2);
            }
            case 26: {
                final Composer composer3 = (Composer)o;
                final int intValue3 = (int)o2;
                return PrimaryButtonNewKt.k(this.value, composer3, intValue3);
            }
            case 25: {
                final Composer composer4 = (Composer)o;
                final int intValue4 = (int)o2;
                // This call is fully qualified because the imported PrimaryButtonKt refers to the
                // com.bellenor button class used by kind 24.
                return com.stripe.android.link.ui.PrimaryButtonKt.e(this.value, composer4, intValue4);
            }
            case 24: {
                final Composer composer5 = (Composer)o;
                final int intValue5 = (int)o2;
                return PrimaryButtonKt.invokePrimaryButtonPreview(this.value, composer5, intValue5);
            }
            case 23: {
                final Composer composer6 = (Composer)o;
                final int intValue6 = (int)o2;
                return PreviewTopBarKt.d(this.value, composer6, intValue6);
            }
            case 22: {
                final Composer composer7 = (Composer)o;
                final int intValue7 = (int)o2;
                return PreviewRootScreenKt.g(this.value, composer7, intValue7);
            }
            case 21: {
                final Composer composer8 = (Composer)o;
                final int intValue8 = (int)o2;
                return PreferenceViewKt.invokePreferenceViewPreview(this.value, composer8, intValue8);
            }
            case 20: {
                final Composer composer9 = (Composer)o;
                final int intValue9 = (int)o2;
                return PreferenceSwitchKt.updatePreferenceSwitchPreview(this.value, composer9, intValue9);
            }
            // Cases 18 and 19 both call into PoweredByBadgeKt through different functions, so the
            // kind numbers must stay distinct when cases are added.
            case 19: {
                final Composer composer10 = (Composer)o;
                final int intValue10 = (int)o2;
                return PoweredByBadgeKt.c(this.value, composer10, intValue10);
            }
            case 18: {
                final Composer composer11 = (Composer)o;
                final int intValue11 = (int)o2;
                return PoweredByBadgeKt.a(this.value, composer11, intValue11);
            }
            case 17: {
                final Composer composer12 = (Composer)o;
                final int intValue12 = (int)o2;
                return PostCardRowKt.a(this.value, composer12, intValue12);
            }
            // Cases 15 and 16 likewise share PollingScreenKt but reach different functions.
            case 16: {
                final Composer composer13 = (Composer)o;
                final int intValue13 = (int)o2;
                return PollingScreenKt.i(this.value, composer13, intValue13);
            }
            case 15: {
                final Composer composer14 = (Composer)o;
                final int intValue14 = (int)o2;
                return PollingScreenKt.h(this.value, composer14, intValue14);
            }
            case 14: {
                final Composer composer15 = (Composer)o;
                final int intValue15 = (int)o2;
                return PickNewPrimaryEmailScreenKt.previewPickNewPrimaryEmailContent(this.value, composer15, intValue15);
            }
            case 13: {
                final Composer composer16 = (Composer)o;
                final int intValue16 = (int)o2;
                return PickContactPersonScreenKt.previewUpdateScope(this.value, composer16, intValue16);
            }
            case 12: {
                final Composer composer17 = (Composer)o;
                final int intValue17 = (int)o2;
                return PhoneNumberElementUIKt.h(this.value, composer17, intValue17);
            }
            case 11: {
                final Composer composer18 = (Composer)o;
                final int intValue18 = (int)o2;
                return PersonItemViewKt.invokePersonItemViewPreview(this.value, composer18, intValue18);
            }
            case 10: {
                // The int argument of invoke is forwarded unchanged as the last parameter, so its
                // meaning is set by the caller and the target, not here.
                final Composer composer19 = (Composer)o;
                final int intValue19 = (int)o2;
                return PermissionManagerViewKt.invokePreviewPermissionManagerView(this.value, composer19, intValue19);
            }
            case 9: {
                final Composer composer20 = (Composer)o;
                final int intValue20 = (int)o2;
                return PermissionDeniedDialogKt.d(this.value, composer20, intValue20);
            }
            case 8: {
                final Composer composer21 = (Composer)o;
                final int intValue21 = (int)o2;
                return PdfAttachmentBlockKt.d(this.value, composer21, intValue21);
            }
            // Example: an instance built as new ScreenContentDispatcher(1, 7) and invoked with a
            // Composer c and Integer 0 calls PayoutExtraOwnersViewKt.updatePreview(1, c, 0).
            case 7: {
                final Composer composer22 = (Composer)o;
                final int intValue22 = (int)o2;
                return PayoutExtraOwnersViewKt.updatePreview(this.value, composer22, intValue22);
            }
            // Cases 4, 5 and 6 all target PaymentSheetTopBarKt, each through a different function,
            // so kind alone decides which one runs.
            case 6: {
                final Composer composer23 = (Composer)o;
                final int intValue23 = (int)o2;
                return PaymentSheetTopBarKt.j(this.value, composer23, intValue23);
            }
            case 5: {
                final Composer composer24 = (Composer)o;
                final int intValue24 = (int)o2;
                return PaymentSheetTopBarKt.g(this.value, composer24, intValue24);
            }
            case 4: {
                final Composer composer25 = (Composer)o;
                final int intValue25 = (int)o2;
                return PaymentSheetTopBarKt.i(this.value, composer25, intValue25);
            }
            case 3: {
                final Composer composer26 = (Composer)o;
                final int intValue26 = (int)o2;
                return PaymentSheetScreenKt.n(this.value, composer26, intValue26);
            }
            // Every target here shares the signature of int, Composer, int, which is why a single
            // class can dispatch to all of them with just two fields.
            case 2: {
                final Composer composer27 = (Composer)o;
                final int intValue27 = (int)o2;
                return PaymentSettingsScreenKt.PreviewUpdate(this.value, composer27, intValue27);
            }
            case 1: {
                final Composer composer28 = (Composer)o;
                final int intValue28 = (int)o2;
                return PaymentReceiptDetailScreenKt.updatePreview(this.value, composer28, intValue28);
            }
            // With kind 0 the call becomes PaymentMethodRowButtonKt.m(value, composer, int). The
            // order in which the cases appear in the source does not affect which case matches.
            case 0: {
                final Composer composer29 = (Composer)o;
                final int intValue29 = (int)o2;
                return PaymentMethodRowButtonKt.m(this.value, composer29, intValue29);
            }
        }
    }
}
