/*
 * Wraps one captured Function0 action as a three-argument Function3 so it can be passed where a
 * content or measure lambda is expected. invoke casts the three incoming arguments to the types
 * the selected target needs and forwards them together with the action. The kind number picks one
 * of twenty targets. Nineteen of them receive a Composer second and an Integer third, while case
 * 17 instead has the shape of a layout measure step. If the kind and the caller's argument types
 * do not match, a cast fails with ClassCastException before any target runs.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.Constraints;

import com.bellenor.compose.screens.ActivitiesScreenKt;
import com.bellenor.compose.screens.CreateChatStep1ScreenKt;
import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.PaymentSettingsScreenKt;
import com.bellenor.compose.screens.PickNewPrimaryEmailScreenKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditAddressScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditChildContactScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditDateOfBirthScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditNameScreenKt;
import com.bellenor.compose.screens.groups.EnterGroupCodeViewKt;
import com.bellenor.compose.screens.groups.GroupsScreenKt;
import com.bellenor.compose.screens.groups.LookingForGroupViewKt;
import com.bellenor.compose.screens.verify.VerifyCodeFooterKt;
import com.bellenor.sdk.util.StartStopCallback;
import com.stripe.android.link.ui.wallet.WalletScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// Function3 wrappers around a captured Function0 action callback
public final class ComposableActionLambda implements Function3 {
    /**
     * Final and set once, so a given instance calls the same target on every invoke.
     */
    public final int kind;
    /**
     * Forwarded to every target. It leads the argument list everywhere except cases 9 and 18,
     * which pass it after the AnnotatedString.
     */
    public final Function0 action;

    public ComposableActionLambda(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int variant = this.kind;
        Function0 callback = this.action;
        // Every branch except 17 unboxes the third argument with intValue, so a null there throws
        // NullPointerException before the target is reached.
        switch (variant) {
            case 0:
                // Case 0 is the only branch that expects a RowScope receiver.
                RowScope rowScope = (RowScope) first;
                Composer composer0 = (Composer) second;
                int changed0 = ((Integer) third).intValue();
                return ActivitiesScreenKt.notificationsButton(callback, rowScope, composer0, changed0);
            case 1:
                // Cases 1, 7, 8, 10 and 11 share the LazyItemScope shape. Giving one of them
                // another's kind still casts cleanly but renders a different list item.
                LazyItemScope lazyItemScope0 = (LazyItemScope) first;
                Composer composer1 = (Composer) second;
                int changed1 = ((Integer) third).intValue();
                return CreateChatStep1ScreenKt.renderSelectGroupRow(callback, lazyItemScope0, composer1, changed1);
            case 2:
                ColumnScope columnScope0 = (ColumnScope) first;
                Composer composer2 = (Composer) second;
                int changed2 = ((Integer) third).intValue();
                return EnterGroupCodeViewKt.enterGroupCodeContent(callback, columnScope0, composer2, changed2);
            case 3:
                // Cases 3 and 4 have identical argument types and the same target class. Swapping
                // those two kind values passes every cast yet shows the other grid item.
                LazyGridItemScope lazyGridItemScope0 = (LazyGridItemScope) first;
                Composer composer3 = (Composer) second;
                int changed3 = ((Integer) third).intValue();
                return GroupsScreenKt.enterGroupCodeItem(callback, lazyGridItemScope0, composer3, changed3);
            case 4:
                LazyGridItemScope lazyGridItemScope1 = (LazyGridItemScope) first;
                Composer composer4 = (Composer) second;
                int changed4 = ((Integer) third).intValue();
                return GroupsScreenKt.lookingForGroupItem(callback, lazyGridItemScope1, composer4, changed4);
            case 5:
                ColumnScope columnScope1 = (ColumnScope) first;
                Composer composer5 = (Composer) second;
                int changed5 = ((Integer) third).intValue();
                return LookingForGroupViewKt.renderContentColumn(callback, columnScope1, composer5, changed5);
            case 6:
                // Cases 6 and 12 to 16 take a StartStopCallback in the first slot instead of a
                // layout scope. The action is still placed ahead of it in the forwarded call.
                StartStopCallback start0 = (StartStopCallback) first;
                Composer composer6 = (Composer) second;
                int changed6 = ((Integer) third).intValue();
                return ManageMemberFieldsScreenKt.renderFloatingActionButton(callback, start0, composer6, changed6);
            case 7:
                LazyItemScope lazyItemScope1 = (LazyItemScope) first;
                Composer composer7 = (Composer) second;
                int changed7 = ((Integer) third).intValue();
                return PaymentSettingsScreenKt.PaymentHistoryItem(callback, lazyItemScope1, composer7, changed7);
            case 8:
                LazyItemScope lazyItemScope2 = (LazyItemScope) first;
                Composer composer8 = (Composer) second;
                int changed8 = ((Integer) third).intValue();
                return PaymentSettingsScreenKt.AddPayoutMethodItem(callback, lazyItemScope2, composer8, changed8);
            case 9:
                // Here the forwarded order flips: the text goes first and the action second. Cases
                // 9 and 18 are the only branches built this way.
                AnnotatedString annotatedString = (AnnotatedString) first;
                Composer composer9 = (Composer) second;
                int changed9 = ((Integer) third).intValue();
                return PickNewPrimaryEmailScreenKt.addEmailNoteText(annotatedString, callback, composer9, changed9);
            case 10:
                LazyItemScope lazyItemScope3 = (LazyItemScope) first;
                Composer composer10 = (Composer) second;
                int changed10 = ((Integer) third).intValue();
                return PostRecipientsDetailScreenKt.renderUnansweredPaymentHeader(callback, lazyItemScope3, composer10, changed10);
            case 11:
                LazyItemScope lazyItemScope4 = (LazyItemScope) first;
                Composer composer11 = (Composer) second;
                int changed11 = ((Integer) third).intValue();
                return PostRecipientsDetailScreenKt.pollUnansweredTabItem(callback, lazyItemScope4, composer11, changed11);
            case 12:
                StartStopCallback start1 = (StartStopCallback) first;
                Composer composer12 = (Composer) second;
                int changed12 = ((Integer) third).intValue();
                return SignupGroupFlowEditAddressScreenKt.doneFloatingButton(callback, start1, composer12, changed12);
            case 13:
                StartStopCallback start2 = (StartStopCallback) first;
                Composer composer13 = (Composer) second;
                int changed13 = ((Integer) third).intValue();
                return SignupGroupFlowEditChildContactScreenKt.DoneFloatingButton(callback, start2, composer13, changed13);
            case 14:
                StartStopCallback start3 = (StartStopCallback) first;
                Composer composer14 = (Composer) second;
                int changed14 = ((Integer) third).intValue();
                return SignupGroupFlowEditCustomFieldScreenKt.floatingButtonContent(callback, start3, composer14, changed14);
            case 15:
                StartStopCallback start4 = (StartStopCallback) first;
                Composer composer15 = (Composer) second;
                int changed15 = ((Integer) third).intValue();
                return SignupGroupFlowEditDateOfBirthScreenKt.callFloatingButtonContent(callback, start4, composer15, changed15);
            case 16:
                StartStopCallback start5 = (StartStopCallback) first;
                Composer composer16 = (Composer) second;
                int changed16 = ((Integer) third).intValue();
                return SignupGroupFlowEditNameScreenKt.doneFloatingButton(callback, start5, composer16, changed16);
            case 17:
                // No Composer is involved in this case. The three arguments are a MeasureScope, a
                // Measurable and Constraints, and the third is cast rather than unboxed, unlike
                // every other branch.
                MeasureScope measureScope = (MeasureScope) first;
                Measurable measurable = (Measurable) second;
                Constraints constraints = (Constraints) third;
                return TextFieldImplKt.j(callback, measureScope, measurable, constraints);
            case 18:
                AnnotatedString annotatedString2 = (AnnotatedString) first;
                Composer composer17 = (Composer) second;
                int changed17 = ((Integer) third).intValue();
                return VerifyCodeFooterKt.resendNoteText(annotatedString2, callback, composer17, changed17);
            // Every kind of 19 or above, and any negative kind, ends up here and must be given a
            // ColumnScope first.
            default:
                ColumnScope columnScope2 = (ColumnScope) first;
                Composer composer18 = (Composer) second;
                int changed18 = ((Integer) third).intValue();
                return WalletScreenKt.I(callback, columnScope2, composer18, changed18);
        }
    }
}
