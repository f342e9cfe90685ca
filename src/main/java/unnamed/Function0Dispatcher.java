/*
 * Lets one class stand for thirty distinct no-argument callbacks across Intercom, Stripe, Compose,
 * Coil, navigation and app screens, each built around another no-argument function. The
 * constructor stores that inner function with a variant; invoke hands the inner function to the
 * static helper the variant selects and returns whatever it returns. Whether and when the inner
 * function runs is decided by that helper, not here.
 */
package unnamed;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.navigation.internal.NavControllerImpl;

import coil3.network.ktor3.KtorNetworkFetcher;

import com.bellenor.app.Permissions;
import com.bellenor.compose.components.payout.PayoutAccountFormViewKt;
import com.bellenor.compose.screens.PaymentReceiptDetailScreenKt;
import com.bellenor.compose.screens.PickContactPersonScreenKt;
import com.bellenor.compose.screens.PickNewPrimaryEmailScreenKt;
import com.bellenor.compose.screens.membership.ProfileBasicInfoViewKt;
import com.bellenor.utils.IntercomHelper;
import com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.ui.components.MultipleEventsCutterKt;
import com.stripe.android.link.ui.inline.LinkInlineSignupKt;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;

import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

import kotlin.jvm.functions.Function0;

public final class Function0Dispatcher implements Function0 {
    /**
     * Only 0 to 28 name specific helpers; 29 and every other value, negative or larger, reach the
     * default branch, so an out-of-range variant does not fail but runs the last helper.
     */
    public final int variant;
    public final Function0 target;

    /**
     * The variant is the last parameter, and each index is tied to one helper, so adding a case in
     * the middle would shift every later index that callers pass.
     */
    public Function0Dispatcher(Function0 target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Several helpers share a class but differ by method, for example 4 and 5 both go to
        // KtorNetworkFetcher and 13 and 14 to MultipleEventsCutterKt; the index, not the class,
        // decides which one runs.
        switch (variant) {
            case 0: return HomeItemKt.e(target);
            case 1: return HomeScreenKt.a(target);
            case 2: return IntercomHelper.invokeCallback(target);
            case 3: return IntercomTopBarKt.a(target);
            case 4: return KtorNetworkFetcher.e(target);
            case 5: return KtorNetworkFetcher.b(target);
            case 6: return LinkAccountPickerScreenKt.d(target);
            case 7: return LinkInlineSignupKt.l(target);
            case 8: return MediaInputSheetContentKt.e(target);
            case 9: return MediaInputSheetContentKt.b(target);
            case 10: return ModalBottomSheetContentKt.l(target);
            case 11: return ModalBottomSheetKt.o(target);
            // Case 11 uses the Material ModalBottomSheetKt imported above, while this case names
            // the Material 3 class in full, because both have the same simple name and Java allows
            // only one of them to be imported.
            case 12: return androidx.compose.material3.ModalBottomSheetKt.s(target);
            case 13: return MultipleEventsCutterKt.b(target);
            case 14: return MultipleEventsCutterKt.c(target);
            case 15: return NavControllerImpl.h(target);
            case 16: return NavigationDrawerKt.z(target);
            case 17: return NetworkingLinkLoginWarmupScreenKt.k(target);
            case 18: return PaymentReceiptDetailScreenKt.deleteReceipt(target);
            case 19: return PayoutAccountFormViewKt.invokeCallback(target);
            case 20: return Permissions.invokeFunction(target);
            case 21: return PickContactPersonScreenKt.invokeCallback(target);
            case 22: return PickNewPrimaryEmailScreenKt.invokeIfAutoTest(target);
            case 23: return PrimaryButton.b(target);
            case 24: return PrimaryButtonNewKt.j(target);
            case 25: return ProfileBasicInfoViewKt.invokeProfileBasicInfoViewOnClick(target);
            case 26: return ProgressIndicatorKt.c(target);
            case 27: return ProgressIndicatorKt.a(target);
            case 28: return ReactionsComponentKt.g(target);
            default: return ReactionsComponentKt.b(target);
        }
    }
}
