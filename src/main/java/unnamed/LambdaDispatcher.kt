/*
 * Adapts many different four-argument functions to one single-argument function type. Each
 * instance holds three captured values plus an integer kind. When invoked, it casts those values
 * and its argument to the types the chosen target expects, calls the target and returns its
 * result. The instance keeps no state beyond these read-only fields, so it can be invoked any
 * number of times, and each call recasts the same captured objects. The suppression covers the
 * generic casts below. The runtime checks these only against the erased class, for example
 * Function1 rather than Function1<Boolean, Unit>, so a mismatched type parameter fails only later,
 * inside the callee.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.view.View

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.DrawerKt
import androidx.compose.material.DrawerState
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.DragHandleColors
import androidx.compose.material3.DragHandleKt
import androidx.compose.material3.DragHandleShapes
import androidx.compose.material3.EnterAlwaysSearchBarScrollBehavior
import androidx.compose.material3.TooltipState
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt
import androidx.compose.material3.internal.BasicTooltipKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.viewinterop.AndroidViewBindingKt
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.RecyclerView
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

import com.bellenor.compose.components.onAddressComponentChanged
import com.bellenor.compose.screens.copyAccountWithCountry
import com.bellenor.compose.screens.deleteMemberField
import com.bellenor.compose.screens.onPayoutAccountCreateFailed
import com.bellenor.compose.screens.updateEmailValue
import com.bellenor.compose.screens.onboarding.onRegistrationSucceeded
import com.bellenor.db.schema.generated.tables.DirtyEntitiesTable
import com.bellenor.db.schema.type.DirtyEntityType
import com.bellenor.model.dao.DirtyEntityDao
import com.bellenor.sdk.ChatMessageDao_Impl
import com.bellenor.sdk.domain.model.auth.RegistrationRequest
import com.bellenor.sdk.domain.model.auth.RegistrationResponse
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount
import com.bellenor.sdk.ui.viewmodel.group.GroupMemberFieldViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.view.activities.fundraising.campaign.CampaignCompletedListActivity
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity
import com.bellenor.view.adapters.fundraising.campaign.CampaignsPagingAdapter
import com.bellenor.view.dialogs.ActionDialog
import com.bellenor.vm.OnboardingViewModel
import com.stripe.android.common.taptoadd.DefaultTapToAddCollectionHandler
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.payments.core.analytics.ErrorReporter
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import com.stripe.android.paymentsheet.ui.DefaultAddPaymentMethodInteractor
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState
import com.stripe.stripeterminal.external.callable.Cancelable

import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.navigation.ConversationDestinationKt

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Single-argument lambda that forwards its three captured values and the
 * invocation argument to the function selected by [kind].
 */
class LambdaDispatcher(
    val firstArg: Any?,
    val kind: Int,
    val secondArg: Any?,
    val thirdArg: Any?,
) : (Any?) -> Any? {
    /**
     * Target for kind 0, kept as its own method but wired like the inline branches: the three
     * captured values go first in field order, and the invocation argument, which must be a
     * Throwable, goes last.
     */
    private fun onTapToAddCollectionFailed(input: Any?): Any? = DefaultTapToAddCollectionHandler.a(
        firstArg as Cancelable,
        secondArg as DefaultTapToAddCollectionHandler,
        thirdArg as ErrorReporter.UnexpectedErrorEvent,
        input as Throwable,
    )

    /**
     * Chooses the target by kind and returns whatever it returns, Unit included. The invocation
     * argument is always passed last. For example, LambdaDispatcher(owner, 1, onChange, onDispose)
     * invoked with a DisposableEffectScope calls the kind 1 target as (owner, onChange, onDispose,
     * scope), because kind is the second constructor parameter. Any kind outside 0 to 28, negative
     * ones included, falls to the else branch, which expects a Function0<Float>, two animation
     * specs and a List. A value of the wrong class, or null cast to a non-null type, throws before
     * the target runs.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> onTapToAddCollectionFailed(input)

        // The invocation argument must be a DisposableEffectScope, as in kind 15, while the
        // Boolean callback and the no-argument callback are fixed at construction.
        1 -> AccessibilityServiceStateProvider_androidKt.b(
            firstArg as LifecycleOwner,
            secondArg as Function1<Boolean, Unit>,
            thirdArg as Function0<Unit>,
            input as DisposableEffectScope,
        )

        // The state and its payload are captured once, while the LazyListScope is supplied on each
        // invocation. The Function1 is checked only as a Function1.
        2 -> AccountPickerScreenKt.n(
            firstArg as AccountPickerState,
            secondArg as AccountPickerState.Payload,
            thirdArg as Function1<Any?, Unit>,
            input as LazyListScope,
        )

        // Captures a coroutine scope, the bottom sheet state and the activity instance itself. The
        // value passed at invocation must be an AddressLauncherResult.
        3 -> AddressElementActivity.x(
            firstArg as CoroutineScope,
            secondArg as StripeBottomSheetState,
            thirdArg as AddressElementActivity,
            input as AddressLauncherResult,
        )

        // Unlike most branches, the captured Function1 comes first and the Context third. The View
        // arrives as the invocation argument.
        4 -> AndroidViewBindingKt.b(
            firstArg as Function1<Any?, Unit>,
            secondArg as Fragment,
            thirdArg as Context,
            input as View,
        )

        // Kinds 5 and 6 share one shape: two Ref.FloatRef holders around an app bar state, with an
        // AnimationScope as input. The same Ref instances are passed on every call, so anything
        // the target writes into them stays visible to later calls and to whoever built this
        // dispatcher.
        5 -> AppBarKt.x(
            firstArg as Ref.FloatRef,
            secondArg as TopAppBarState,
            thirdArg as Ref.FloatRef,
            input as AnimationScope<*, *>,
        )

        // Same wiring as kind 5, except that the state must be a BottomAppBarState rather than a
        // TopAppBarState.
        6 -> AppBarKt.e(
            firstArg as Ref.FloatRef,
            secondArg as BottomAppBarState,
            thirdArg as Ref.FloatRef,
            input as AnimationScope<*, *>,
        )

        // The two Strings and the argument array are fixed at construction, while the database is
        // supplied by the caller at each invocation.
        7 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.e(
            firstArg as String,
            secondArg as String,
            thirdArg as Array<Any?>,
            input as SupportSQLiteDatabase,
        )

        // Two MutableState<Int?> holders travel with the value callback and, as their type
        // permits, may hold null. The new TextFieldValue is the input.
        8 -> BasicTextFieldKt.t(
            firstArg as Function1<TextFieldValue, Unit>,
            secondArg as MutableState<Int?>,
            thirdArg as MutableState<Int?>,
            input as TextFieldValue,
        )

        // Kinds 9 and 10 match in shape but target different classes. This one uses the imported
        // material3 internal BasicTooltipKt with a TooltipState. The next names the foundation
        // class in full to avoid the import clash and takes a BasicTooltipState.
        9 -> BasicTooltipKt.d(
            firstArg as String,
            secondArg as CoroutineScope,
            thirdArg as TooltipState,
            input as SemanticsPropertyReceiver,
        )

        10 -> androidx.compose.foundation.BasicTooltipKt.c(
            firstArg as String,
            secondArg as CoroutineScope,
            thirdArg as BasicTooltipState,
            input as SemanticsPropertyReceiver,
        )

        // The same Ref.BooleanRef is passed on every load-state change, so any change the target
        // makes to it persists into the next call.
        11 -> CampaignCompletedListActivity.onLoadStateChanged(
            firstArg as CampaignsPagingAdapter,
            secondArg as Ref.BooleanRef,
            thirdArg as RecyclerView,
            input as CombinedLoadStates,
        )

        // The input must be Unit itself; any other value makes the cast throw.
        12 -> CampaignPageActivity.onActionDialogResult(
            firstArg as ActionDialog,
            secondArg as CampaignPageActivity,
            thirdArg as Runnable,
            input as Unit,
        )

        // The DAO instance is passed as an ordinary first argument, alongside two
        // ChatMessageStatus values. The SQLiteConnection comes from the invocation.
        13 -> ChatMessageDao_Impl.updateStatus(
            firstArg as ChatMessageDao_Impl,
            secondArg as ChatMessageStatus,
            thirdArg as ChatMessageStatus,
            input as SQLiteConnection,
        )

        // Fields are read-only, so every call passes the Address captured at construction, never a
        // newer one, together with the changed String.
        14 -> onAddressComponentChanged(
            firstArg as Address.Component,
            secondArg as Function1<Address, Unit>,
            thirdArg as Address,
            input as String,
        )

        15 -> ConversationDestinationKt.b(
            firstArg as LifecycleOwner,
            secondArg as ConversationViewModel,
            thirdArg as Context,
            input as DisposableEffectScope,
        )

        // The text state, value and offset mapping are fixed at construction, while the DrawScope
        // is supplied per call.
        16 -> CoreTextFieldKt.g(
            firstArg as LegacyTextFieldState,
            secondArg as TextFieldValue,
            thirdArg as OffsetMapping,
            input as DrawScope,
        )

        // The State<Boolean> is passed as the holder, not its current value, so the target reads
        // it at call time.
        17 -> onRegistrationSucceeded(
            firstArg as OnboardingViewModel,
            secondArg as RegistrationRequest,
            thirdArg as State<Boolean>,
            input as RegistrationResponse,
        )

        18 -> copyAccountWithCountry(
            firstArg as PayoutCountry,
            secondArg as String,
            thirdArg as MutableState<UiEditingPayoutAccount>,
            input as UiEditingPayoutAccount,
        )

        // Both MutableState<String> holders and the State<Boolean> are passed as objects, so any
        // update the target makes lands in the same holders the caller observes.
        19 -> updateEmailValue(
            firstArg as State<Boolean>,
            secondArg as MutableState<String>,
            thirdArg as MutableState<String>,
            input as String,
        )

        // The two State<Int?> values are passed as holders and may contain null. The Throwable is
        // the input.
        20 -> onPayoutAccountCreateFailed(
            firstArg as Context,
            secondArg as State<Int?>,
            thirdArg as State<Int?>,
            input as Throwable,
        )

        // This is the only branch whose input is cast to a nullable type, so invoking it with null
        // passes the cast and null is handed on.
        21 -> DefaultAddPaymentMethodInteractor.Companion.b(
            firstArg as BaseSheetViewModel,
            secondArg as PaymentMethodMetadata,
            thirdArg as BankFormInteractor,
            input as String?,
        )

        22 -> DefaultTextContextMenuDropdownProvider_androidKt.j(
            firstArg as TextContextMenuData,
            secondArg as Context,
            thirdArg as TextContextMenuSession,
            input as ContextMenuScope,
        )

        // The DAO is passed explicitly as the first argument. The String and entity type are
        // captured, and the table arrives at invocation.
        23 -> DirtyEntityDao.deleteCondition(
            firstArg as DirtyEntityDao,
            secondArg as String,
            thirdArg as DirtyEntityType,
            input as DirtyEntitiesTable,
        )

        // Kinds 24 and 25 share the State<Float> and MutableState<Boolean> but differ in the first
        // value and the input: shapes with a GraphicsLayerScope here, colors with a DrawScope
        // next.
        24 -> DragHandleKt.b(
            firstArg as DragHandleShapes,
            secondArg as State<Float>,
            thirdArg as MutableState<Boolean>,
            input as GraphicsLayerScope,
        )

        25 -> DragHandleKt.a(
            firstArg as DragHandleColors,
            secondArg as State<Float>,
            thirdArg as MutableState<Boolean>,
            input as DrawScope,
        )

        // Kinds 26 and 27 are identical except for the state class, DrawerState here and
        // BottomDrawerState next. Both take a String first and a SemanticsPropertyReceiver as
        // input.
        26 -> DrawerKt.E(
            firstArg as String,
            secondArg as DrawerState,
            thirdArg as CoroutineScope,
            input as SemanticsPropertyReceiver,
        )

        27 -> DrawerKt.D(
            firstArg as String,
            secondArg as BottomDrawerState,
            thirdArg as CoroutineScope,
            input as SemanticsPropertyReceiver,
        )

        // The Function0<Unit> is handed on without being invoked by this class. The input must be
        // a StartStopCallback.
        28 -> deleteMemberField(
            firstArg as GroupMemberFieldViewModel,
            secondArg as String,
            thirdArg as Function0<Unit>,
            input as StartStopCallback,
        )

        else -> EnterAlwaysSearchBarScrollBehavior.Companion.a(
            firstArg as Function0<Float>,
            secondArg as AnimationSpec<Float>,
            thirdArg as DecayAnimationSpec<Float>,
            input as List<Any?>,
        )
    }
}
