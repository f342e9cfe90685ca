/*
 * Packs thirty no-capture composable bodies behind one Function2 type and chooses among them by an
 * integer fixed at construction. invoke casts its first argument to Composer and its second to
 * Integer, passes both unchanged to the chosen function, and returns whatever that function
 * returns. The targets span group onboarding, group list and settings screens, inline alert
 * samples, a licenses screen and several Stripe UI singletons. The only state is a final index, so
 * an instance cannot change once it is built.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.ComposableSingletons$InlineAlertKt;
import com.bellenor.compose.components.item.ComposableSingletons$GroupItemViewKt;
import com.bellenor.compose.screens.ComposableSingletons$GroupDefaultEventVisibilityScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$GroupNotificationSettingScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$GroupOverallContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$GroupPaymentReceiptsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$GroupPersonalContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$GroupPushSettingsDetailScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$GroupPushSettingsOverviewScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$GroupRoleAndPermissionScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$LicensesScreenKt;
import com.bellenor.compose.screens.groups.ComposableSingletons$GroupInviteItemViewKt;
import com.bellenor.compose.screens.groups.ComposableSingletons$GroupItemCardKt;
import com.bellenor.compose.screens.groups.ComposableSingletons$GroupSettingsScreenKt;
import com.bellenor.compose.screens.groups.ComposableSingletons$GroupsBottomBarKt;
import com.bellenor.compose.screens.groups.ComposableSingletons$GroupsScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$GroupCreationStepIndicatorKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$InputGroupNameScreenKt;
import com.stripe.android.challenge.confirmation.ComposableSingletons$IntentConfirmationChallengeUIKt;
import com.stripe.android.common.ui.ComposableSingletons$InlineContentTemplateBuilderKt;
import com.stripe.android.financialconnections.features.institutionpicker.ComposableSingletons$InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.ui.theme.ComposableSingletons$LayoutKt;

import kotlin.jvm.functions.Function2;

public final class IndexedComposable2Lambda implements Function2 {
    /**
     * Picks one of the thirty targets: 0 through 28 each name one case, and every other value,
     * including negatives and 29 or more, reaches licensesScreenContent.
     */
    public final int index;

    /**
     * No range check is made here, so an out-of-range index is accepted and only takes effect as
     * the default target when invoke runs.
     */
    public IndexedComposable2Lambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is cast but never unboxed, unlike in CustomFieldComposableLambda. A null
        // second argument therefore reaches the target instead of failing in this method.
        switch (this.index) {
            // Cases 0 to 15 call group onboarding, invite, card, settings and bottom bar
            // composables, most of them preview bodies.
            case 0:
                return ComposableSingletons$GroupCreationStepIndicatorKt.groupCreationStepIndicatorContent((Composer) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$GroupDefaultEventVisibilityScreenKt.defaultEventVisibilityPreview((Composer) obj, (Integer) obj2);
            case 2:
                return ComposableSingletons$GroupInviteItemViewKt.invitationItemPreview((Composer) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$GroupItemCardKt.groupItemCardPreview((Composer) obj, (Integer) obj2);
            case 4:
                return ComposableSingletons$GroupItemViewKt.renderGroupItemView((Composer) obj, (Integer) obj2);
            case 5:
                return ComposableSingletons$GroupNotificationSettingScreenKt.notificationSettingPreview((Composer) obj, (Integer) obj2);
            case 6:
                return ComposableSingletons$GroupOverallContactInfoSettingsScreenKt.overallContactInfoSettingsPreview((Composer) obj, (Integer) obj2);
            case 7:
                return ComposableSingletons$GroupPaymentReceiptsScreenKt.paymentReceiptsPreview((Composer) obj, (Integer) obj2);
            case 8:
                return ComposableSingletons$GroupPersonalContactInfoSettingsScreenKt.personalContactInfoSettingsPreview((Composer) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$GroupPushSettingsDetailScreenKt.groupPushSettingsDetailPreview((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$GroupPushSettingsOverviewScreenKt.groupPushSettingsOverviewPreview((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$GroupRoleAndPermissionScreenKt.groupRoleScreenPreview((Composer) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$GroupSettingsScreenKt.groupSettingsPreview((Composer) obj, (Integer) obj2);
            case 13:
                return ComposableSingletons$GroupsBottomBarKt.addIconPreview((Composer) obj, (Integer) obj2);
            case 14:
                return ComposableSingletons$GroupsBottomBarKt.groupsBottomBarPreview((Composer) obj, (Integer) obj2);
            case 15:
                return ComposableSingletons$GroupsScreenKt.groupsScreenPreview((Composer) obj, (Integer) obj2);
            // Cases 16 to 19 each call a different function of the inline alert singletons.
            case 16:
                return ComposableSingletons$InlineAlertKt.invokeAlertExamples((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$InlineAlertKt.invokeCannotDismissAlert((Composer) obj, (Integer) obj2);
            case 18:
                return ComposableSingletons$InlineAlertKt.invokeNoIconAlert((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$InlineAlertKt.invokeBoldMessageAlert((Composer) obj, (Integer) obj2);
            // Cases 20 and 24 to 28 forward to Stripe UI singletons. Cases 27 and 28 are two
            // different members of the same layout holder, so their numbers must not be swapped.
            case 20:
                return ComposableSingletons$InlineContentTemplateBuilderKt.a((Composer) obj, (Integer) obj2);
            // Cases 21 to 23 cover the group-name input screen's content, title and preview, each
            // at its own index.
            case 21:
                return ComposableSingletons$InputGroupNameScreenKt.inputGroupNameScreenContent((Composer) obj, (Integer) obj2);
            case 22:
                return ComposableSingletons$InputGroupNameScreenKt.inputGroupNameScreenTitle((Composer) obj, (Integer) obj2);
            case 23:
                return ComposableSingletons$InputGroupNameScreenKt.inputGroupNameScreenPreview((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$InstitutionPickerScreenKt.b((Composer) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$InstitutionPickerScreenKt.c((Composer) obj, (Integer) obj2);
            case 26:
                return ComposableSingletons$IntentConfirmationChallengeUIKt.a((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$LayoutKt.j((Composer) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$LayoutKt.f((Composer) obj, (Integer) obj2);
            // The default catches every number not listed above. When a case is added, check that
            // no caller relied on that number falling through to licensesScreenContent.
            default:
                return ComposableSingletons$LicensesScreenKt.licensesScreenContent((Composer) obj, (Integer) obj2);
        }
    }
}
