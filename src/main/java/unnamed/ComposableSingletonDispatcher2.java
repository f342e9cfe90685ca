/*
 * Lets one Function2 class stand in for many different no-argument composable lambdas. The int
 * kind, fixed when the object is built, picks which target runs each time Compose calls invoke
 * with a Composer and its changed flags. The object keeps no other state, so two instances with
 * the same kind behave the same way. Every target gets the same two arguments, cast to Composer
 * and Integer, and whatever it returns is handed straight back.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.ComposableSingletons$MainTabContentViewKt;
import com.bellenor.compose.components.ComposableSingletons$MainTabTopBarKt;
import com.bellenor.compose.components.ComposableSingletons$MemberBasicInfoKt;
import com.bellenor.compose.components.calendar.ComposableSingletons$MonthViewKt;
import com.bellenor.compose.screens.ComposableSingletons$ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$MeScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$OwnedClubMembershipsScreenKt;
import com.bellenor.compose.screens.groups.ComposableSingletons$LookingForGroupViewKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$LoginScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$NewGroupsDisabledScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$OnboardingMethodScreenKt;
import com.bellenor.view.widgets.ComposableSingletons$MainNavigationBarKt;
import com.stripe.android.link.onramp.ui.ComposableSingletons$OnrampKYCRefreshScreenKt;
import com.stripe.android.link.ui.oauth.ComposableSingletons$OAuthConsentScreenKt;
import com.stripe.android.uicore.elements.ComposableSingletons$OTPElementUIKt;

import kotlin.jvm.functions.Function2;

/**
 * Uses the raw kotlin Function2 type, so both arguments arrive as Object and the casts happen
 * inside invoke instead of at the call site.
 */
public final class ComposableSingletonDispatcher2 implements Function2 {
    /**
     * Values 0 through 28 each map to one target. Every other value, including negatives and 29 or
     * more, goes to the default branch, so no kind value can make invoke fail for being out of
     * range.
     */
    public final int kind;

    public ComposableSingletonDispatcher2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both casts run on every branch: a composer that is not a Composer, or a changed value
        // that is not an Integer, throws ClassCastException before any target runs.
        switch (this.kind) {
            // Kinds 0 to 5 all call LoginScreenKt singletons, one distinct method per kind. The
            // number stored by whoever constructs the object is the only link to the method, so
            // renumbering a case changes which content that caller gets.
            case 0:
                return ComposableSingletons$LoginScreenKt.renderFirstLoginScreenLambda((Composer) composer, (Integer) changed);
            case 1:
                return ComposableSingletons$LoginScreenKt.renderSecondLoginScreenLambda((Composer) composer, (Integer) changed);
            case 2:
                return ComposableSingletons$LoginScreenKt.renderThirdLoginScreenLambda((Composer) composer, (Integer) changed);
            case 3:
                return ComposableSingletons$LoginScreenKt.renderFourthLoginScreenLambda((Composer) composer, (Integer) changed);
            case 4:
                return ComposableSingletons$LoginScreenKt.renderFifthLoginScreenLambda((Composer) composer, (Integer) changed);
            case 5:
                return ComposableSingletons$LoginScreenKt.renderSixthLoginScreenLambda((Composer) composer, (Integer) changed);
            case 6:
                // Kinds 6 through 22 go through the other screens and components one entry at a
                // time, each with the same two arguments.
                return ComposableSingletons$LookingForGroupViewKt.lookingForGroupPreview((Composer) composer, (Integer) changed);
            case 7:
                return ComposableSingletons$MainNavigationBarKt.renderFirstNavigationBarLambda((Composer) composer, (Integer) changed);
            case 8:
                return ComposableSingletons$MainNavigationBarKt.renderSecondNavigationBarLambda((Composer) composer, (Integer) changed);
            case 9:
                return ComposableSingletons$MainTabContentViewKt.invokeEmptyComposable((Composer) composer, (Integer) changed);
            case 10:
                return ComposableSingletons$MainTabTopBarKt.invokeTopBarPreview((Composer) composer, (Integer) changed);
            case 11:
                return ComposableSingletons$ManageMemberFieldsScreenKt.renderFirstManageMemberFieldsLambda((Composer) composer, (Integer) changed);
            case 12:
                return ComposableSingletons$ManageMemberFieldsScreenKt.renderSecondManageMemberFieldsLambda((Composer) composer, (Integer) changed);
            case 13:
                return ComposableSingletons$MeScreenKt.renderMeScreenLambda((Composer) composer, (Integer) changed);
            case 14:
                return ComposableSingletons$MemberBasicInfoKt.renderFirstMemberBasicInfoLambda((Composer) composer, (Integer) changed);
            case 15:
                return ComposableSingletons$MemberBasicInfoKt.renderSecondMemberBasicInfoLambda((Composer) composer, (Integer) changed);
            case 16:
                return ComposableSingletons$MemberBasicInfoKt.renderThirdMemberBasicInfoLambda((Composer) composer, (Integer) changed);
            case 17:
                return ComposableSingletons$MemberBasicInfoKt.renderFourthMemberBasicInfoLambda((Composer) composer, (Integer) changed);
            case 18:
                return ComposableSingletons$MemberBasicInfoKt.renderFifthMemberBasicInfoLambda((Composer) composer, (Integer) changed);
            case 19:
                return ComposableSingletons$MemberBasicInfoKt.renderSixthMemberBasicInfoLambda((Composer) composer, (Integer) changed);
            case 20:
                return ComposableSingletons$MonthViewKt.MonthViewPreview((Composer) composer, (Integer) changed);
            case 21:
                return ComposableSingletons$NewGroupsDisabledScreenKt.emailPlaceholderContent((Composer) composer, (Integer) changed);
            case 22:
                return ComposableSingletons$NewGroupsDisabledScreenKt.screenContent((Composer) composer, (Integer) changed);
            case 23:
                // Kinds 23 and 24 call b and then a, and kinds 25 and 26 do the same, so kind
                // order does not follow method-name order. Keep each kind paired with its current
                // method if these cases are reordered.
                return ComposableSingletons$OAuthConsentScreenKt.b((Composer) composer, (Integer) changed);
            case 24:
                return ComposableSingletons$OAuthConsentScreenKt.a((Composer) composer, (Integer) changed);
            case 25:
                return ComposableSingletons$OTPElementUIKt.b((Composer) composer, (Integer) changed);
            case 26:
                return ComposableSingletons$OTPElementUIKt.a((Composer) composer, (Integer) changed);
            case 27:
                return ComposableSingletons$OnboardingMethodScreenKt.methodScreenContent((Composer) composer, (Integer) changed);
            case 28:
                return ComposableSingletons$OnrampKYCRefreshScreenKt.a((Composer) composer, (Integer) changed);
            // Example: kind 29 and kind -1 both end up here and run
            // renderOwnedClubMembershipsLambda, just as a real kind 29 would.
            default:
                return ComposableSingletons$OwnedClubMembershipsScreenKt.renderOwnedClubMembershipsLambda((Composer) composer, (Integer) changed);
        }
    }
}
