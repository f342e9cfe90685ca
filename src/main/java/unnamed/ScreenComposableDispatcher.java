/*
 * Stores two objects and an int for one of thirty composable calls and replays them when invoked
 * with a Composer and an int. The general constructor takes kind from its caller, while the second
 * fixes kind 8 for a LazyLayoutItemProvider. On invoke, the branch for kind casts the two stored
 * objects to the types its target expects and passes the stored int, then the Composer, then the
 * unboxed second argument. Nothing is checked at construction, so the caller must pair each kind
 * with objects of matching types; a mismatch surfaces only at invoke as a ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.IntSize;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.OwnedClubMembershipsScreenKt;
import com.bellenor.compose.screens.membership.GroupsInCommonScreenKt;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.ui.ClubMembership;
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility;
import com.stripe.android.common.ui.PaymentElementComposeKt;
import com.stripe.android.financialconnections.exception.AccountNoneEligibleForPaymentMethodError;
import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.financialconnections.features.common.ListItemKt;
import com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.model.AddNewAccount;
import com.stripe.android.financialconnections.navigation.Destination;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.financialconnections.ui.sdui.BulletUI;
import com.stripe.android.financialconnections.ui.theme.FinancialConnectionsColors;
import com.stripe.android.link.LinkActivityViewModel;
import com.stripe.android.link.LinkScreenContentKt;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.LinkNavHostKt;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.link.ui.wallet.DefaultPaymentUI;
import com.stripe.android.link.ui.wallet.LinkInline2FASectionKt;
import com.stripe.android.paymentelement.callbacks.PaymentElementCallbacks;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.utils.EventReporterProviderUtilKt;
import com.stripe.android.uicore.elements.OTPElement;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.home.ui.components.NewConversationCardKt;
import io.intercom.android.sdk.models.OpenMessengerResponse;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Composable callback over two captured values and an int; kind picks the target. */
public final class ScreenComposableDispatcher implements Function2 {
    public final int kind;
    /**
     * First captured object, typed Object because its real type differs per kind, e.g. a
     * Destination for kind 0 or a List for kind 1.
     */
    public final Object arg0;
    /**
     * Captured int forwarded to every target; it is third in the argument list except for kind 8,
     * where it comes second.
     */
    public final int arg2;
    /**
     * Second captured object, cast per kind like the first, e.g. a NavBackStackEntry for kind 0 or
     * a Collection for kind 1.
     */
    public final Object arg1;

    /**
     * Takes kind last, after the other int, so callers must not swap the two int parameters.
     */
    public ScreenComposableDispatcher(final Object arg0, final Object arg1, final int n, final int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = n;
    }

    /**
     * Fixes kind 8; the provider and the Object go to arg0 and arg1 just as in the general
     * constructor.
     */
    public ScreenComposableDispatcher(final LazyLayoutItemProvider arg0, final Object arg1, final int arg2) {
        this.kind = 8;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Cases 0 to 28 each name a target; any other kind, such as 29, falls to the default
        // branch and calls AddAnotherPaymentMethod.b with a Modifier.
        switch (this.kind) {
            default: {
                return PaymentSheetScreen.AddAnotherPaymentMethod.b((PaymentSheetScreen.AddAnotherPaymentMethod)this.arg0, (Modifier)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 0: {
                return Destination.d((Destination)this.arg0, (NavBackStackEntry)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 1: {
                // Kind 1 casts to List and Collection without checking element types, since
                // generic types are erased at runtime.
                return DialogHostKt.e((List)this.arg0, (Collection)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 2: {
                // Kinds 2, 6 and 27 call the app's own screens: a MemberFieldVisibility with a
                // Function1, a GroupSummary with a String, and a ClubMembership with a Membership.
                return EditCustomMemberFieldScreenKt.renderVisibilitySection((MemberFieldVisibility)this.arg0, (Function1)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 3: {
                return ErrorContentKt.o((AccountNoneEligibleForPaymentMethodError)this.arg0, (Function0)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 4: {
                // Kinds 4, 15, 18 and 21 pass a Function2 as the second object, and kind 22 a
                // Function3, so these targets receive a function object rather than plain data as
                // their second argument.
                return EventReporterProviderUtilKt.b((EventReporter)this.arg0, (Function2)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 5: {
                return FooterNoticeKt.b((String)this.arg0, (List)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 6: {
                return GroupsInCommonScreenKt.recomposeGroupsInCommonRow((GroupSummary)this.arg0, (String)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 7: {
                return InstitutionPickerScreenKt.H((Function1)this.arg0, (FinancialConnectionsColors)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 8: {
                // Here the int goes before the second object, unlike every other branch.
                return LazyLayoutItemContentFactoryKt.b((LazyLayoutItemProvider)this.arg0, this.arg2, this.arg1, (Composer)o, (int)o2);
            }
            case 9: {
                // Kinds 9 and 10 call two different functions of the same class, the first with
                // two Strings, the second with a Function0 and an AddNewAccount.
                return LinkAccountPickerScreenKt.r((String)this.arg0, (String)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 10: {
                return LinkAccountPickerScreenKt.k((Function0)this.arg0, (AddNewAccount)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 11: {
                // Kinds 11 to 13 all take the LinkButtonTheme as the second object and differ only
                // in the first: a RowScope, a String or a DefaultPaymentUI.
                return LinkButtonKt.n((RowScope)this.arg0, (PaymentSheet.ButtonThemes.LinkButtonTheme)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 12: {
                return LinkButtonKt.q((String)this.arg0, (PaymentSheet.ButtonThemes.LinkButtonTheme)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 13: {
                return LinkButtonKt.e((DefaultPaymentUI)this.arg0, (PaymentSheet.ButtonThemes.LinkButtonTheme)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 14: {
                return LinkInline2FASectionKt.c((VerificationViewState)this.arg0, (OTPElement)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 15: {
                return LinkNavHostKt.h((IntSize)this.arg0, (Function2)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 16: {
                return LinkScreenContentKt.c((LinkActivityViewModel)this.arg0, (StripeBottomSheetState)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 17: {
                return ListItemKt.a((BulletUI)this.arg0, (Function1)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 18: {
                return LocalRetainedValuesStoreKt.a((RetainedValuesStore)this.arg0, (Function2)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 19: {
                // Kinds 19 and 20 call the same class; kind 19 accepts any TextResource, while
                // kind 20 requires the narrower TextResource.Text subtype.
                return ModalBottomSheetContentKt.f((TextResource)this.arg0, (Function1)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 20: {
                return ModalBottomSheetContentKt.m((TextResource.Text)this.arg0, (Function1)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 21: {
                return NavBackStackEntryProviderKt.b((SaveableStateHolder)this.arg0, (Function2)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 22: {
                return NavigationDrawerKt.C((DrawerState)this.arg0, (Function3)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 23: {
                return NavigationItemKt.f((InteractionSource)this.arg0, (Shape)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 24: {
                // Kinds 24 and 25 take screen state objects: a signup Payload with a
                // FocusRequester, and a verification state with a Function1.
                return NetworkingLinkSignupScreenKt.w((NetworkingLinkSignupState.Payload)this.arg0, (FocusRequester)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 25: {
                return NetworkingLinkVerificationScreenKt.d((NetworkingLinkVerificationState)this.arg0, (Function1)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 26: {
                return NewConversationCardKt.b((OpenMessengerResponse.NewConversationData.HomeCard)this.arg0, (Function0)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 27: {
                return OwnedClubMembershipsScreenKt.ownedClubMembershipItemUpdate((ClubMembership)this.arg0, (Membership)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
            case 28: {
                // Kind 28 pairs a String with PaymentElementCallbacks.
                return PaymentElementComposeKt.a((String)this.arg0, (PaymentElementCallbacks)this.arg1, this.arg2, (Composer)o, (int)o2);
            }
        }
    }
}
