/*
 * Captures three values and a case index, and when called with no arguments runs one of thirty
 * calls chosen by that index, returning its result. Each call receives the three values in its own
 * parameter order. Nothing runs at construction; the captured references are read only when invoke
 * runs, so a value of the wrong class fails only then, at its cast. One class covers very
 * different targets: state-updating UI handlers, repository operations and library functions, each
 * picked by a single integer.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.text.CommonContextMenuAreaKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.paging.PagingState
import androidx.room.BaseRoomConnectionManager

import com.bellenor.compose.components.dialog.dateChangedAndDismiss
import com.bellenor.compose.screens.onAddEmailClicked
import com.bellenor.compose.screens.removeEmailAddress
import com.bellenor.compose.screens.forwardMessageIfPresent
import com.bellenor.compose.screens.onCountryRowSelected
import com.bellenor.compose.screens.selectBusinessStructure
import com.bellenor.compose.screens.clearSelectedFields
import com.bellenor.compose.screens.onboarding.startAccept
import com.bellenor.compose.screens.onboarding.onLogoutClicked
import com.bellenor.sdk.data.datasource.fundraising.CampaignTemplateSourceImpl
import com.bellenor.sdk.data.datasource.fundraising.CampaignThemeSourceImpl
import com.bellenor.sdk.data.paging.chat.ChatMessagesPagingKey
import com.bellenor.sdk.data.paging.chat.ChatMessagesPagingSource
import com.bellenor.sdk.data.repository.BasicGroupRepositoryImpl
import com.bellenor.sdk.data.repository.CampaignRepositoryImpl
import com.bellenor.sdk.data.repository.ChatMessageCoreRepositoryImpl
import com.bellenor.sdk.data.repository.ChatThreadRepositoryImpl
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMsgNum
import com.bellenor.sdk.domain.model.payout.BusinessStructure
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.vm.AcceptTermsViewModel
import com.bellenor.vm.ManageContactPointViewModel
import com.stripe.android.financialconnections.features.common.AccountItemKt
import com.stripe.android.financialconnections.model.PartnerAccount
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.ui.core.cardscan.CardScanLauncher
import com.stripe.android.ui.core.elements.CardDetailsSectionController
import com.stripe.android.ui.core.elements.CardDetailsSectionElementUIKt

import io.intercom.android.nexus.NexusClient
import io.intercom.android.sdk.AppIdentityInjector
import io.intercom.android.sdk.m5.conversation.data.ConversationRepository
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/** Zero-argument callback that forwards its captured values to the call selected by caseIndex. */
public class DispatchThunk3 : Function0<Any?> {
    /**
     * Values 0 through 28 name a call. Any other value runs the
     * DefaultPaymentMethodVerticalLayoutInteractor.Companion.e fallback.
     */
    public final val caseIndex: Int
    /**
     * Typed Any? since each branch casts them to different types. Field names are not call
     * positions: branches 20, 21, 22 and 28 pass thirdArg second and secondArg third.
     */
    public final val firstArg: Any?
    public final val secondArg: Any?
    public final val thirdArg: Any?
    public constructor(firstArg: Any?, caseIndex: Int, secondArg: Any?, thirdArg: Any?) {
        // Stores each parameter straight into the same-named field, and every branch except 20,
        // 21, 22 and 28 passes the fields in this first, second, third order.
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }
    /**
     * Takes values as first, third, second, the order branches 20, 21, 22 and 28 pass them. It
     * requires secondArg to be a MutableState, which each of those branches casts it to. For
     * example, (onPick, onDismiss, state, 20) runs dateChangedAndDismiss(onPick, onDismiss,
     * state).
     */
    public constructor(firstArg: Any?, thirdArg: Any?, secondArg: MutableState<*>?, testIndex: Int) {
        this.caseIndex = testIndex
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.secondArg = secondArg
    }
    /**
     * Every branch returns the called function's result directly as Any?. A non-null value of the
     * wrong class throws ClassCastException here, while nulls pass through the nullable casts to
     * the callee.
     */
    public override fun invoke(): Any? {
        var thirdArgLocal: Any? = this.thirdArg
        var secondArgLocal: Any? = this.secondArg
        var firstArgLocal: Any? = this.firstArg
        return when(this.caseIndex) {
            // Branches 0 and 1 both end with a MutableState then a State, after a view model in 0
            // and a CoroutineScope in 1.
            0-> startAccept(
                  firstArgLocal as AcceptTermsViewModel?,
                  secondArgLocal as MutableState<*>?,
                  thirdArgLocal as State<*>?,
                )
            1-> onLogoutClicked(
                  firstArgLocal as CoroutineScope?,
                  secondArgLocal as MutableState<*>?,
                  thirdArgLocal as State<*>?,
                )
            2-> AccountItemKt.a(
                  firstArgLocal as View?,
                  secondArgLocal as Function1<Any?, *>?,
                  thirdArgLocal as PartnerAccount?,
                )
            // Branches 3 and 4 both end with an Application. In 3 secondArg is a String; in 4 it
            // is an AppIdentityInjector instance.
            3-> AppIdentityInjector.c(
                  firstArgLocal as String?,
                  secondArgLocal as String?,
                  thirdArgLocal as Application?,
                )
            4-> AppIdentityInjector.b(
                  firstArgLocal as String?,
                  secondArgLocal as AppIdentityInjector?,
                  thirdArgLocal as Application?,
                )
            // thirdArg must be a Ref.IntRef, a mutable box, so a change the callee makes to it is
            // seen by every other holder of that box.
            5-> AwaiterQueue.a(
                  firstArgLocal as AwaiterQueue.Awaiter?,
                  secondArgLocal as AwaiterQueue?,
                  thirdArgLocal as Ref.IntRef?,
                )
            6-> BaseRoomConnectionManager.DriverWrapper.a(
                  firstArgLocal as BaseRoomConnectionManager?,
                  secondArgLocal as BaseRoomConnectionManager.DriverWrapper?,
                  thirdArgLocal as String?,
                )
            // In branches 7, 10, 11, 15 and 16 the repository or source instance is firstArg. In
            // 9, 13 and 17 it is secondArg, with firstArg holding a String, ChatMessage or Set.
            7-> BasicGroupRepositoryImpl.queryDbGroupWithRelations(
                  firstArgLocal as BasicGroupRepositoryImpl?,
                  secondArgLocal as String?,
                  thirdArgLocal as Set<*>?,
                )
            8-> BringIntoViewResponderNode.a(
                  firstArgLocal as BringIntoViewResponderNode?,
                  secondArgLocal as LayoutCoordinates?,
                  thirdArgLocal as Function0<*>?,
                )
            // firstArg is the String and secondArg the repository, the reverse of branches 10 and
            // 11.
            9-> CampaignRepositoryImpl.replacePendingApprovalCampaigns(
                  firstArgLocal as String?,
                  secondArgLocal as CampaignRepositoryImpl?,
                  thirdArgLocal as List<*>?,
                )
            10-> CampaignTemplateSourceImpl.replaceLocalTemplates(
                  firstArgLocal as CampaignTemplateSourceImpl?,
                  secondArgLocal as String?,
                  thirdArgLocal as List<*>?,
                )
            11-> CampaignThemeSourceImpl.replaceLocalThemes(
                  firstArgLocal as CampaignThemeSourceImpl?,
                  secondArgLocal as String?,
                  thirdArgLocal as List<*>?,
                )
            12-> CardDetailsSectionElementUIKt.a(
                  firstArgLocal as CardDetailsSectionController?,
                  secondArgLocal as CardScanLauncher?,
                  thirdArgLocal as Context?,
                )
            13-> ChatMessageCoreRepositoryImpl.upsertScheduledMessage(
                  firstArgLocal as ChatMessage?,
                  secondArgLocal as ChatMessageCoreRepositoryImpl?,
                  thirdArgLocal as String?,
                )
            // All three values are cast to paging types. The cast checks only that firstArg is a
            // PagingState, not its generic arguments.
            14-> ChatMessagesPagingSource.describeRefreshKey(
                  firstArgLocal as PagingState<*, *>?,
                  secondArgLocal as ChatMsgNum?,
                  thirdArgLocal as ChatMessagesPagingKey?,
                )
            15-> ChatThreadRepositoryImpl.refreshReadInfoInTransaction(
                  firstArgLocal as ChatThreadRepositoryImpl?,
                  secondArgLocal as String?,
                  thirdArgLocal as Map<*, *>?,
                )
            16-> ChatThreadRepositoryImpl.leaveThreadInTransaction(
                  firstArgLocal as ChatThreadRepositoryImpl?,
                  secondArgLocal as String?,
                  thirdArgLocal as String?,
                )
            // thirdArg must be a HashSet specifically, while firstArg only needs to be a Set.
            17-> ChatThreadRepositoryImpl.archiveThreadsInTransaction(
                  firstArgLocal as Set<*>?,
                  secondArgLocal as ChatThreadRepositoryImpl?,
                  thirdArgLocal as HashSet<*>?,
                )
            // Branches 18 and 19 differ only in the third value: a TextFieldSelectionManager in 18
            // and a TextFieldSelectionState in 19.
            18-> CommonContextMenuAreaKt.c(
                  firstArgLocal as CoroutineScope?,
                  secondArgLocal as MutableState<*>?,
                  thirdArgLocal as TextFieldSelectionManager?,
                )
            19-> CommonContextMenuAreaKt.i(
                  firstArgLocal as CoroutineScope?,
                  secondArgLocal as MutableState<*>?,
                  thirdArgLocal as TextFieldSelectionState?,
                )
            // Field order switches here: this branch and 21, 22 and 28 pass thirdArg before
            // secondArg, which is cast to a MutableState.
            20-> dateChangedAndDismiss(
                  firstArgLocal as Function1<Any?, *>?,
                  thirdArgLocal as Function0<*>?,
                  secondArgLocal as MutableState<*>?,
                )
            21-> onAddEmailClicked(
                  firstArgLocal as List<*>?,
                  thirdArgLocal as Function0<*>?,
                  secondArgLocal as MutableState<*>?,
                )
            22-> removeEmailAddress(
                  firstArgLocal as ManageContactPointViewModel?,
                  thirdArgLocal as StartStopCallback?,
                  secondArgLocal as MutableState<*>?,
                )
            23-> ConversationKebabKt.b(
                  firstArgLocal as Function1<Any?, *>?,
                  secondArgLocal as HeaderMenuItem?,
                  thirdArgLocal as Function1<Any?, *>?,
                )
            // firstArg must be a NexusClient and thirdArg a CoroutineScope, with the repository
            // instance in the middle.
            24-> ConversationRepository.a(
                  firstArgLocal as NexusClient?,
                  secondArgLocal as ConversationRepository?,
                  thirdArgLocal as CoroutineScope?,
                )
            // Takes an Activity and a Context as separate values, and nothing here requires them
            // to be the same object.
            25-> forwardMessageIfPresent(
                  firstArgLocal as Activity?,
                  secondArgLocal as Context?,
                  thirdArgLocal as ManagedActivityResultLauncher<*, *>?,
                )
            // Branches 26 and 27 both pass two MutableState values in field order, after a
            // callback in 26 and a BusinessStructure in 27.
            26-> onCountryRowSelected(
                  firstArgLocal as Function1<Any?, *>?,
                  secondArgLocal as MutableState<*>?,
                  thirdArgLocal as MutableState<*>?,
                )
            27-> selectBusinessStructure(
                  firstArgLocal as BusinessStructure?,
                  secondArgLocal as MutableState<*>?,
                  thirdArgLocal as MutableState<*>?,
                )
            28-> clearSelectedFields(
                  firstArgLocal as UiEditingPayoutAccount?,
                  thirdArgLocal as Function1<Any?, *>?,
                  secondArgLocal as MutableState<*>?,
                )
        else -> {
                // Fallback for every index outside 0 to 28, so a wrong index still runs this call.
                // It throws ClassCastException if a non-null value is not a BaseSheetViewModel,
                // PaymentMethodMetadata or CustomerStateHolder.
                DefaultPaymentMethodVerticalLayoutInteractor.Companion.e(
                  firstArgLocal as BaseSheetViewModel?,
                  secondArgLocal as PaymentMethodMetadata?,
                  thirdArgLocal as CustomerStateHolder?,
                )
            }
        }
    }
}
