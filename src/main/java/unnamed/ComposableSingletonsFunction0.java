/*
 * Supplies no-argument lambdas for Compose screens and components from one class. Each instance
 * holds a variant number and, when invoked, calls the matching static body on one of the
 * ComposableSingletons holders and returns its result. The variant is final and no other state is
 * kept, so repeated calls on one instance reach the same target. Variants 0 to 28 map one-to-one,
 * and every other value goes to the last body on the error content holder.
 */
package unnamed;

import com.bellenor.compose.components.ComposableSingletons$CollapsableTopBarKt;
import com.bellenor.compose.components.ComposableSingletons$ComposeMemberFieldsViewKt;
import com.bellenor.compose.components.ComposableSingletons$EditableAvatarViewKt;
import com.bellenor.compose.components.button.ComposableSingletons$CheckableIconButtonKt;
import com.bellenor.compose.components.button.ComposableSingletons$CommonExtendedFloatingButtonKt;
import com.bellenor.compose.components.dialog.ComposableSingletons$CommonDatePickerDialogKt;
import com.bellenor.compose.components.dialog.ComposableSingletons$CommonDialogKt;
import com.bellenor.compose.components.dialog.ComposableSingletons$CommonMenuDialogKt;
import com.bellenor.compose.components.dialog.ComposableSingletons$CommonOptionDialogKt;
import com.bellenor.compose.components.verifycode.ComposableSingletons$CommonSendVerificationCodeDialogKt;
import com.bellenor.compose.screens.ComposableSingletons$CommentPushNotificationsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$DeleteGroupConfirmationScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$EditGroupDescriptionScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$EditGroupNameScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$EditGroupRoleScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$EnableTfaScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$EnterGroupCodeScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$CreateAccountStep1ScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$CreateGroupAlmostDoneScreenKt;
import com.stripe.android.financialconnections.features.common.ComposableSingletons$ErrorContentKt;

import kotlin.jvm.functions.Function0;

/**
 * Implements the Kotlin Function0 interface without type arguments, so invoke is typed to return
 * Object whatever the selected body yields.
 */
public final class ComposableSingletonsFunction0 implements Function0 {
    // Selects which of the bundled lambda bodies this instance runs.
    public final int variant;

    /**
     * Takes the variant without a range check. An unknown value is not rejected here but resolves
     * to the default branch when invoke runs.
     */
    public ComposableSingletonsFunction0(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 and 1 go to the two size callbacks on the checkable icon button holder. Cases 10
        // to 14 cover five actions of the member fields view. Cases 26 to 28 and the default reach
        // four single-letter members of the error content holder.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$CheckableIconButtonKt.emptySizeCallbackA();
            case 1:
                return ComposableSingletons$CheckableIconButtonKt.emptySizeCallbackB();
            case 2:
                return ComposableSingletons$CollapsableTopBarKt.emptyAction();
            case 3:
                return ComposableSingletons$CommentPushNotificationsScreenKt.emptyAction();
            case 4:
                return ComposableSingletons$CommonDatePickerDialogKt.emptyAction();
            case 5:
                return ComposableSingletons$CommonDialogKt.emptyDismissAction();
            case 6:
                return ComposableSingletons$CommonExtendedFloatingButtonKt.noOpSaveAction();
            case 7:
                return ComposableSingletons$CommonMenuDialogKt.emptyAction();
            case 8:
                return ComposableSingletons$CommonOptionDialogKt.emptyAction();
            case 9:
                return ComposableSingletons$CommonSendVerificationCodeDialogKt.noOpLambda();
            case 10:
                // The numbering of these five member-fields actions does not follow their names:
                // 10 is second, 11 third, 12 fifth, 13 fourth and 14 first. Check the name, not
                // the position, when picking a variant.
                return ComposableSingletons$ComposeMemberFieldsViewKt.emptySecondAction();
            case 11:
                return ComposableSingletons$ComposeMemberFieldsViewKt.emptyThirdAction();
            case 12:
                return ComposableSingletons$ComposeMemberFieldsViewKt.emptyFifthAction();
            case 13:
                return ComposableSingletons$ComposeMemberFieldsViewKt.emptyFourthAction();
            case 14:
                return ComposableSingletons$ComposeMemberFieldsViewKt.emptyFirstAction();
            case 15:
                return ComposableSingletons$CreateAccountStep1ScreenKt.emptyAction();
            case 16:
                return ComposableSingletons$CreateGroupAlmostDoneScreenKt.emptyAction();
            case 17:
                return ComposableSingletons$DeleteGroupConfirmationScreenKt.emptyFirstAction();
            case 18:
                return ComposableSingletons$DeleteGroupConfirmationScreenKt.emptySecondAction();
            case 19:
                return ComposableSingletons$EditGroupDescriptionScreenKt.emptyAction();
            case 20:
                return ComposableSingletons$EditGroupNameScreenKt.emptyAction();
            case 21:
                return ComposableSingletons$EditGroupRoleScreenKt.emptyAction();
            case 22:
                return ComposableSingletons$EditableAvatarViewKt.onAvatarClick();
            case 23:
                return ComposableSingletons$EditableAvatarViewKt.onAvatarDismissed();
            case 24:
                return ComposableSingletons$EnableTfaScreenKt.emptyAction();
            case 25:
                return ComposableSingletons$EnterGroupCodeScreenKt.emptyAction();
            case 26:
                // Variants 26, 27, 28 and the default call members b, f, g and h of the error
                // content holder, in that order.
                return ComposableSingletons$ErrorContentKt.b();
            case 27:
                return ComposableSingletons$ErrorContentKt.f();
            case 28:
                return ComposableSingletons$ErrorContentKt.g();
            // The default catches 29 and every other unlisted value, negatives included, so a
            // mistyped variant silently runs h instead of failing.
            default:
                return ComposableSingletons$ErrorContentKt.h();
        }
    }
}
