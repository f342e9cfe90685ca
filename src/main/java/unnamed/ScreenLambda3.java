package unnamed;

import android.content.Context;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.material.FabPlacement;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.autofill.AutofillManager;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.navigation.NavController;

import com.bellenor.compose.components.MainTabTopBarKt;
import com.bellenor.compose.components.ProgressScaffoldKt;
import com.bellenor.compose.components.ProgressScaffoldKt$ProgressScaffold$startStopCallback$1$1;
import com.bellenor.compose.nav.GroupNavGraphKt;
import com.bellenor.compose.nav.OnboardingGraphKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.GroupCalendarSettingsScreenKt;
import com.bellenor.compose.screens.OwnedClubMembershipsScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.compose.screens.onboarding.LoginScreenKt;
import com.bellenor.model.ui.GroupCalendarSettings;
import com.bellenor.sdk.domain.model.Avatar;
import com.bellenor.sdk.domain.model.auth.RegistrationRequest;
import com.bellenor.sdk.domain.model.auth.RegistrationResponse;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.view.fragments.HomeFragment;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.link.LinkActivity;
import com.stripe.android.link.LinkActivityViewModel;
import com.stripe.android.link.LinkController;
import com.stripe.android.link.LinkControllerInteractor;
import com.stripe.android.link.ui.LinkAppBarKt;
import com.stripe.android.link.ui.LinkAppBarState;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.link.ui.wallet.LinkInline2FASectionKt;
import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentsheet.PaymentOptionsViewModel;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.paymentsheet.ui.PrimaryButtonKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.uicore.elements.OTPElement;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.PhoneNumberElementUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Serves as one two-argument Kotlin function type covering thirty separate targets across app
 * screens, Compose layout helpers and Stripe payment UI. The constructor captures two values as
 * first and second, plus a selector. invoke casts the captured values and its two arguments to the
 * types the selected target needs, then calls it. Most selectors take a Composer and an Integer,
 * but selectors 1, 2, 6, 7, 8, 12 and 18 take other argument pairs, so each selector must be
 * paired with matching captured values and arguments.
 */
public final class ScreenLambda3 implements Function2 {
    // Selects which lambda body invoke runs.
    public final int id;
    /**
     * Stored untyped and cast per selector; for example, selector 0 treats first as
     * GroupCalendarSettings and second as Function0, while selector 3 treats first as a
     * HomeFragment and second as a State.
     */
    public final Object first;
    public final Object second;

    /**
     * General constructor: obj becomes first and otherObj becomes second.
     */
    public ScreenLambda3(Object obj, Object otherObj, int id) {
        this.id = id;
        this.first = obj;
        this.second = otherObj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int id = this.id;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0:
                // The captured values are always the leading parameters; p1 and p2 follow them in
                // every branch.
                return GroupCalendarSettingsScreenKt.g((GroupCalendarSettings) first, (Function0) second, (Composer) p1, (Integer) p2);
            case 1:
                // p1 is a String and p2 an Integer here, while selector 2 below takes them in the
                // opposite order, an Integer and then a String.
                return GroupNavGraphKt.i((BellenorRoute.ViewSubgroups) first, (NavController) second, (String) p1, (Integer) p2);
            case 2:
                return GroupSettingsScreenKt.f((Group) first, (State) second, (Integer) p1, (String) p2);
            case 3:
                return HomeFragment.o((HomeFragment) first, (State) second, (Composer) p1, (Integer) p2);
            case 4:
                return InputAddressScreenKt.g((FocusManager) first, (Function0) second, (Composer) p1, (Integer) p2);
            case 5:
                return InstitutionPickerScreenKt.o((LazyListState) first, (InstitutionPickerState) second, (Composer) p1, (Integer) p2);
            case 6:
                // Selectors 6 and 7 call the same class but differ in direction: 6 needs second to
                // be an Arrangement.Horizontal and 7 an Arrangement.Vertical. Both take Density
                // and Constraints in place of a Composer.
                return LazyGridDslKt.f((GridCells) first, (Arrangement.Horizontal) second, (Density) p1, (Constraints) p2);
            case 7:
                return LazyGridDslKt.e((GridCells) first, (Arrangement.Vertical) second, (Density) p1, (Constraints) p2);
            case 8:
                // Takes a SubcomposeMeasureScope and Constraints rather than a Composer and an
                // Integer.
                return LazyLayoutKt.f((LazyLayoutItemContentFactory) first, (LazyLayoutMeasurePolicy) second, (SubcomposeMeasureScope) p1, (Constraints) p2);
            case 9:
                return LinkAccountPickerScreenKt.x((String) first, (Modifier) second, (Composer) p1, (Integer) p2);
            case 10:
                return LinkActivity.q((LinkActivityViewModel) first, (LinkActivity) second, (Composer) p1, (Integer) p2);
            case 11:
                return LinkAppBarKt.e((LinkAppBarState) first, (Function0) second, (Composer) p1, (Integer) p2);
            case 12:
                // Neither argument is a Composer here: p1 must be a LinkController.LinkAccount and
                // p2 a LinkControllerInteractor.State, passed after the captured Context and icon
                // loader.
                return LinkControllerInteractor.b((Context) first, (PaymentSelection.IconLoader) second, (LinkController.LinkAccount) p1, (LinkControllerInteractor.State) p2);
            case 13:
                return LinkInline2FASectionKt.i((VerificationViewState) first, (OTPElement) second, (Composer) p1, (Integer) p2);
            case 14:
                return LoginScreenKt.C((AutofillManager) first, (State) second, (Composer) p1, (Integer) p2);
            case 15:
                // The order is swapped here: second, cast to Function0, is passed first and first
                // is passed second. This matches the layout made by the Function0 constructor at
                // the end of the class, which stores the function in second.
                return MainTabTopBarKt.c((Function0) second, (Avatar) first, (Composer) p1, (Integer) p2);
            case 16:
                return ManageActivity.C((ManageActivity) first, (State) second, (Composer) p1, (Integer) p2);
            case 17:
                return MaterialThemeKt.c((Typography) first, (Function2) second, (Composer) p1, (Integer) p2);
            case 18:
                // Takes a RegistrationRequest and a RegistrationResponse instead of Composer
                // arguments, after the captured route and NavController.
                return OnboardingGraphKt.c0((BellenorRoute.CreateAccountStep1) first, (NavController) second, (RegistrationRequest) p1, (RegistrationResponse) p2);
            case 19:
                // Like selector 15, this passes second before first, with second read as a
                // Function0.
                return OwnedClubMembershipsScreenKt.a((Function0) second, (State) first, (Composer) p1, (Integer) p2);
            case 20:
                return PaymentDetailsKt.a((ConsumerPaymentDetails.Card) first, (ConsumerPaymentDetails.BankAccount) second, (Composer) p1, (Integer) p2);
            case 21:
                // Selectors 21, 22 and 23 all reach PaymentSheetScreenKt, with different view
                // model types: 21 expects a PaymentOptionsViewModel with a ScrollState, 22 a
                // BaseSheetViewModel with a State, and 23 a PaymentSheetViewModel with a
                // ScrollState.
                return PaymentSheetScreenKt.b((PaymentOptionsViewModel) first, (ScrollState) second, (Composer) p1, (Integer) p2);
            case 22:
                return PaymentSheetScreenKt.l((BaseSheetViewModel) first, (State) second, (Composer) p1, (Integer) p2);
            case 23:
                return PaymentSheetScreenKt.k((PaymentSheetViewModel) first, (ScrollState) second, (Composer) p1, (Integer) p2);
            case 24:
                return PhoneNumberElementUIKt.f((PhoneNumberController) first, (State) second, (Composer) p1, (Integer) p2);
            case 25:
                return PollingActivity.y((PollingActivity) first, (State) second, (Composer) p1, (Integer) p2);
            case 26:
                return PrimaryButton.c((ResolvableString) first, (PrimaryButton) second, (Composer) p1, (Integer) p2);
            case 27:
                // first is cast to Integer, not a screen object, and second to String.
                return PrimaryButtonKt.c((Integer) first, (String) second, (Composer) p1, (Integer) p2);
            case 28:
                return ProgressScaffoldKt.b((Function3) first, (ProgressScaffoldKt$ProgressScaffold$startStopCallback$1$1) second, (Composer) p1, (Integer) p2);
            default:
                // Any id outside 0 to 28, such as 29 or -1, reaches this call. An unexpected
                // selector therefore shows up as a ClassCastException from these casts, not as a
                // switch error, unless the values happen to have matching types.
                return ScaffoldKt.g((FabPlacement) first, (Function2) second, (Composer) p1, (Integer) p2);
        }
    }

    /**
     * Stores the Function0 in second and obj in first, the reverse of the general constructor.
     * When the first argument's static type is Function0, Java picks this more specific overload,
     * so new ScreenLambda3(f0, avatar, 15) puts f0 in second, where case 15 reads it.
     */
    public ScreenLambda3(Function0 function, Object obj, int id) {
        this.id = id;
        this.second = function;
        this.first = obj;
    }
}
