/*
 * Selects one of thirty three-argument targets by a case number fixed at construction, forwards
 * the call to it and returns the target's result unchanged. Most targets take a layout or list
 * scope, a Composer and an Integer. A few take an AnnotatedString in place of the scope, and cases
 * 13 and 14 take a UserIdentifier and two Strings with no Composer at all. No state is shared
 * between calls, because the only field is the final case number.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;

import coil3.compose.ComposableSingletons$SubcomposeAsyncImageKt;
import coil3.compose.SubcomposeAsyncImageScope;

import com.bellenor.compose.components.ComposableSingletons$BellenorTopBarKt;
import com.bellenor.compose.components.button.ComposableSingletons$BellenorButtonKt;
import com.bellenor.compose.screens.ComposableSingletons$BellenorRecipientsDetailScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$TipMembersStep3ScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ViewGroupRolePermissionScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ViewInvitationsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ViewPayoutAccountScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ViewSubgroupsScreenKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ViewContactProfileScreenKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ViewMemberRequestProfileScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyToRegisterScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$VerifyToResetPwdScreenKt;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.stripe.android.link.ui.verification.ComposableSingletons$VerificationBodyKt;
import com.stripe.android.uicore.image.ComposableSingletons$StripeImageKt;

import kotlin.jvm.functions.Function3;

/**
 * Implements the raw Function3, so every argument is an Object and is narrowed by a cast in the
 * chosen branch. A mismatched type throws ClassCastException at invoke time, and a null passes any
 * cast untouched.
 */
public final class ComposableScopeDispatch implements Function3 {
    /**
     * Only the values 0 to 28 map to their own branch. Every other value shares the last target.
     */
    public final int caseId;

    public ComposableScopeDispatch(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts sit inside each branch rather than before the switch because the argument
        // types differ from case to case. For example, case 13 reads its first argument as a
        // UserIdentifier, while case 12 reads it as an AnimatedVisibilityScope.
        switch (this.caseId) {
            case 0:
                return ComposableSingletons$BellenorButtonKt.f((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return ComposableSingletons$BellenorRecipientsDetailScreenKt.m((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return ComposableSingletons$BellenorRecipientsDetailScreenKt.g((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ComposableSingletons$BellenorTopBarKt.a((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ComposableSingletons$BellenorTopBarKt.c((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return ComposableSingletons$BellenorTopBarKt.f((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                // Cases 6 and 7 take the same argument types and differ only in the member they
                // call, so swapping the two numbers would silently swap which target runs.
                return ComposableSingletons$StripeImageKt.b((BoxWithConstraintsScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return ComposableSingletons$StripeImageKt.a((BoxWithConstraintsScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return ComposableSingletons$SubcomposeAsyncImageKt.a((SubcomposeAsyncImageScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return ComposableSingletons$TipMembersStep3ScreenKt.c((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return ComposableSingletons$TipMembersStep3ScreenKt.a((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return ComposableSingletons$VerificationBodyKt.b((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                return ComposableSingletons$VerificationBodyKt.h((AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 13:
                // Here the arguments are a UserIdentifier and two Strings, so callers using case
                // 13 or case 14 must pass those rather than a Composer and an Integer.
                return ComposableSingletons$VerifyToRegisterScreenKt.d((UserIdentifier) obj, (String) obj2, (String) obj3);
            case 14:
                return ComposableSingletons$VerifyToResetPwdScreenKt.b((UserIdentifier) obj, (String) obj2, (String) obj3);
            case 15:
                return ComposableSingletons$ViewContactProfileScreenKt.a((BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 16:
                return ComposableSingletons$ViewGroupRolePermissionScreenKt.b((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 17:
                return ComposableSingletons$ViewGroupRolePermissionScreenKt.c((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 18:
                return ComposableSingletons$ViewGroupRolePermissionScreenKt.a((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 19:
                return ComposableSingletons$ViewGroupRolePermissionScreenKt.f((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 20:
                // Case 20 reads its first argument as an AnnotatedString, as do cases 24, 25 and
                // 28. Every other Composer-taking case reads a scope in that position.
                return ComposableSingletons$ViewGroupRolePermissionScreenKt.g((AnnotatedString) obj, (Composer) obj2, (Integer) obj3);
            case 21:
                return ComposableSingletons$ViewGroupRolePermissionScreenKt.h((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 22:
                return ComposableSingletons$ViewInvitationsScreenKt.b((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 23:
                return ComposableSingletons$ViewMemberRequestProfileScreenKt.b((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 24:
                return ComposableSingletons$ViewMemberRequestProfileScreenKt.h((AnnotatedString) obj, (Composer) obj2, (Integer) obj3);
            case 25:
                return ComposableSingletons$ViewMemberRequestProfileScreenKt.k((AnnotatedString) obj, (Composer) obj2, (Integer) obj3);
            case 26:
                return ComposableSingletons$ViewMemberRequestProfileScreenKt.f((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 27:
                return ComposableSingletons$ViewPayoutAccountScreenKt.a((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 28:
                return ComposableSingletons$ViewPayoutAccountScreenKt.b((AnnotatedString) obj, (Composer) obj2, (Integer) obj3);
            // Case 29 and any out-of-range number, such as -1 or 100, land here and read the first
            // argument as a LazyItemScope.
            default:
                return ComposableSingletons$ViewSubgroupsScreenKt.a((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
