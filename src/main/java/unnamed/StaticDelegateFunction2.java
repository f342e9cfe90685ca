/*
 * Routes a two-argument Kotlin function call to one of thirty functions, picked by an index fixed
 * at construction. The targets come from Compose, Stripe, an emoji library and the app's own
 * screens and models. invoke casts both untyped arguments to the types the chosen target needs, so
 * the index decides the expected argument types; other types raise ClassCastException. No state
 * beyond the index is kept, and each result is returned as the target gives it.
 */
package unnamed;

import androidx.compose.material.DismissState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.ExposedDropdownMenuPositionProvider;
import androidx.compose.material3.internal.DropdownMenuPositionProvider;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.unit.IntRect;

import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.EditGroupRoleScreenKt;
import com.bellenor.compose.screens.EditSecurityScreenKt;
import com.bellenor.compose.screens.EnableTfaScreenKt;
import com.bellenor.compose.screens.EnterGroupCodeScreenKt;
import com.bellenor.compose.screens.EventVisibilitySelectionScreenKt;
import com.bellenor.compose.screens.groups.EditCoreMemberFieldScreenKt;
import com.bellenor.sdk.domain.model.auth.Token;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails;
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate;
import com.bellenor.sdk.domain.model.fundraising.EditableCampaign;
import com.bellenor.sdk.domain.model.group.EditableCustomMemberFieldDef;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.domain.model.group.GroupRole;
import com.bellenor.sdk.domain.model.group.MemberFieldPermission;
import com.bellenor.sdk.domain.model.group.SharedGroupInfo;
import com.bellenor.sdk.domain.model.bellenor.EditedBellenorKt;
import com.bellenor.sdk.util.StartStopCallback;
import com.stripe.android.financialconnections.di.FinancialConnectionsSingletonSharedModule;
import com.stripe.android.financialconnections.features.error.ErrorState;
import com.stripe.android.financialconnections.features.error.ErrorViewModel;
import com.stripe.android.financialconnections.features.exit.ExitState;
import com.stripe.android.financialconnections.features.exit.ExitViewModel;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper;
import com.stripe.android.paymentelement.embedded.content.EmbeddedConfirmationStateHolder;
import com.stripe.android.paymentsheet.DefaultCustomerStateHolder;
import com.stripe.android.paymentsheet.forms.FormViewModel;
import com.stripe.android.paymentsheet.ui.DefaultWalletButtonsInteractor;
import com.stripe.android.ui.core.elements.DefaultCardNumberController;
import com.stripe.android.uicore.elements.DropdownFieldController;
import com.vanniktech.emoji.EmojiManager;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class StaticDelegateFunction2 implements Function2 {
    /**
     * Indices 0 to 28 have their own cases. 29 and any other value reach FormViewModel.a.
     */
    public final int index;

    public StaticDelegateFunction2(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                {
                    // The Boolean arrives first but is passed second to h, after the String.
                    // Unboxing a null here throws NullPointerException.
                    boolean booleanValue = (Boolean) obj;
                    return DefaultCardNumberController.h((String) obj2, booleanValue);
                }
            case 1:
                return DefaultCustomerStateHolder.c((List) obj, (CustomerMetadata) obj2);
            case 2:
                return DefaultEmbeddedContentHelper.l((Boolean) obj, (Boolean) obj2);
            case 3:
                return ((DefaultWalletButtonsInteractor.Companion) null)
                        .c((String) obj, (EmbeddedConfirmationStateHolder.State) obj2);
            case 4:
                return ((DismissState.Companion) null).b((SaverScope) obj, (DismissState) obj2);
            case 5:
                return ((DrawerState.Companion) null).b((SaverScope) obj, (DrawerState) obj2);
            case 6:
                return ((androidx.compose.material.DrawerState.Companion) null)
                        .b((SaverScope) obj, (androidx.compose.material.DrawerState) obj2);
            case 7:
                // Unlike cases 0 and 8, both arguments stay boxed and keep their original order.
                return DropdownFieldController.f((Boolean) obj, (Integer) obj2);
            case 8:
                {
                    boolean booleanValue = (Boolean) obj;
                    return DropdownFieldController.b((String) obj2, booleanValue);
                }
            case 9:
                // Cases 9, 10, 11 and 26 share the (IntRect, IntRect) shape but call four
                // different position provider classes: Material 3 internal, the Stripe menu,
                // Compose Material, and the Material 3 exposed dropdown provider.
                return DropdownMenuPositionProvider.a((IntRect) obj, (IntRect) obj2);
            case 10:
                return com.stripe.android.ui.core.elements.menu.DropdownMenuPositionProvider.a((IntRect) obj,
                        (IntRect) obj2);
            case 11:
                return androidx.compose.material.DropdownMenuPositionProvider.a((IntRect) obj, (IntRect) obj2);
            case 12:
                // Cases 12 to 15 and 24 each take a model value first and a StartStopCallback
                // second.
                return EditCoreMemberFieldScreenKt.handleMemberFieldPermission((MemberFieldPermission) obj, (StartStopCallback) obj2);
            case 13:
                return EditCustomMemberFieldScreenKt.noOpSaveCallback((EditableCustomMemberFieldDef) obj, (StartStopCallback) obj2);
            case 14:
                return EditGroupRoleScreenKt.validateRole((GroupRole) obj, (StartStopCallback) obj2);
            case 15:
                return EditGroupRoleScreenKt.validateRoleCallback((GroupRole) obj, (StartStopCallback) obj2);
            case 16:
                return EditSecurityScreenKt.noOpTokenCallback((String) obj, (Token) obj2);
            case 17:
                // Cases 17 to 19 each take two values of the same type, in the order given.
                return EditableCampaign.isSameTemplateId((CampaignTemplate) obj, (CampaignTemplate) obj2);
            case 18:
                return EditedBellenorKt.isSamePaymentDetails((EventPaymentDetails) obj, (EventPaymentDetails) obj2);
            case 19:
                return EditedBellenorKt.arePaymentDetailsEqual((EventPaymentDetails) obj, (EventPaymentDetails) obj2);
            case 20:
                return EmojiManager.c((String) obj, (String) obj2);
            case 21:
                return EnableTfaScreenKt.ignorePhoneNumberSent((UserIdentifier) obj, (String) obj2);
            case 22:
                return EnterGroupCodeScreenKt.ignoreSharedGroupInfo((SharedGroupInfo) obj, (String) obj2);
            case 23:
                // Cases 23 and 25 each take a state followed by an Async, for the error view model
                // and the exit view model respectively.
                return ErrorViewModel.a((ErrorState) obj, (Async) obj2);
            case 24:
                return EventVisibilitySelectionScreenKt.ignoreVisibilityChange((EventVisibility) obj, (StartStopCallback) obj2);
            case 25:
                return ExitViewModel.a((ExitState) obj, (Async) obj2);
            case 26:
                return ExposedDropdownMenuPositionProvider.a((IntRect) obj, (IntRect) obj2);
            case 27:
                // Takes a String first and a Throwable second, matching the argument order.
                return FinancialConnectionsSingletonSharedModule.a((String) obj, (Throwable) obj2);
            case 28:
                // Both arguments are Sets, passed to b in the order given.
                return FormViewModel.b((Set) obj, (Set) obj2);
            default:
                {
                    // The default case swaps the arguments: the first is cast to Set but passed
                    // second, after the List from the second argument. A caller must therefore
                    // supply the Set first and the List second.
                    Set set = (Set) obj;
                    return FormViewModel.a((List) obj2, set);
                }
        }
    }
}
