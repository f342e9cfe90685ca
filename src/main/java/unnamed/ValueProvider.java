/*
 * Turns a kind number into a no-argument supplier: invoke calls the static method chosen by kind
 * and returns its result. This lets one class serve as thirty different Function0 values, for
 * kinds 0 to 28 plus a fallback. Nothing is cached here; each invoke calls its target again, so
 * whether repeated calls return the same object depends on the target. kind is the only state and
 * never changes after construction.
 */
package unnamed;

import com.bellenor.compose.screens.PrivacyAndTermsScreenKt;
import com.bellenor.compose.screens.membership.ProfileBasicInfoViewKt;
import com.bellenor.compose.screens.membership.ProfileFieldsViewKt;
import com.bellenor.model.pojo.PromotionEffect;
import com.bellenor.sdk.data.repository.PostRepositoryImpl;
import com.bellenor.sdk.domain.model.group.PrimaryContactType;
import com.bellenor.sdk.domain.model.profile.Profile;
import com.bellenor.sdk.domain.model.profile.ProfileGroupCounts;
import com.stripe.android.link.ui.PrimaryButtonKt;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonThemeKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.PrivacyPolicyKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewTopBarKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ProduceKt;

public final class ValueProvider implements Function0 {
    /**
     * Selector for the switch in invoke. The constructor accepts any int without checking it.
     */
    public final int kind;

    public ValueProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PostRepositoryImpl.wonMatchPollLogMessage();
            case 1:
                return PostRepositoryImpl.wonMatchPollEndedMessage();
            case 2:
                return PostRepositoryImpl.alwaysTrue();
            case 3:
                return PostRepositoryImpl.outOfSyncMessage();
            case 4:
                return PreviewRootScreenKt.e();
            case 5:
                return PreviewTopBarKt.a();
            case 6:
                return PreviewTopBarKt.b();
            case 7:
                return PrimaryButton.UIState.a();
            case 8:
                return PrimaryButtonKt.h();
            case 9:
                // Fully qualified because PrimaryButtonKt is already imported from
                // com.stripe.android.link.ui for kind 8, and Java imports allow only one class per
                // simple name.
                return com.stripe.android.common.ui.PrimaryButtonKt.c();
            case 10:
                return PrimaryButtonNewKt.s();
            case 11:
                return PrimaryButtonNewKt.e();
            case 12:
                return PrimaryButtonThemeKt.c();
            case 13:
                return PrimaryButtonThemeKt.b();
            case 14:
                return PrimaryButtonThemeKt.d();
            case 15:
                return PrimaryContactType.createSerializer();
            // Kinds 16 to 20 each reach a different method of PrivacyAndTermsScreenKt. The exact
            // number matters even though the targets share a class, and the same holds for 25 to
            // 27 in ProfileFieldsViewKt.
            case 16:
                return PrivacyAndTermsScreenKt.ignoreDefaultAction();
            case 17:
                return PrivacyAndTermsScreenKt.ignoreTitleAction();
            case 18:
                return PrivacyAndTermsScreenKt.ignoreSettingsAction();
            case 19:
                return PrivacyAndTermsScreenKt.ignoreLicenseAction();
            case 20:
                return PrivacyAndTermsScreenKt.ignoreLinkAction();
            case 21:
                return PrivacyPolicyKt.a();
            case 22:
                return ProduceKt.a();
            case 23:
                return Profile.childSerializers();
            case 24:
                return ProfileBasicInfoViewKt.invokeEmptyProfileStatusAction();
            case 25:
                return ProfileFieldsViewKt.noOpCustomFieldAction();
            case 26:
                return ProfileFieldsViewKt.noOpMemberFieldAction();
            case 27:
                return ProfileFieldsViewKt.noOpDefaultFieldAction();
            case 28:
                return ProfileGroupCounts.childSerializers2();
            // Reached by kind 29 and by any value outside 0 to 28, negative ones included.
            default:
                return PromotionEffect.createPatterns();
        }
    }
}
