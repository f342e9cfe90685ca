/*
 * Supplies, via one Function0 type, the value of one of thirty static getters on Compose singleton
 * holders. The holders come from the app's onboarding, group settings and component screens and
 * from Stripe's financial connections and Link UI. The index fixed at construction is the only
 * state. Each invoke calls that getter anew and returns its result as is.
 */
package unnamed;

import com.bellenor.compose.components.ComposableSingletons$InlineAlertKt;
import com.bellenor.compose.components.ComposableSingletons$MainTabTopBarKt;
import com.bellenor.compose.screens.ComposableSingletons$GroupCalendarSettingsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$GroupOverallContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$GroupPaymentReceiptsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$GroupPersonalContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$GroupPushSettingsDetailScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$GroupPushSettingsOverviewScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$GroupRoleAndPermissionScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$GetStartedScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$InputGroupNameScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$NewGroupsDisabledScreenKt;
import com.stripe.android.financialconnections.features.common.ComposableSingletons$LoadingContentKt;
import com.stripe.android.financialconnections.features.exit.ComposableSingletons$ExitModalKt;
import com.stripe.android.financialconnections.ui.theme.ComposableSingletons$LayoutKt;
import com.stripe.android.link.ui.ComposableSingletons$LinkAppBarKt;
import com.stripe.android.link.ui.inline.ComposableSingletons$LinkInlineSignupKt;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonProvider implements Function0 {
    /**
     * Meaning depends entirely on the case order below. Callers pass raw numbers, so moving a case
     * re-points every instance built with that number.
     */
    public final int index;

    public ComposableSingletonProvider(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices 0 to 28 are matched exactly, and everything else, negatives included, takes the
        // default. Example: index 21 runs ComposableSingletons$LinkInlineSignupKt.g(), while index
        // 29 or -1 returns the ComposableSingletons$NewGroupsDisabledScreenKt getter.
        switch (this.index) {
            // Cases 0 and 1 both read from the exit modal holder, through two different getters.
            case 0:
                return ComposableSingletons$ExitModalKt.f();
            case 1:
                return ComposableSingletons$ExitModalKt.c();
            case 2:
                return ComposableSingletons$GetStartedScreenKt.firstLambda();
            // Cases 2 to 4 take the first, second and third getters of the get-started holder, in
            // that order.
            case 3:
                return ComposableSingletons$GetStartedScreenKt.secondLambda();
            case 4:
                return ComposableSingletons$GetStartedScreenKt.thirdLambda();
            case 5:
                return ComposableSingletons$GroupCalendarSettingsScreenKt.firstLambda();
            // Cases 5 to 11 each take the first getter of a different group settings screen
            // holder.
            case 6:
                return ComposableSingletons$GroupOverallContactInfoSettingsScreenKt.firstLambda();
            case 7:
                return ComposableSingletons$GroupPaymentReceiptsScreenKt.firstLambda();
            case 8:
                return ComposableSingletons$GroupPersonalContactInfoSettingsScreenKt.firstLambda();
            case 9:
                return ComposableSingletons$GroupPushSettingsDetailScreenKt.firstLambda();
            case 10:
                return ComposableSingletons$GroupPushSettingsOverviewScreenKt.firstLambda();
            case 11:
                return ComposableSingletons$GroupRoleAndPermissionScreenKt.firstLambda();
            case 12:
                return ComposableSingletons$InlineAlertKt.firstLambda();
            case 13:
                return ComposableSingletons$InputGroupNameScreenKt.firstLambda();
            // Cases 14 to 16 use three getters of the same layout holder, and cases 19 to 24 use
            // six getters of the Link inline signup holder. In both runs the order does not follow
            // the getter names.
            case 14:
                return ComposableSingletons$LayoutKt.h();
            case 15:
                return ComposableSingletons$LayoutKt.c();
            case 16:
                return ComposableSingletons$LayoutKt.k();
            case 17:
                return ComposableSingletons$LinkAppBarKt.e();
            case 18:
                return ComposableSingletons$LinkAppBarKt.f();
            case 19:
                return ComposableSingletons$LinkInlineSignupKt.c();
            case 20:
                return ComposableSingletons$LinkInlineSignupKt.d();
            case 21:
                return ComposableSingletons$LinkInlineSignupKt.g();
            case 22:
                return ComposableSingletons$LinkInlineSignupKt.a();
            case 23:
                return ComposableSingletons$LinkInlineSignupKt.k();
            case 24:
                return ComposableSingletons$LinkInlineSignupKt.h();
            // Cases 25 to 27 are the loading content holder's getters. Index 28 is the last exact
            // match before the default.
            case 25:
                return ComposableSingletons$LoadingContentKt.b();
            case 26:
                return ComposableSingletons$LoadingContentKt.p();
            case 27:
                return ComposableSingletons$LoadingContentKt.l();
            case 28:
                return ComposableSingletons$MainTabTopBarKt.firstLambda();
            default:
                return ComposableSingletons$NewGroupsDisabledScreenKt.firstLambda();
        }
    }
}
