/*
 * Stores two ints. When invoked with a Composer and an Integer, it calls one of thirty static
 * functions chosen by variant, passing the stored flags first, then the Composer, then the unboxed
 * Integer. Each target takes only these three values, so an instance stands for one fixed call.
 * Many of the targets are named as preview functions for edit and settings screens. The result of
 * the chosen call is returned as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.EditableAvatarViewKt;
import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.EditGroupDescriptionScreenKt;
import com.bellenor.compose.screens.EditGroupNameScreenKt;
import com.bellenor.compose.screens.EditGroupRoleScreenKt;
import com.bellenor.compose.screens.EditPayoutExtraOwnerScreenKt;
import com.bellenor.compose.screens.EditProfileScreenKt;
import com.bellenor.compose.screens.EditSecurityScreenKt;
import com.bellenor.compose.screens.EnableTfaScreenKt;
import com.bellenor.compose.screens.EnterGroupCodeScreenKt;
import com.bellenor.compose.screens.EventVisibilitySelectionScreenKt;
import com.bellenor.compose.screens.ExportPayoutsScreenKt;
import com.bellenor.compose.screens.groups.EditCoreMemberFieldScreenKt;
import com.bellenor.compose.screens.groups.EnterGroupCodeViewKt;
import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.financialconnections.features.error.ErrorScreenKt;
import com.stripe.android.financialconnections.features.exit.ExitModalKt;
import com.stripe.android.link.ui.ErrorTextKt;
import com.stripe.android.uicore.elements.DropdownFieldUIKt;

import io.intercom.android.sdk.m5.components.EmptyStateKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.EventRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ExpandedTeamPresenceLayoutKt;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiRatingKt;

import kotlin.jvm.functions.Function2;

public final class ComposeScreenDispatcher4 implements Function2 {
    public final int variant;
    public final int flags;

    /**
     * The first parameter becomes flags and the second becomes variant, the reverse of the field
     * declaration order, so swapping them at a call site would run the wrong target.
     */
    public ComposeScreenDispatcher4(int i, int i2) {
        this.variant = i2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // The Integer is unboxed before the switch, so a null second argument throws
        // NullPointerException for every variant.
        int intValue = ((Integer) obj2).intValue();
        // flags is the same int in every branch and is always passed as the first argument.
        int i2 = this.flags;
        switch (i) {
            // Variant 0 is the only branch that targets DropdownFieldUIKt. Because default already
            // has its own target, a new variant number needs its own case placed before default.
            case 0:
                return DropdownFieldUIKt.i(i2, composer, intValue);
            case 1:
                return EditCoreMemberFieldScreenKt.recomposeCoreMemberFieldPreview(i2, composer, intValue);
            case 2:
                return EditCoreMemberFieldScreenKt.recomposeCoreMemberFieldAlternatePreview(i2, composer, intValue);
            case 3:
                return EditCustomMemberFieldScreenKt.recomposeCustomMemberFieldPreview(i2, composer, intValue);
            case 4:
                return EditGroupDescriptionScreenKt.recomposeGroupDescriptionPreview(i2, composer, intValue);
            case 5:
                return EditGroupNameScreenKt.recomposeGroupNamePreview(i2, composer, intValue);
            case 6:
                return EditGroupRoleScreenKt.recomposeGroupRolePreview(i2, composer, intValue);
            case 7:
                return EditPayoutExtraOwnerScreenKt.recomposePayoutExtraOwnerPreview(i2, composer, intValue);
            case 8:
                return EditProfileScreenKt.recomposeProfilePreview(i2, composer, intValue);
            case 9:
                return EditSecurityScreenKt.recomposeSecurityPreview(i2, composer, intValue);
            case 10:
                return EditableAvatarViewKt.recomposeAvatarPreview(i2, composer, intValue);
            // Cases 11 and 12 call two different functions of EmojiRatingKt, so the variant
            // number, not the file, decides which one runs.
            case 11:
                return EmojiRatingKt.b(i2, composer, intValue);
            case 12:
                return EmojiRatingKt.a(i2, composer, intValue);
            case 13:
                return EmptyStateKt.c(i2, composer, intValue);
            case 14:
                return EmptyStateKt.a(i2, composer, intValue);
            // EnableTfaScreenKt and the two group-code functions below are named as preview
            // functions, like those in cases 1 to 10.
            case 15:
                return EnableTfaScreenKt.recomposeEnableTfaPreview(i2, composer, intValue);
            case 16:
                return EnterGroupCodeScreenKt.recomposeGroupCodeScreenPreview(i2, composer, intValue);
            case 17:
                return EnterGroupCodeViewKt.recomposeGroupCodeViewPreview(i2, composer, intValue);
            case 18:
                return ErrorComponentKt.c(i2, composer, intValue);
            case 19:
                return ErrorComponentKt.b(i2, composer, intValue);
            case 20:
                return ErrorContentKt.u(i2, composer, intValue);
            case 21:
                return ErrorScreenKt.f(i2, composer, intValue);
            case 22:
                return ErrorTextKt.b(i2, composer, intValue);
            case 23:
                return EventRowKt.a(i2, composer, intValue);
            case 24:
                return EventVisibilitySelectionScreenKt.recomposeVisibilitySelectionPreview(i2, composer, intValue);
            case 25:
                return ExitModalKt.a(i2, composer, intValue);
            case 26:
                return ExpandedTeamPresenceLayoutKt.e(i2, composer, intValue);
            // Cases 26 to 28 each call a different function of ExpandedTeamPresenceLayoutKt, in
            // the order e, c, d.
            case 27:
                return ExpandedTeamPresenceLayoutKt.c(i2, composer, intValue);
            case 28:
                return ExpandedTeamPresenceLayoutKt.d(i2, composer, intValue);
            // Any variant not matched above, whether 29 or higher or below 0, reaches
            // recomposeExportPayoutsPreview; for example, variant 29 and variant 100 both land
            // here.
            default:
                return ExportPayoutsScreenKt.recomposeExportPayoutsPreview(i2, composer, intValue);
        }
    }
}
