/*
 * Turns one captured string into a two-argument callback and forwards it, string first, to one of
 * 29 targets chosen by kind. The targets include card widget setup, composable text, label and
 * image slots, query builders for two database tables and a payment link state step, so the types
 * of the two arguments depend on kind. Every branch casts its arguments without checks, so the
 * caller must create the instance with the kind that matches what it will pass.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;

import com.bellenor.compose.components.BellenorListImageKt;
import com.bellenor.compose.components.payout.PayoutAccountFormViewKt;
import com.bellenor.compose.screens.ChangePasswordScreenKt;
import com.bellenor.compose.screens.EditGroupNameScreenKt;
import com.bellenor.compose.screens.PaymentHistoryScreenKt;
import com.bellenor.compose.screens.PushNotificationsScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditChildContactScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToLoginScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToRegisterScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToResetPwdScreenKt;
import com.bellenor.compose.screens.verify.VerifyToEnableDisableTfaScreenKt;
import com.bellenor.db.schema.generated.tables.DirtyEntitiesTable;
import com.bellenor.db.schema.generated.tables.MembershipsTable;
import com.bellenor.ktsql.dsl.AssignmentsBuilder;
import com.bellenor.ktsql.dsl.UpdateStatementBuilder;
import com.bellenor.sdk.data.database.GroupDbStoreImpl;
import com.stripe.android.link.LinkControllerInteractor;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.inline.LinkInlineSignupFieldsKt;
import com.stripe.android.paymentsheet.ui.CommonTextFieldKt;
import com.stripe.android.ui.core.elements.SimpleDialogElementUIKt;
import com.stripe.android.uicore.elements.CheckboxElementUIKt;
import com.stripe.android.uicore.elements.TextFieldUIKt;
import com.stripe.android.view.CardFormView;
import com.stripe.android.view.CardInputWidget;
import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.CardWidgetViewModel;

import kotlin.jvm.functions.Function2;

// Shared holder for several two-argument lambdas that capture one string; kind selects the target.
public final class ScreenFactoryDispatcher2 implements Function2 {
    /**
     * Fixed at construction; values 0 to 27 have their own branch, and anything else, negative
     * numbers included, falls to the default.
     */
    public final int kind;
    public final String text;

    public ScreenFactoryDispatcher2(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            // Kinds 0 to 2 receive a LifecycleOwner and a CardWidgetViewModel and pass them to the
            // card form, card input and multiline card views in turn; a Composer here throws
            // ClassCastException.
            case 0: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) first;
                CardWidgetViewModel cardWidgetViewModel = (CardWidgetViewModel) second;
                return CardFormView.a(this.text, lifecycleOwner, cardWidgetViewModel);
            }
            case 1: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) first;
                CardWidgetViewModel cardWidgetViewModel = (CardWidgetViewModel) second;
                return CardInputWidget.l(this.text, lifecycleOwner, cardWidgetViewModel);
            }
            case 2: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) first;
                CardWidgetViewModel cardWidgetViewModel = (CardWidgetViewModel) second;
                return CardMultilineWidget.j(this.text, lifecycleOwner, cardWidgetViewModel);
            }
            // Kinds 3 and 4 both target the change password screen, one for a text slot and one
            // for a label slot, so the same string can fill either, depending on the kind chosen.
            case 3: {
                Composer composer = (Composer) first;
                // The composable branches take a Composer and a boxed Integer; a null Integer
                // throws NullPointerException on unboxing.
                int intValue = ((Integer) second).intValue();
                return ChangePasswordScreenKt.composeTextSlot(this.text, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return ChangePasswordScreenKt.composeLabelSlot(this.text, composer, intValue);
            }
            // Kinds 5, 6, 11, 20, 21 and 24 call Stripe UI functions, each with the same string,
            // Composer and int arguments.
            case 5: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return CheckboxElementUIKt.b(this.text, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return CommonTextFieldKt.b(this.text, composer, intValue);
            }
            // Kinds 7, 12 and 17 fill the text slot of the group name, payment history and push
            // notification screens.
            case 7: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return EditGroupNameScreenKt.composeTextSlot(this.text, composer, intValue);
            }
            // Kinds 8 and 9 are not composable: they receive a query DSL builder and a generated
            // table object, and pass them with the string to the group store.
            case 8: {
                AssignmentsBuilder assignmentsBuilder = (AssignmentsBuilder) first;
                DirtyEntitiesTable table = (DirtyEntitiesTable) second;
                return GroupDbStoreImpl.assignDirtyEntity(this.text, assignmentsBuilder, table);
            }
            case 9: {
                // The update statement builder for kind 9 has a different type from the
                // assignments builder of kind 8, so passing one for the other throws
                // ClassCastException.
                UpdateStatementBuilder updateStatementBuilder = (UpdateStatementBuilder) first;
                MembershipsTable table = (MembershipsTable) second;
                return GroupDbStoreImpl.updateMembership(this.text, updateStatementBuilder, table);
            }
            // Kind 10 receives a LinkAccount and the interactor's nested State type; a state of
            // any other class fails the cast.
            case 10: {
                LinkAccount linkAccount = (LinkAccount) first;
                LinkControllerInteractor.State state = (LinkControllerInteractor.State) second;
                return LinkControllerInteractor.e(this.text, linkAccount, state);
            }
            case 11: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return LinkInlineSignupFieldsKt.e(this.text, composer, intValue);
            }
            case 12: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return PaymentHistoryScreenKt.composeTextSlot(this.text, composer, intValue);
            }
            // Kinds 13 to 16 all target the payout account form and supply its label, placeholder,
            // error and text slots from the same string.
            case 13: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return PayoutAccountFormViewKt.composeLabelSlot(this.text, composer, intValue);
            }
            case 14: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return PayoutAccountFormViewKt.composePlaceholderSlot(this.text, composer, intValue);
            }
            case 15: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return PayoutAccountFormViewKt.composeErrorSlot(this.text, composer, intValue);
            }
            case 16: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return PayoutAccountFormViewKt.composeTextSlot(this.text, composer, intValue);
            }
            case 17: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return PushNotificationsScreenKt.composeTextSlot(this.text, composer, intValue);
            }
            case 18: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return SignupGroupFlowEditChildContactScreenKt.composeTextSlot(this.text, composer, intValue);
            }
            // Kinds 18 and 19 fill the text and label slots of the child contact edit screen.
            case 19: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return SignupGroupFlowEditChildContactScreenKt.composeLabelSlot(this.text, composer, intValue);
            }
            case 20: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return SimpleDialogElementUIKt.e(this.text, composer, intValue);
            }
            case 21: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return SimpleDialogElementUIKt.i(this.text, composer, intValue);
            }
            // Kinds 22 and 23 give the list image helper either its image slot or its text slot.
            case 22: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return BellenorListImageKt.composeImageSlot(this.text, composer, intValue);
            }
            case 23: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return BellenorListImageKt.composeTextSlot(this.text, composer, intValue);
            }
            case 24: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return TextFieldUIKt.m(this.text, composer, intValue);
            }
            // Kinds 25 to 27 and the default cover the four verify screens, one text slot each.
            case 25: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return VerifyTfaToLoginScreenKt.composeTextSlot(this.text, composer, intValue);
            }
            case 26: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return VerifyTfaToRegisterScreenKt.composeTextSlot(this.text, composer, intValue);
            }
            case 27: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return VerifyTfaToResetPwdScreenKt.composeTextSlot(this.text, composer, intValue);
            }
            // Reached by 28 and by any value outside 0 to 27, which must then supply a Composer
            // and an Integer.
            default: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return VerifyToEnableDisableTfaScreenKt.composeTextSlot(this.text, composer, intValue);
            }
        }
    }
}
