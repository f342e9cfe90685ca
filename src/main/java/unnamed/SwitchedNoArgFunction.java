/*
 * Pairs one target object with a kind. On invoke, it casts the target to the type that kind
 * expects, passes it to one static method and returns the result. Kinds 0 to 28 each have a case
 * and every other value uses the default, so 30 target types are reachable. The target is stored
 * as Object, so a mismatched type is not caught at construction and surfaces as a
 * ClassCastException on invoke. Each call runs the method again, and nothing is cached here.
 */
package unnamed;

import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetScaffoldState;
import androidx.room.paging.CommonLimitOffsetImpl;

import coil3.decode.BitmapFactoryDecoder;

import com.bellenor.ktsql.schema.Column;
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignsViewModel;
import com.bellenor.view.activities.CelebrationActivity;
import com.bellenor.view.activities.ChatSettingsActivity;
import com.bellenor.view.activities.ClonePostFlowSelectGroupMembersActivity;
import com.bellenor.view.activities.ClonePostFlowSelectMainOrSubgroupsActivity;
import com.bellenor.view.activities.ClonePostFlowSelectSubgroupsActivity;
import com.bellenor.view.activities.ClonePostFlowSelectTopLevelGroupActivity;
import com.bellenor.view.activities.ComposeHostActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignAddParticipantsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignComposePeriodActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCustomiseThanksEmailActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignNonAdminSelectParticipantsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignSalesQRCodeActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignSelectAdminsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignSelectParticipantsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignSplashActivity;
import com.bellenor.view.adapters.chat.ChatThreadsAdapter;
import com.bellenor.view.fragments.ChatThreadsFragment;
import com.bellenor.view.widgets.ChatMessageImagesView;
import com.bellenor.vm.ChatMessagingViewModel;
import com.stripe.android.payments.bankaccount.di.CollectBankAccountModule;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract;
import com.stripe.android.view.CardWidgetViewModel;

import io.ktor.http.cio.CIOHeaders;
import io.ktor.http.content.CompressedContentKt;
import io.ktor.http.content.OutgoingContent;

import kotlin.jvm.functions.Function0;

public final class SwitchedNoArgFunction implements Function0 {

    public final int kind;
    /**
     * Must match the type named by the case for kind. A null target passes every cast and reaches
     * the static method as null.
     */
    public final Object target;

    /**
     * kind comes second and is not range-checked, so any int is accepted; values outside 0 to 28
     * route to the default.
     */
    public SwitchedNoArgFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 target two distinct BitmapFactoryDecoder classes, one from the
                // coil3 package and one from coil, so their targets are not interchangeable.
                return BitmapFactoryDecoder.a((BitmapFactoryDecoder) this.target);
            case 1:
                return coil.decode.BitmapFactoryDecoder.a((coil.decode.BitmapFactoryDecoder) this.target);
            case 2:
                // Kinds 2 and 3 take library objects, a BottomSheetScaffoldState and CIOHeaders,
                // rather than app screens.
                return BottomSheetScaffoldKt.n((BottomSheetScaffoldState) this.target);
            case 3:
                return CIOHeaders.c((CIOHeaders) this.target);
            // Kinds 4 to 12 take fundraising campaign screens, or classes nested in one of them,
            // as target.
            case 4:
                return CampaignAddParticipantsActivity.readCampaignId((CampaignAddParticipantsActivity) this.target);
            case 5:
                return CampaignComposePeriodActivity.readTemplateExtra((CampaignComposePeriodActivity) this.target);
            case 6:
                return CampaignCustomiseThanksEmailActivity.readDebtorsExtra((CampaignCustomiseThanksEmailActivity) this.target);
            case 7:
                // Kinds 7 and 8 need the nested MemberAdapter and MemberItem instances, not the
                // activity itself.
                return CampaignNonAdminSelectParticipantsActivity.MemberAdapter.createHighlightSpan$lambda$2((CampaignNonAdminSelectParticipantsActivity.MemberAdapter) this.target);
            case 8:
                return CampaignNonAdminSelectParticipantsActivity.MemberItem.collectSubgroupColors$lambda$5((CampaignNonAdminSelectParticipantsActivity.MemberItem) this.target);
            case 9:
                return CampaignSalesQRCodeActivity.imageLoaderFor((CampaignSalesQRCodeActivity) this.target);
            case 10:
                return CampaignSelectAdminsActivity.readPendingSelectedAdmins((CampaignSelectAdminsActivity) this.target);
            case 11:
                return CampaignSelectParticipantsActivity.readPendingSelectedParticipants((CampaignSelectParticipantsActivity) this.target);
            case 12:
                return CampaignSplashActivity.getImageLoader((CampaignSplashActivity) this.target);
            case 13:
                // Kind 13 takes the view model, not an activity.
                return CampaignsViewModel.getFrcDemoVideoIdState((CampaignsViewModel) this.target);
            case 14:
                // Kind 14 needs the nested CardWidgetViewModel.Factory.
                return CardWidgetViewModel.Factory.b((CardWidgetViewModel.Factory) this.target);
            case 15:
                return CelebrationActivity.onCloseRequested$lambda$2((CelebrationActivity) this.target);
            case 16:
                return ChatMessageImagesView.getScreenWidthOf((ChatMessageImagesView) this.target);
            case 17:
                // Kind 17 needs the nested ChatThreadInfo, not the ChatMessagingViewModel itself.
                return ChatMessagingViewModel.ChatThreadInfo.allParticipantIdsOf((ChatMessagingViewModel.ChatThreadInfo) this.target);
            case 18:
                return ChatSettingsActivity.imageLoaderKey((ChatSettingsActivity) this.target);
            case 19:
                // Kinds 19 and 20 take an adapter and a fragment rather than an activity.
                return ChatThreadsAdapter.resolvePickerTextSize((ChatThreadsAdapter) this.target);
            case 20:
                return ChatThreadsFragment.leaveEditMode((ChatThreadsFragment) this.target);
            case 21:
                return ClonePostFlowSelectGroupMembersActivity.getPostFromIntent$lambda$2((ClonePostFlowSelectGroupMembersActivity) this.target);
            case 22:
                return ClonePostFlowSelectMainOrSubgroupsActivity.readParticipantIdFilter((ClonePostFlowSelectMainOrSubgroupsActivity) this.target);
            case 23:
                return ClonePostFlowSelectSubgroupsActivity.getPostFromActivity$lambda$2((ClonePostFlowSelectSubgroupsActivity) this.target);
            case 24:
                return ClonePostFlowSelectTopLevelGroupActivity.getPostFromActivity$lambda$2((ClonePostFlowSelectTopLevelGroupActivity) this.target);
            case 25:
                // Kind 25 passes a CollectBankAccountContract.Args to a method on a different
                // class, CollectBankAccountModule, so the target is the arguments object, not the
                // module.
                return CollectBankAccountModule.a((CollectBankAccountContract.Args) this.target);
            case 26:
                // Kinds 26 and 27 take a schema Column and a paging CommonLimitOffsetImpl.
                return Column.computeLazyValue((Column) this.target);
            case 27:
                return CommonLimitOffsetImpl.a((CommonLimitOffsetImpl) this.target);
            case 28:
                return ComposeHostActivity.resolveStartDestination((ComposeHostActivity) this.target);
            default:
                // Any kind outside 0 to 28, negatives included, lands here and needs an
                // OutgoingContent.ByteArrayContent target.
                return CompressedContentKt.b((OutgoingContent.ByteArrayContent) this.target);
        }
    }
}
