/*
 * Puts thirty single-argument targets behind one Function1, so a caller can pick a target by
 * number and pass it one value. The only state is classId, fixed at construction, so one instance
 * always forwards to the same target. invoke() casts its argument to the type that target takes: a
 * SQLiteConnection for the DAO cases, a Throwable, String or Unit for most activity callbacks, and
 * model types for the rest. The target's return value is passed back unchanged.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.components.CallingCodeEditorKt;
import com.bellenor.sdk.CalendarSyncRecordDao_Impl;
import com.bellenor.sdk.CampaignDao_Impl;
import com.bellenor.sdk.data.service.CalendarSyncServiceImpl;
import com.bellenor.sdk.domain.model.calendar.SystemCalendarInfo;
import com.bellenor.sdk.domain.model.fundraising.Campaign;
import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.view.activities.fundraising.campaign.CampaignAddParticipantsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignComposePayoutAccountActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignComposeSettingsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep2Activity;
import com.bellenor.view.activities.fundraising.campaign.CampaignEditSalesPageActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignEditSettingsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignNonAdminSelectParticipantsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignPickPrizeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction12 implements Function1 {
    // Selects which function invoke() forwards to
    public final int classId;

    @Override
    public final Object invoke(Object p) {
        int i = this.classId;
        switch (i) {
            case 0:
                // Cases 0 and 1 and cases 8 and 9 are the DAO calls; each runs on the connection
                // passed in and returns that call's result.
                return CalendarSyncRecordDao_Impl.selectAllRecords((SQLiteConnection) p);
            case 1:
                return CalendarSyncRecordDao_Impl.deleteAllRecords((SQLiteConnection) p);
            case 2:
                return CalendarSyncServiceImpl.mapCalendarInfo((SystemCalendarInfo) p);
            case 3:
                return CallingCodeEditorKt.applyFieldSemantics((SemanticsPropertyReceiver) p);
            case 4:
                return CampaignAddParticipantsActivity.onAddParticipantsError((Throwable) p);
            case 5:
                return CampaignComposePayoutAccountActivity.onPayoutAccountError((Throwable) p);
            case 6:
                return CampaignComposeSettingsActivity.onSettingsInputChanged((String) p);
            case 7:
                return CampaignCreateFlowStep2Activity.onCreateCampaignError((Throwable) p);
            case 8:
                return CampaignDao_Impl.selectAllCampaigns((SQLiteConnection) p);
            case 9:
                return CampaignDao_Impl.deleteAllCampaigns((SQLiteConnection) p);
            case 10:
                return CampaignEditSalesPageActivity.onSaveSalesPageError((Throwable) p);
            case 11:
                return CampaignEditSettingsActivity.onSaveSettingsError((Throwable) p);
            case 12:
                return CampaignNonAdminSelectParticipantsActivity.onSearchQueryChanged((String) p);
            case 13:
                return CampaignNonAdminSelectParticipantsActivity.onSearchQuerySubmitted((String) p);
            case 14:
                // Cases 14 to 16 serve the member adapter: 14 takes a MemberItem, while 15 and 16
                // both take a Membership.
                return CampaignNonAdminSelectParticipantsActivity.MemberAdapter.memberItemKey((CampaignNonAdminSelectParticipantsActivity.MemberItem) p);
            case 15:
                return CampaignNonAdminSelectParticipantsActivity.MemberAdapter.membershipSortKey((Membership) p);
            case 16:
                return CampaignNonAdminSelectParticipantsActivity.MemberAdapter.membershipDisplayName((Membership) p);
            case 17:
                // Cases 17 to 28 all target CampaignPageActivity and differ only in the type each
                // casts to: Throwable, String, Unit or Campaign.SalesInfo.
                return CampaignPageActivity.onLoadCampaignError((Throwable) p);
            case 18:
                return CampaignPageActivity.onShareLinkCreated((String) p);
            case 19:
                return CampaignPageActivity.onCampaignDeleted((Unit) p);
            case 20:
                return CampaignPageActivity.onDeleteCampaignError((Throwable) p);
            case 21:
                return CampaignPageActivity.onCampaignEnded((Unit) p);
            case 22:
                return CampaignPageActivity.onEndCampaignError((Throwable) p);
            case 23:
                return CampaignPageActivity.onCampaignReopened((Unit) p);
            case 24:
                return CampaignPageActivity.onSalesInfoLoaded((Campaign.SalesInfo) p);
            case 25:
                return CampaignPageActivity.onCampaignRefreshed((Unit) p);
            case 26:
                return CampaignPageActivity.onSalesInfoError((Throwable) p);
            case 27:
                return CampaignPageActivity.onSalesInfoUpdated((Campaign.SalesInfo) p);
            case 28:
                return CampaignPageActivity.onCampaignPublished((Unit) p);
        }
        // Reached for classId 29 and any value outside 0 to 28, including negatives; the argument
        // must then be a String or null.
        return CampaignPickPrizeActivity.onPrizeSelected((String) p);
    }

    public DispatchFunction12(int classId) {
        this.classId = classId;
    }
}
