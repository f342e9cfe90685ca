/*
 * Wraps thirty single-argument handlers from screen, activity and fragment classes as one
 * Function1 type, with the handler chosen once by the kind given at construction. invoke casts its
 * argument to the type that handler takes and returns the handler's result unchanged. Kinds 0 to
 * 28 each map to one handler. Any other kind, negatives and values above 28 included, falls
 * through to handlePayoutAccountError.
 */
package unnamed;

import com.bellenor.compose.screens.ViewInvitationsScreenKt;
import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.compose.screens.membership.ViewGuardianProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestGuardianScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.domain.model.group.GroupRole;
import com.bellenor.sdk.domain.model.group.GroupSignup;
import com.bellenor.sdk.domain.model.group.Guardian;
import com.bellenor.sdk.domain.model.group.Subgroup;
import com.bellenor.view.activities.ViewLineupActivity;
import com.bellenor.view.activities.ViewMatchConfirmationRecipientActivity;
import com.bellenor.view.fragments.ViewLineupFragment;
import com.bellenor.view.widgets.lineup.LineupPlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DelegatingFunction1 implements Function1 {
    /**
     * Set only in the constructor and final, so one instance always calls the same handler.
     */
    public final int kind;

    public DelegatingFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Each cast must match the handler's parameter type. A value of another type throws
        // ClassCastException before the handler runs, while null passes every cast and reaches the
        // handler as null.
        switch(this.kind) {
            // Kinds 0, 3, 8, 11, 13, 17, 19, 22 and the default branch all take a Throwable, so a
            // mismatched kind given an error value may still pass its cast.
            case 0:
                return ViewGuardianProfileScreenKt.handleGuardianProfileError((Throwable)value);
            case 1:
                return ViewInvitationsScreenKt.handleGroupSignup((GroupSignup)value);
            // Kinds 2, 18 and 21 accept only a kotlin.Unit argument or null.
            case 2:
                return ViewInvitationsScreenKt.handleInvitationsResult((Unit)value);
            case 3:
                return ViewInvitationsScreenKt.handleInvitationsError((Throwable)value);
            case 4:
                return ViewLineupActivity.handleLineupResult((String)value);
            case 5:
                return ViewLineupFragment.handleFragmentResult((String)value);
            case 6:
                return ViewLineupFragment.handlePlayerView((LineupPlayerView)value);
            case 7:
                return ViewMatchConfirmationRecipientActivity.handleRecipientResult((String)value);
            case 8:
                return ViewMatchConfirmationRecipientActivity.handleRecipientError((Throwable)value);
            // Kinds 9 and 14 skip the cast, so a value of any type reaches these handlers.
            case 9:
                return ViewMemberRequestGuardianScreenKt.handleGuardianRequestResult(value);
            case 10:
                return ViewMemberRequestGuardianScreenKt.handleGuardianRequestText((String)value);
            case 11:
                return ViewMemberRequestProfileScreenKt.handleMemberRequestError((Throwable)value);
            case 12:
                return ViewMemberRequestProfileScreenKt.handleMemberRequestText((String)value);
            case 13:
                return ViewMemberRequestProfileScreenKt.handleMemberRequestFailure((Throwable)value);
            case 14:
                return ViewMemberRequestProfileScreenKt.handleMemberRequestResult(value);
            case 15:
                return ViewMembershipProfileScreenKt.handleGuardian((Guardian)value);
            case 16:
                return ViewMembershipProfileScreenKt.handleCoreFieldType((CoreMemberFieldDef.Type)value);
            case 17:
                return ViewMembershipProfileScreenKt.handleMembershipError((Throwable)value);
            case 18:
                return ViewMembershipProfileScreenKt.handleMembershipResult((Unit)value);
            case 19:
                return ViewMembershipProfileScreenKt.handleProfileError((Throwable)value);
            case 20:
                return ViewMembershipProfileScreenKt.handleCustomField((CustomMemberFieldDef)value);
            case 21:
                return ViewMembershipProfileScreenKt.handleProfileResult((Unit)value);
            case 22:
                return ViewMembershipProfileScreenKt.handleProfileFailure((Throwable)value);
            case 23:
                return ViewMembershipProfileScreenKt.handleSubgroup((Subgroup)value);
            case 24:
                return ViewMembershipProfileScreenKt.handleGroupRole((GroupRole)value);
            case 25:
                return ViewPayoutAccountScreenKt.handlePayoutAccountValue((String)value);
            case 26:
                return ViewPayoutAccountScreenKt.handlePayoutAccountInput((String)value);
            case 27:
                return ViewPayoutAccountScreenKt.handlePayoutAccountEntry((String)value);
            case 28:
                return ViewPayoutAccountScreenKt.handlePayoutAccountText((String)value);
            // Catches every kind not listed above, for example 29 or -1, and casts the value to
            // Throwable.
            default:
                return ViewPayoutAccountScreenKt.handlePayoutAccountError((Throwable)value);
        }
    }
}
