/*
 * Packs thirty two-argument callbacks into one Function2 class. Each instance stores a receiver
 * object and a kind, and invoke(first, second) casts the stored receiver and both arguments to the
 * types the chosen target expects before calling that static helper. The receiver is fixed at
 * construction while the two arguments arrive with each call, so one instance can be invoked
 * repeatedly with fresh arguments against the same bound object. The cast types depend entirely on
 * kind, so a caller must pair each kind with a receiver and arguments of the matching classes.
 */
package unnamed;

import androidx.compose.foundation.draganddrop.DragAndDropSourceNode;
import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import com.bellenor.compose.components.MainTabTopBarKt;
import com.bellenor.compose.screens.GroupPushSettingsOverviewScreenKt;
import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.compose.screens.membership.GroupsInCommonScreenKt;
import com.bellenor.compose.screens.onboarding.InputGroupNameScreenKt;
import com.bellenor.db.schema.generated.tables.GroupPayoutAccountsTable;
import com.bellenor.ktsql.dsl.AssignmentsBuilder;
import com.bellenor.model.entities.MembershipRequest;
import com.bellenor.model.pojo.InternalPromotion;
import com.bellenor.model.pojo.ServerControlledButton;
import com.bellenor.paging.LimitOffsetPagingSource;
import com.bellenor.sdk.data.database.GroupPayoutAccountDaoImpl;
import com.bellenor.sdk.data.database.model.DbGroupPayoutAccount;
import com.bellenor.sdk.domain.model.Avatar;
import com.bellenor.sdk.domain.model.group.OrganizationType;
import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryWithFieldsDefViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.util.DataState;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.view.activities.GroupMembersActivity;
import com.bellenor.view.fragments.HomeFragment;
import com.bellenor.view.fragments.HomeBellenorPagingFragment;
import com.bellenor.vm.GroupPushSettingsSummary;
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.exception.AccountLoadError;
import com.stripe.android.financialconnections.exception.AccountNoneEligibleForPaymentMethodError;
import com.stripe.android.financialconnections.exception.AccountNumberRetrievalError;
import com.stripe.android.financialconnections.exception.InstitutionPlannedDowntimeError;
import com.stripe.android.financialconnections.exception.InstitutionUnplannedDowntimeError;
import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.financialconnections.features.error.ErrorScreenKt;
import com.stripe.android.financialconnections.features.error.ErrorState;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerViewModel;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryPreviewParameterProvider;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt;
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;
import com.stripe.android.link.LinkController;
import com.stripe.android.link.LinkControllerInteractor;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.paymentelement.embedded.content.EmbeddedContent;
import com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.future.FutureKt;

public final class Function2Dispatcher2 implements Function2 {

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Object receiver = this.receiver;
        // Kinds 0 through 28 map to explicit cases; kind 29 and any other value, negative
        // included, go to the default ManualEntryScreenKt.u call.
        switch (kind) {
            case 0:
                // Here the stored receiver is the data object and the call supplies a Composer
                // then an Integer; the same pattern recurs in kinds 2, 4 to 10, 14, 16, 17, 19,
                // 21, 23, 26, 27 and the default branch.
                return DefaultTextContextMenuDropdownProvider_androidKt.c((TextContextMenuItem) receiver, (Composer) first, (Integer) second);
            case 1:
                // Kind 1 binds the drag-and-drop source node and forwards the transfer scope and
                // an Offset from the call.
                return DragAndDropSourceNode.a((DragAndDropSourceNode) receiver, (DragAndDropStartTransferScope) first, (Offset) second);
            case 2:
                return EmbeddedContent.a((EmbeddedContent) receiver, (Composer) first, (Integer) second);
            case 3:
                return EmbeddedFormInteractorFactory.d((EmbeddedFormInteractorFactory) receiver, (ResolvableString) first, (Boolean) second);
            case 4:
                return ErrorContentKt.l((AccountNumberRetrievalError) receiver, (Composer) first, (Integer) second);
            case 5:
                return ErrorContentKt.d((AccountLoadError) receiver, (Composer) first, (Integer) second);
            case 6:
                return ErrorContentKt.g((InstitutionPlannedDowntimeError) receiver, (Composer) first, (Integer) second);
            case 7:
                return ErrorContentKt.e((InstitutionUnplannedDowntimeError) receiver, (Composer) first, (Integer) second);
            case 8:
                return ErrorContentKt.i((AccountNoneEligibleForPaymentMethodError) receiver, (Composer) first, (Integer) second);
            case 9:
                return ErrorScreenKt.b((ErrorState) receiver, (Composer) first, (Integer) second);
            case 10:
                return FinancialConnectionsSheetNativeActivity.y((FinancialConnectionsSheetNativeActivity) receiver, (Composer) first, (Integer) second);
            case 11:
                // Kind 11 passes the first argument without any cast, so any object is accepted
                // there, while the second must be a Throwable or null and the receiver a
                // CompletableDeferred.
                return FutureKt.c((CompletableDeferred) receiver, first, (Throwable) second);
            case 12:
                // Kind 12 binds the activity and forwards a MembershipRequest plus a Boolean from
                // the call.
                return GroupMembersActivity.handleMembershipRequest((GroupMembersActivity) receiver, (MembershipRequest) first, (Boolean) second);
            case 13:
                // Unlike the other app cases, the bound object here is a database record rather
                // than a screen, fragment or view model; the assignments builder and table arrive
                // with each call.
                return GroupPayoutAccountDaoImpl.assignPayoutAccount((DbGroupPayoutAccount) receiver, (AssignmentsBuilder) first, (GroupPayoutAccountsTable) second);
            case 14:
                return GroupPushSettingsOverviewScreenKt.pushSettingsItemContent((GroupPushSettingsSummary.Item) receiver, (Composer) first, (Integer) second);
            case 15:
                // Kinds 15 and 28 both bind a view model and take a StartStopCallback as the
                // second argument, paired with a MediaInfo for kind 15 and a List for kind 28.
                return GroupSettingsScreenKt.setGroupMedia((GroupViewModel) receiver, (MediaInfo) first, (StartStopCallback) second);
            case 16:
                return GroupsInCommonScreenKt.groupsInCommonContent((DataState) receiver, (Composer) first, (Integer) second);
            case 17:
                return HomeFragment.homeContent((HomeFragment) receiver, (Composer) first, (Integer) second);
            case 18:
                // Kind 18 forwards the advert and the server-controlled button from the call to
                // the bound fragment.
                return HomeBellenorPagingFragment.onAdvertButtonClick((HomeBellenorPagingFragment) receiver, (InternalPromotion.Advert) first, (ServerControlledButton) second);
            case 19:
                return InputGroupNameScreenKt.organizationTypeContent((OrganizationType) receiver, (Composer) first, (Integer) second);
            case 20:
                // Kinds 20 and 24 bind a value object rather than a component and receive state
                // objects per call: an institution with picker state and an Async, and a
                // payment-method type with a LinkAccount and interactor state.
                return InstitutionPickerViewModel.b((FinancialConnectionsInstitution) receiver, (InstitutionPickerState) first, (Async) second);
            case 21:
                return IntentConfirmationChallengeActivity.v((IntentConfirmationChallengeActivity) receiver, (Composer) first, (Integer) second);
            case 22:
                // Kind 22 binds the paging source and forwards the two Integer arguments to
                // loadPage in the order first, second.
                return LimitOffsetPagingSource.loadPage((LimitOffsetPagingSource) receiver, (Integer) first, (Integer) second);
            case 23:
                return LinkAccountPickerScreenKt.o((LinkAccountPickerState) receiver, (Composer) first, (Integer) second);
            case 24:
                return LinkControllerInteractor.h((LinkController.PaymentMethodType) receiver, (LinkAccount) first, (LinkControllerInteractor.State) second);
            case 25:
                // Kind 25 binds a TextDragObserver and forwards a pointer change and an Offset.
                return LongPressTextDragObserverKt.a((TextDragObserver) receiver, (PointerInputChange) first, (Offset) second);
            case 26:
                return MainTabTopBarKt.avatarContent((Avatar) receiver, (Composer) first, (Integer) second);
            case 27:
                return ManageActivity.B((ManageNavigator.Screen) receiver, (Composer) first, (Integer) second);
            case 28:
                return ManageMemberFieldsScreenKt.saveMemberFields((GroupSummaryWithFieldsDefViewModel) receiver, (List) first, (StartStopCallback) second);
            // Kind 29 and any kind not matched above reach this branch, so a wrong kind ends in a
            // preview-state cast rather than an explicit error.
            default:
                return ManualEntryScreenKt.u((ManualEntryPreviewParameterProvider.PreviewState) receiver, (Composer) first, (Integer) second);
        }
    }

    /**
     * Arguments come as receiver then kind, the reverse of the field declaration order; neither
     * value is validated.
     */
    public Function2Dispatcher2(Object receiver, int kind) {
        super();
        this.kind = kind;
        this.receiver = receiver;
    }

    /**
     * Both fields are final, so an instance's target and bound object are fixed for its lifetime.
     */
    public final int kind;
    public final Object receiver;
}
