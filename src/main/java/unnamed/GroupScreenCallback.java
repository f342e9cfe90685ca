/*
 * Packs thirty unrelated one-argument functions into one Function1 class, with the target selected
 * by the int given at construction. invoke() casts its argument to the type the chosen target
 * needs and returns that target's result unchanged. The types involved are event bus events,
 * String keys, SQLite connections, navigation builders, list items, receipts, roles, throwables or
 * an Integer. Instances capture nothing but the selector.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.nav.GroupNavGraphKt;
import com.bellenor.compose.screens.GroupDefaultEventVisibilityScreenKt;
import com.bellenor.compose.screens.GroupNotificationSettingScreenKt;
import com.bellenor.compose.screens.GroupOverallContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.GroupPaymentReceiptsScreenKt;
import com.bellenor.compose.screens.GroupPersonalContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.GroupPushSettingsOverviewScreenKt;
import com.bellenor.compose.screens.GroupRoleAndPermissionScreenKt;
import com.bellenor.sdk.data.database.GroupDbStoreImpl;
import com.bellenor.sdk.data.database.dao.GroupFavoriteDao_Impl;
import com.bellenor.sdk.data.database.dao.GroupInviteDao_Impl;
import com.bellenor.sdk.data.repository.GroupRepositoryImpl;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.domain.model.group.GroupRole;
import com.bellenor.sdk.domain.model.payment.PaymentReceipt;
import com.bellenor.sdk.ui.viewmodel.group.GroupFavoriteViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupMemberFieldViewModel;
import com.bellenor.sdk.util.eventbus.EventBusEvent;
import com.bellenor.view.activities.GroupDetailsActivity;
import com.bellenor.view.activities.GroupMembersActivity;
import com.bellenor.view.fragments.GroupPostPagingPaymentFragment;
import com.bellenor.view.fragments.GroupResourcesFragment;
import com.bellenor.view.fragments.fundraising.campaign.GroupNewFundraisingFragment;
import com.bellenor.vm.GroupPushSettingsSummary;
import com.bellenor.vm.PushSettingsGroupItem;

import kotlin.jvm.functions.Function1;

public final class GroupScreenCallback implements Function1 {
    /**
     * Ids 0 to 28 have their own case. Id 29 and any other value, negative ones too, reach the
     * default and call noOpRoleSelect.
     */
    public final int classId;

    public GroupScreenCallback(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each cast happens before the target runs. An argument of the wrong type for the chosen
        // id, such as an Integer given to id 0, throws ClassCastException here.
        switch (classId) {
            case 0:
                // Cases 0 and 26 both receive an EventBusEvent but forward it to different
                // classes, so the id alone decides which check applies.
                return GroupDbStoreImpl.isGroupChangeEvent((EventBusEvent) obj);
            case 1:
                // Cases 1, 4, 14, 17, 19, 20, 23 and 27 all take a String. Each goes to a
                // different screen's factory, so the id rather than the string decides what kind
                // of object is built.
                return GroupDefaultEventVisibilityScreenKt.createGroupViewModel((String) obj);
            case 2:
                return GroupDefaultEventVisibilityScreenKt.noopVisibilityChange((EventVisibility) obj);
            case 3:
                return GroupDefaultEventVisibilityScreenKt.onVisibilityChangeFailure((Throwable) obj);
            case 4:
                return GroupDetailsActivity.createGroupViewModel((String) obj);
            case 5:
                // Cases 5 to 7 and 9 receive a SQLiteConnection and pass it straight to DAO
                // helpers. The connection is neither opened nor closed here, so its lifetime stays
                // with the caller.
                return GroupFavoriteDao_Impl.deleteAllRows((SQLiteConnection) obj);
            case 6:
                return GroupFavoriteDao_Impl.queryAllFavorites((SQLiteConnection) obj);
            case 7:
                return GroupFavoriteDao_Impl.queryAll((SQLiteConnection) obj);
            case 8:
                return ((GroupFavoriteViewModel.Companion) null).fromKey((String) obj);
            case 9:
                return GroupInviteDao_Impl.runStatement((SQLiteConnection) obj);
            case 10:
                return ((GroupMemberFieldViewModel.Companion) null).create((String) obj);
            case 11:
                return GroupMembersActivity.createSpacerView((ViewGroup) obj);
            case 12:
                // Cases 12 and 13 receive navigation builders, a PopUpToBuilder and a
                // NavOptionsBuilder respectively, and hand them on to be configured.
                return GroupNavGraphKt.setPopUpToInclusive((PopUpToBuilder) obj);
            case 13:
                return GroupNavGraphKt.configurePopUpToCreateSubgroup((NavOptionsBuilder) obj);
            case 14:
                return GroupNewFundraisingFragment.createGroupViewModel((String) obj);
            case 15:
                // Cases 15 and 16 both take a PushSettingsGroupItem, and cases 24 and 25 both take
                // a GroupPushSettingsSummary.Item. Each pair goes to two different functions of
                // the same screen.
                return GroupNotificationSettingScreenKt.groupItemKey((PushSettingsGroupItem) obj);
            case 16:
                return GroupNotificationSettingScreenKt.ignoreGroupClick((PushSettingsGroupItem) obj);
            case 17:
                return GroupOverallContactInfoSettingsScreenKt.createGroupViewModel((String) obj);
            case 18:
                return GroupPaymentReceiptsScreenKt.noopReceiptClick((PaymentReceipt) obj);
            case 19:
                return GroupPersonalContactInfoSettingsScreenKt.createPreviewViewModel((String) obj);
            case 20:
                return GroupPersonalContactInfoSettingsScreenKt.createGroupViewModel((String) obj);
            case 21:
                return GroupPersonalContactInfoSettingsScreenKt.showShareError((Throwable) obj);
            case 22:
                // A boxed Integer must be passed here. A null argument passes the cast, since
                // casting null never fails in Java, and what then happens is up to the target.
                return GroupPersonalContactInfoSettingsScreenKt.ignoreIndex((Integer) obj);
            case 23:
                return GroupPostPagingPaymentFragment.createGroupViewModel((String) obj);
            case 24:
                return GroupPushSettingsOverviewScreenKt.itemNameOf((GroupPushSettingsSummary.Item) obj);
            case 25:
                return GroupPushSettingsOverviewScreenKt.itemKey((GroupPushSettingsSummary.Item) obj);
            case 26:
                return GroupRepositoryImpl.isGroupEvent((EventBusEvent) obj);
            case 27:
                return GroupResourcesFragment.createGroupViewModel((String) obj);
            case 28:
                // Case 28 and the default both take a GroupRole, so an out-of-range id still
                // expects a role.
                return GroupRoleAndPermissionScreenKt.getRoleKey((GroupRole) obj);
            default:
                return GroupRoleAndPermissionScreenKt.noOpRoleSelect((GroupRole) obj);
        }
    }
}
