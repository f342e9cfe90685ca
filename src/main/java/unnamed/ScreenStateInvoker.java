/*
 * Turns a single MutableState into one of thirty zero-argument functions. The variant chosen at
 * construction decides which static function invoke passes the state to, and that function's
 * result is returned unchanged. The same state reference is handed over on every call, so each
 * invocation sees whatever the state holds at the moment it is called. The targets expect
 * differing value types inside the state, so the state and the variant must be paired to match.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.components.selectmedia.SelectMediaLauncherKt;
import com.bellenor.compose.screens.MeScreenKt;
import com.bellenor.compose.screens.PaymentSettingsScreenKt;
import com.bellenor.compose.screens.PickContactPersonScreenKt;
import com.bellenor.compose.screens.PickNewPrimaryEmailScreenKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.bellenor.compose.screens.SetNewPasswordScreenKt;
import com.bellenor.compose.screens.ShareGroupLinkScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditAddressScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreenKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileBirthDateScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfilePhotoScreenKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;

import kotlin.jvm.functions.Function0;

public final class ScreenStateInvoker implements Function0 {
    // Selects which lambda body this instance runs.
    public final int variant;
    /**
     * Never reassigned after construction; every variant hands this one reference on, so its
     * contents must suit the target the variant picks.
     */
    public final MutableState state;

    public ScreenStateInvoker(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Copied into a local once so that every branch passes the same reference.
        MutableState screenState = this.state;
        // The switch is evaluated on each invoke, so one instance always reaches the same target,
        // while instances with different variants over one shared state reach different functions.
        switch (this.variant) {
            case 0:
                return MeScreenKt.readShowUnlinkMemberPendingDialog(screenState);
            case 1:
                return PaymentSettingsScreenKt.readShowReportChargeBackDialog(screenState);
            case 2:
                return PaymentSettingsScreenKt.readShowAccountUpToDateFooter(screenState);
            case 3:
                return PickContactPersonScreenKt.readCurrentRouteIndex(screenState);
            case 4:
                return PickNewPrimaryEmailScreenKt.readAttemptUpdateEmailFailed(screenState);
            case 5:
                // Variants 5, 10, 11 and 12 go to library functions rather than app screens, but
                // they take the same single MutableState argument.
                return PlatformDefaultTextContextMenuProviders_androidKt.c(screenState);
            case 6:
                // Variants 6 and 25 are grouped with the readers, yet their targets receive the
                // same mutable reference, so they are free to change the state rather than only
                // read it.
                return PostRecipientsDetailScreenKt.resetLoadableState(screenState);
            case 7:
                return PostRecipientsDetailScreenKt.readFirstReadingDone(screenState);
            case 8:
                return PostRecipientsDetailScreenKt.readShowTabRow(screenState);
            case 9:
                return PostRecipientsDetailScreenKt.readHasAnyFilters(screenState);
            case 10:
                return PrimaryButtonNewKt.d(screenState);
            case 11:
                return PrimaryButtonNewKt.p(screenState);
            case 12:
                return PrimaryButtonNewKt.a(screenState);
            case 13:
                return SelectCalendarScreenKt.readShowOpenLegacyEventDialog(screenState);
            case 14:
                return SelectMediaLauncherKt.isPickerOpen(screenState);
            case 15:
                return SelectMediaLauncherKt.isPermissionDialogOpen(screenState);
            case 16:
                return SetNewPasswordScreenKt.readPasswordVisible(screenState);
            case 17:
                return SetNewPasswordScreenKt.readNewPassword(screenState);
            case 18:
                return SetNewPasswordScreenKt.readRepeatPasswordVisible(screenState);
            case 19:
                return SetupProfileBirthDateScreenKt.readShowDatePicker(screenState);
            case 20:
                return SetupProfilePhotoScreenKt.readSelectedPhoto(screenState);
            case 21:
                return SetupProfilePhotoScreenKt.readCroppedPhoto(screenState);
            case 22:
                return SetupProfilePhotoScreenKt.readShowPhotoSourceDialog(screenState);
            case 23:
                return ShareGroupLinkScreenKt.readRegenerateConfirmDialog(screenState);
            case 24:
                return ShareGroupLinkScreenKt.readShowDiscardCancelDialog(screenState);
            case 25:
                return SignupGroupFlowEditAddressScreenKt.markAddressSubmitted(screenState);
            case 26:
                return SignupGroupFlowExtraInfoScreenKt.readVerifyResult(screenState);
            case 27:
                return BellenorRecipientsDetailScreenKt.readHasOwnRsvp(screenState);
            case 28:
                return BellenorRecipientsDetailScreenKt.readSeparateInvite(screenState);
            // Variant 29 and every value outside 0 to 28 end here, so an out-of-range number
            // returns this result rather than throwing.
            default:
                return BellenorRecipientsDetailScreenKt.readShowRsvpDayCounts(screenState);
        }
    }
}
