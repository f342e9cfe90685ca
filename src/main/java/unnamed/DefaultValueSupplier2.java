/*
 * Packs thirty zero-argument factories behind one Function0, so call sites can hold a factory call
 * as a plain supplier. Only kind is stored. invoke() switches on it and returns whatever the
 * selected factory produces, typed as Object, so callers must cast it back. Kinds 0 to 28 have
 * explicit cases, and every other value falls through to the guardian-members serializer factory.
 * Nothing is cached here: each invoke() calls the factory again.
 */
package unnamed;

import com.bellenor.compose.screens.GlobalNotificationSettingScreenKt;
import com.bellenor.compose.screens.GroupDefaultEventVisibilityScreenKt;
import com.bellenor.compose.screens.groups.GroupInviteItemViewKt;
import com.bellenor.compose.screens.groups.GroupItemCardKt;
import com.bellenor.compose.screens.onboarding.GetStartedScreenKt;
import com.bellenor.model.GroupActivity;
import com.bellenor.model.persist.GroupFoldersStorage;
import com.bellenor.sdk.data.datastore.GlobalPreferencesStore;
import com.bellenor.sdk.domain.model.Gender;
import com.bellenor.sdk.domain.model.calendar.GroupCalendarOverride;
import com.bellenor.sdk.domain.model.group.GroupInvite;
import com.bellenor.sdk.domain.model.group.GroupLeaveInfo;
import com.bellenor.sdk.ui.cache.GlobalCache;
import com.bellenor.vm.GroupActivityViewModel;
import com.stripe.android.core.frauddetection.FraudDetectionDataRepositoryKt;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.paymentsheet.ui.GooglePayButtonKt;

import io.ktor.util.date.GMTDate;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier2 implements Function0 {
    // selects which factory invoke() forwards to
    public final int kind;

    /**
     * There is no range check. An out-of-range kind such as 40 quietly yields the fallback result
     * instead of failing.
     */
    public DefaultValueSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Example: new DefaultValueSupplier2(8).invoke() runs case 8 and returns the group-names
        // cache factory's result. Kind 29 or -1 reaches the final return.
        switch (this.kind) {
            case 0: {
                return FraudDetectionDataRepositoryKt.a();
            }
            case 1: {
                // Kinds 1 and 2 call two different factories on GMTDate, so swapping the numbers
                // changes which value callers receive.
                return GMTDate.b();
            }
            case 2: {
                return GMTDate.a();
            }
            case 3: {
                return Gender.createSerializer();
            }
            case 4: {
                return GenericScreenKt.m();
            }
            case 5: {
                return GenericScreenKt.l();
            }
            case 6: {
                return GetStartedScreenKt.createAlreadyAutoGoToLoginState();
            }
            case 7: {
                return GlobalCache.createProfilesCache();
            }
            case 8: {
                return GlobalCache.createGroupNamesCache();
            }
            case 9: {
                return GlobalCache.createChatEligibleCache();
            }
            case 10: {
                return GlobalNotificationSettingScreenKt.emptyAction();
            }
            case 11: {
                return GlobalPreferencesStore.getGlobalDataStore();
            }
            case 12: {
                return GooglePayButtonKt.e();
            }
            case 13: {
                return GroupActivity.getKeyMap2();
            }
            case 14: {
                return GroupActivityViewModel.createTopGroupActivitiesFlow();
            }
            case 15: {
                return GroupActivityViewModel.resolveCountryIso2();
            }
            case 16: {
                return GroupActivityViewModel.createSearchModeFlow();
            }
            case 17: {
                return GroupCalendarOverride.subgroupOverridesSerializer();
            }
            case 18: {
                return GroupDefaultEventVisibilityScreenKt.emptyCallback();
            }
            case 19: {
                return GroupFoldersStorage.foldersDir();
            }
            case 20: {
                // Kinds 20 to 22 cover the serializer factories of the invite role and of its
                // Admin and Member subtypes.
                return GroupInvite.Role.createSerializer();
            }
            case 21: {
                return GroupInvite.Role.Admin.createSerializer();
            }
            case 22: {
                return GroupInvite.Role.Member.createSerializer();
            }
            case 23: {
                return GroupInviteItemViewKt.emptyDismissAction();
            }
            case 24: {
                return GroupInviteItemViewKt.emptyClickAction();
            }
            case 25: {
                // Kinds 25 to 28 all call separate factories from GroupItemCardKt. Each number
                // maps to exactly one of them.
                return GroupItemCardKt.noOpPreviewAction();
            }
            case 26: {
                return GroupItemCardKt.noOpGroupItemDefault();
            }
            case 27: {
                return GroupItemCardKt.noOpGroupItemClick();
            }
            case 28: {
                return GroupItemCardKt.noOpCardAction();
            }
        }
        // Fallback for every kind outside 0 to 28.
        return GroupLeaveInfo.guardianOfMembersSerializer();
    }
}
