/*
 * Stores two objects and a changed value so that one of thirty composable calls can later run as a
 * Compose two-argument function of a Composer and a boxed Integer. The kind chosen at construction
 * picks the call, and each branch casts receiver and argument to the types that call expects.
 * Every branch ends with the same three arguments: the stored changed value, the Composer and the
 * unboxed integer. The two constructors fill the same fields in opposite order, so the constructor
 * used decides which object gets cast to which type.
 */
package unnamed;

import android.webkit.WebView;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.components.PermissionState;
import com.bellenor.compose.components.PermissionStateKt;
import com.bellenor.compose.components.button.BellenorButtonKt;
import com.bellenor.compose.screens.SelectCountryScreenKt;
import com.bellenor.compose.screens.SelectTimezoneScreenKt;
import com.bellenor.compose.screens.ShareInfoWithEcbScreenKt;
import com.bellenor.compose.screens.membership.ProfileBasicInfoViewKt;
import com.bellenor.model.pojo.Country;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.sdk.domain.model.location.SearchedTimeZone;
import com.stripe.android.common.taptoadd.ui.TapToAddCardKt;
import com.stripe.android.common.taptoadd.ui.TapToAddErrorScreenKt;
import com.stripe.android.common.taptoadd.ui.TapToAddLayoutKt;
import com.stripe.android.common.taptoadd.ui.TapToAddNavigator;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.features.reset.ResetScreenKt;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.components.ScaffoldKt;
import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.shoppay.ShopPayActivity;
import com.stripe.android.ui.core.elements.StaticTextElement;
import com.stripe.android.ui.core.elements.StaticTextElementUIKt;

import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.SpacesCardKt;
import io.intercom.android.sdk.post.PostActivityV2Kt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotFunction implements Function2 {
    public final int kind;
    /**
     * The second stored object; cases 0 to 8, 12, 20 and 25 cast it to Modifier, and elsewhere its
     * type depends on the kind.
     */
    public final Object argument;
    /**
     * Cast to a different type per branch, for example PaymentSheetScreen.Loading in case 2 and
     * Function1 in case 17.
     */
    public final Object receiver;
    /**
     * Passed unchanged as the third argument of every call, ahead of the Composer.
     */
    public final int changed;

    /**
     * The Modifier goes into argument and the second parameter into receiver, which fits the
     * branches that read argument as Modifier; for a kind whose argument has another type, the
     * cast in invoke throws ClassCastException.
     */
    public ComposeSlotFunction(Modifier modifier, Object obj, int i, int i2) {
        this.kind = i2;
        this.argument = modifier;
        this.receiver = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // No branch checks the kind against the stored types; a mismatch shows up only as a
        // ClassCastException on the first invoke.
        switch (this.kind) {
            case 0:
                // Cases 0 to 8 each call a static helper on a PaymentSheetScreen subtype, passing
                // the screen instance from receiver and the Modifier from argument.
                return PaymentSheetScreen.AddFirstPaymentMethod.a((PaymentSheetScreen.AddFirstPaymentMethod) this.receiver, (Modifier) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return PaymentSheetScreen.CvcRecollection.a((PaymentSheetScreen.CvcRecollection) this.receiver, (Modifier) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return PaymentSheetScreen.Loading.a((PaymentSheetScreen.Loading) this.receiver, (Modifier) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return PaymentSheetScreen.ManageSavedPaymentMethods.b((PaymentSheetScreen.ManageSavedPaymentMethods) this.receiver, (Modifier) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return PaymentSheetScreen.SavedPaymentMethodConfirm.a((PaymentSheetScreen.SavedPaymentMethodConfirm) this.receiver, (Modifier) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return PaymentSheetScreen.SelectSavedPaymentMethods.b((PaymentSheetScreen.SelectSavedPaymentMethods) this.receiver, (Modifier) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return PaymentSheetScreen.UpdatePaymentMethod.a((PaymentSheetScreen.UpdatePaymentMethod) this.receiver, (Modifier) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return PaymentSheetScreen.VerticalMode.a((PaymentSheetScreen.VerticalMode) this.receiver, (Modifier) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return PaymentSheetScreen.VerticalModeForm.a((PaymentSheetScreen.VerticalModeForm) this.receiver, (Modifier) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                // Cases 9 and 10 call into PaymentSheetScreenKt with a box scope or scroll state
                // as receiver and a processing state or screen as argument.
                return PaymentSheetScreenKt.v((BoxScope) this.receiver, (WalletsProcessingState) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return PaymentSheetScreenKt.c((ScrollState) this.receiver, (PaymentSheetScreen) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return PermissionStateKt.restartPermissionContent((PermissionState) this.receiver, (String) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                // Here and in case 20 the called function takes the Modifier first, so argument is
                // passed before receiver.
                return PostActivityV2Kt.a((Modifier) this.argument, (Function3) this.receiver, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return ProfileBasicInfoViewKt.restartContactMethodRow((ColumnScope) this.receiver, (ContactMethod) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return ResetScreenKt.b((Async) this.receiver, (Function1) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return ScaffoldKt.a((Function2) this.receiver, (Function3) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return SearchBarKt.c((InteractionSource) this.receiver, (Function0) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                // For example, kind 17 holding a Function1 in receiver and a Country in argument,
                // invoked with a composer and 0, calls
                // SelectCountryScreenKt.restartCountryItem(receiver, argument, changed, composer,
                // 0).
                return SelectCountryScreenKt.restartCountryItem((Function1) this.receiver, (Country) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return SelectTimezoneScreenKt.restartTimeZoneItem((SearchedTimeZone) this.receiver, (Function0) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                // Both fields are Function0 here, so giving the constructor the two callbacks in
                // the wrong order still compiles and runs but swaps them.
                return ShareInfoWithEcbScreenKt.restartActionButtons((Function0) this.receiver, (Function0) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return SharedPartnerAuthKt.k((Modifier) this.argument, (String) this.receiver, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return SheetDefaultsKt.d((ColumnScope) this.receiver, (Function2) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                // The only branch whose receiver is an activity; argument must hold the WebView it
                // works with.
                return ShopPayActivity.n((ShopPayActivity) this.receiver, (WebView) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return SpacesCardKt.a((HomeCards.HomeSpacesData) this.receiver, (Function1) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return BellenorButtonKt.restartBellenorButton((String) this.receiver, (Function3) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return StaticTextElementUIKt.b((StaticTextElement) this.receiver, (Modifier) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return TapToAddCardKt.a((CardBrand) this.receiver, (String) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return TapToAddErrorScreenKt.a((ColumnScope) this.receiver, (ResolvableString) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return TapToAddLayoutKt.c((TapToAddNavigator.CancelButton) this.receiver, (Function0) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Kind 29 and every value not listed above reach this branch, which needs a
            // TapToAddNavigator.Screen in receiver and a Function1 in argument.
            default:
                return TapToAddLayoutKt.g((TapToAddNavigator.Screen) this.receiver, (Function1) this.argument, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Unlike the Modifier constructor, this one puts its first parameter into receiver and its
     * second into argument.
     */
    public ComposeSlotFunction(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.receiver = obj;
        this.argument = obj2;
        this.changed = i;
    }
}
