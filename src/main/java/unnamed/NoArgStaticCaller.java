/*
 * Wraps a fixed set of static calls that take no arguments behind one Function0; the integer
 * passed at construction decides which call invoke makes. The targets include group screens, group
 * models and stores, group view models, a sync task, and several hCaptcha and client helpers. No
 * other state is captured, so two instances with the same selector make the same call. The result
 * is whatever the chosen target returns, typed as Object, so callers cast it to the type they
 * expect.
 */
package unnamed;

import com.bellenor.compose.screens.GroupNotificationSettingScreenKt;
import com.bellenor.compose.screens.GroupOverallContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.GroupPersonalContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.GroupRoleAndPermissionScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.compose.screens.groups.GroupsScreenKt;
import com.bellenor.compose.screens.membership.GroupsInCommonScreenKt;
import com.bellenor.sdk.data.datastore.GroupOnboardingDataStore;
import com.bellenor.sdk.data.sync.HandleActivitiesTaskImpl;
import com.bellenor.sdk.domain.model.group.GroupLeaveInfo;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.GuardianProfile;
import com.bellenor.vm.GroupPushSettingsSummaryViewModel;
import com.bellenor.vm.GroupsInCommonViewModel;
import com.stripe.hcaptcha.HCaptchaHtmlKt;
import com.stripe.hcaptcha.config.HCaptchaConfig;
import com.stripe.hcaptcha.config.HCaptchaOrientation;
import com.stripe.hcaptcha.config.HCaptchaSize;
import com.stripe.hcaptcha.config.HCaptchaTheme;

import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;
import io.ktor.client.utils.HeadersUtilsKt;

import kotlin.jvm.functions.Function0;

public final class NoArgStaticCaller implements Function0 {
    /**
     * The only state: values 0 through 28 each have a branch, and 29 or any value outside that
     * range, including negatives, falls to HeadersUtilsKt.a.
     */
    public final int selector;

    public NoArgStaticCaller(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        // Selectors are positions in this switch, so inserting or reordering a case changes the
        // call made by every instance built with an affected number. For example, 10, 11 and 12
        // all reach GroupSettingsScreenKt but call three different members.
        switch (this.selector) {
            case 0:
                return GroupLeaveInfo.soleHostSpondsSerializer();
            case 1:
                return GroupLeaveInfo.soleHostSeriesSerializer();
            case 2:
                return GroupNotificationSettingScreenKt.noOp();
            case 3:
                return GroupOnboardingDataStore.getSharedDataStore();
            case 4:
                return GroupOverallContactInfoSettingsScreenKt.noOpCallback();
            case 5:
                return GroupPersonalContactInfoSettingsScreenKt.noopAction();
            case 6:
                return GroupPersonalContactInfoSettingsScreenKt.doNothing();
            case 7:
                return GroupPushSettingsSummaryViewModel.groupPushSettingsFlow();
            case 8:
                return GroupRoleAndPermissionScreenKt.noOpBackAction();
            case 9:
                return GroupRoleAndPermissionScreenKt.noOpAction();
            case 10:
                return GroupSettingsScreenKt.noOpHandler();
            case 11:
                return GroupSettingsScreenKt.noOpUnit();
            case 12:
                return GroupSettingsScreenKt.noOpAction();
            case 13:
                return GroupType.createSerializer();
            case 14:
                return GroupsInCommonScreenKt.emptyUnitAction();
            case 15:
                return GroupsInCommonViewModel.guardianPrefix();
            case 16:
                return GroupsScreenKt.noOpUnit();
            case 17:
                return GroupsScreenKt.noOpAction();
            case 18:
                return GroupsScreenKt.noOpSignupAction();
            case 19:
                return GuardianProfile.childrenSerializer();
            case 20:
                // 20, 21 and 22 all reach HCaptchaConfig but call different members, so these
                // selectors are not interchangeable.
                return HCaptchaConfig.b();
            case 21:
                return HCaptchaConfig.a();
            case 22:
                return HCaptchaConfig.c();
            case 23:
                return HCaptchaHtmlKt.a();
            case 24:
                return HCaptchaOrientation.a();
            case 25:
                return HCaptchaSize.a();
            case 26:
                return HCaptchaTheme.a();
            case 27:
                return HandleActivitiesTaskImpl.mergedProfileMessage();
            case 28:
                return HeaderMenuItemRowKt.b();
            default:
                return HeadersUtilsKt.a();
        }
    }
}
