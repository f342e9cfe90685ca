/*
 * Packs many unrelated one-argument calls into a single Function1 type with thirty branches: one
 * for each case number from 0 to 28, plus a fallback. Each instance is built with a case number
 * and three captured values, which never change afterwards. invoke casts those captures to the
 * types its branch expects. It then forwards them with the invoke argument to one target and
 * returns that target's result. The slot order in which captures are handed on differs between
 * branches, so whoever constructs an instance must put each value in the slot its branch reads.
 */
package unnamed

import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.a
import androidx.compose.foundation.text.input.internal.selection.d
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.c
import androidx.compose.foundation.text.selection.g
import androidx.compose.foundation.text.selection.i
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.unit.Density
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.navigation.NavController
import androidx.sqlite.SQLiteConnection
import com.google.android.gms.tasks.TaskCompletionSource
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.nav.onExistingMemberSelected
import com.bellenor.compose.screens.addPollOptionItems
import com.bellenor.compose.screens.buildCalendarList
import com.bellenor.compose.screens.lazyListContent
import com.bellenor.compose.screens.timezoneListContent
import com.bellenor.sdk.PostDao_Impl
import com.bellenor.sdk.BellenorDao_Impl
import com.bellenor.sdk.VideoBundleDao_Impl
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.video.VideoBundleState
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.squareup.kotlinpoet.CodeWriter
import com.squareup.kotlinpoet.ParameterSpec
import com.squareup.kotlinpoet.TypeSpec
import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.paymentdatacollection.ach.b
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// Function1 holding up to three captured values; invoke dispatches on caseId to the
// matching call, passing the captures together with the argument.
class SwitchFunction : Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke; 0 to 28 each pick their own, and every other value, negatives
     * included, falls to the fallback that calls VideoBundleDao_Impl.updateStateById.
     */
    val caseId: Int
    /**
     * The captures are untyped here and cast only inside invoke, so a wrong type, or null where a
     * branch casts to a non-null type, fails when invoke runs rather than at construction.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?

    constructor(firstArg: String, secondArg: SearchBarState, thirdArg: String) {
        // Always selects case 3, whose branch reads firstArg and thirdArg as String and secondArg
        // as SearchBarState, matching these parameter types.
        this.caseId = 3
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * p is cast per branch as well: a LazyListScope in cases 2, 4, 5 and 6, an SQLiteConnection in
     * the DAO cases, a Result in 12 and 13. Case 25 is the only branch that passes p on uncast, so
     * only there can a null argument reach the target.
     */
    override fun invoke(`p`: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (caseId) {
            // Most branches pass the captures as firstArg, thirdArg, secondArg, then p; case 0
            // follows that with two Strings ahead of the PostDao_Impl.
            0 -> PostDao_Impl.runGetPostRespondentsForPayment(
                firstArg as String, thirdArg as String, secondArg as PostDao_Impl, p as androidx.sqlite.SQLiteConnection)
            // Case 1, like 10, 11 and the fallback, uses thirdArg, secondArg, firstArg instead, so
            // firstArg holds the String and secondArg the DAO.
            1 -> PostDao_Impl.runUpdatePaymentResponse(
                thirdArg as PaymentResponseType, secondArg as PostDao_Impl, firstArg as String, p as androidx.sqlite.SQLiteConnection)
            // Cases 2, 4 and 5 share one shape: a List in firstArg, a Function1 in secondArg and a
            // per-case value in thirdArg, applied to the given LazyListScope.
            2 -> addPollOptionItems(
                firstArg as List<*>, thirdArg as PollPost, secondArg as Function1<*, *>, p as androidx.compose.foundation.lazy.LazyListScope)
            // Case 3 is the only branch keeping the slot order firstArg, secondArg, thirdArg.
            3 -> SearchBarDefaults.h(
                firstArg as String, secondArg as SearchBarState, thirdArg as String, p as SemanticsPropertyReceiver)
            4 -> lazyListContent(
                firstArg as List<*>, thirdArg as androidx.compose.runtime.MutableIntState, secondArg as Function1<*, *>, p as androidx.compose.foundation.lazy.LazyListScope)
            5 -> buildCalendarList(
                firstArg as List<*>, thirdArg as androidx.compose.runtime.MutableState<*>, secondArg as Function1<*, *>, p as androidx.compose.foundation.lazy.LazyListScope)
            6 -> timezoneListContent(
                firstArg as State<*>, thirdArg as State<*>, secondArg as StartStopCallback, p as androidx.compose.foundation.lazy.LazyListScope)
            7 -> c(
                firstArg as MouseSelectionObserver, thirdArg as SelectionAdjustment, secondArg as Ref.BooleanRef, p as androidx.compose.ui.input.pointer.PointerInputChange)
            // Case 8 is the only branch taking a Boolean argument; a null or non-Boolean p fails
            // the cast.
            8 -> onExistingMemberSelected(
                firstArg as NavController, thirdArg as BellenorRoute.SignupGroupFlowExistingMembers, secondArg as SignupGroupFlowViewModel, p as Boolean)
            9 -> BellenorDao_Impl.queryBellenorCommentThread(
                firstArg as String, thirdArg as String, secondArg as BellenorDao_Impl, p as androidx.sqlite.SQLiteConnection)
            // Cases 10 and 11 take the DAO from thirdArg and the enum from secondArg, while case 9
            // takes its DAO from secondArg.
            10 -> BellenorDao_Impl.updateAnswerAsHost2(
                thirdArg as BellenorDao_Impl, secondArg as BellenorHostAnswerType, firstArg as String, p as androidx.sqlite.SQLiteConnection)
            11 -> BellenorDao_Impl.disableAutoReminderIfNeeded2(
                thirdArg as BellenorDao_Impl, secondArg as AutoReminderType, firstArg as String, p as androidx.sqlite.SQLiteConnection)
            // Cases 12 and 13 both take a Result but keep the StripeApiRepository in different
            // slots: firstArg in case 12, thirdArg in case 13.
            12 -> com.stripe.android.networking.StripeApiRepository.P(
                firstArg as StripeApiRepository, thirdArg as ConfirmSetupIntentParams, secondArg as ApiRequest.Options, p as Result<*>)
            13 -> com.stripe.android.networking.StripeApiRepository.i(
                firstArg as ConfirmPaymentIntentParams, thirdArg as StripeApiRepository, secondArg as ApiRequest.Options, p as Result<*>)
            // Case 14 passes the invoke argument first, ahead of all three captures.
            14 ->
                SwipeToDismissBoxState.Companion.a(p as SwipeToDismissBoxValue, firstArg as Density, thirdArg as Function1<*, *>, secondArg as Function1<*, *>)
            // Case 15 expects a Throwable as the argument.
            15 -> kotlinx.coroutines.tasks.a(
                firstArg as com.google.android.gms.tasks.CancellationTokenSource, thirdArg as Deferred<*>, secondArg as TaskCompletionSource<*>, p as Throwable)
            16 -> io.intercom.android.sdk.views.compose.g(
                firstArg as AttributeData, thirdArg as MutableState<*>, secondArg as MutableState<*>, p as String)
            17 -> TextFieldDelegate.Companion.a(
                firstArg as EditProcessor, thirdArg as Function1<*, *>, secondArg as Ref.ObjectRef<*>, p as List<*>)
            18 -> androidx.compose.material3.internal.i(
                firstArg as TextFieldLabelPosition, thirdArg as State<*>, secondArg as MutableState<*>, p as Size)
            19 -> TextFieldKeyInput.g(
                firstArg as KeyCommand, thirdArg as TextFieldKeyInput, secondArg as Ref.BooleanRef, p as TextFieldPreparedSelection)
            20 -> g(
                firstArg as State<*>, thirdArg as TextFieldSelectionManager, secondArg as ContextMenuState, p as ContextMenuScope)
            21 -> i(
                firstArg as TextFieldSelectionManager, thirdArg as CoroutineScope, secondArg as android.content.Context, p as TextContextMenuBuilderScope)
            22 -> TextFieldSelectionState.l(
                firstArg as Ref.LongRef, thirdArg as TextFieldSelectionState, secondArg as Ref.LongRef, p as Offset)
            23 -> a(
                firstArg as Function0<*>, thirdArg as TextFieldSelectionState, secondArg as Function0<*>, p as Offset)
            24 -> d(
                firstArg as TextFieldSelectionState, thirdArg as CoroutineScope, secondArg as android.content.Context, p as TextContextMenuBuilderScope)
            25 -> Transformations.a(
                firstArg as Function1<*, *>, thirdArg as Ref.ObjectRef<*>, secondArg as MediatorLiveData<*>, p)
            26 -> TypeSpec.a(
                firstArg as Ref.BooleanRef, thirdArg as Map<*, *>, secondArg as CodeWriter, p as ParameterSpec)
            27 -> b(
                firstArg as USBankAccountFormViewModel, thirdArg as ActivityResultRegistryOwner, secondArg as USBankAccountFormArguments, p as DisposableEffectScope)
            // Case 28 reads two VideoBundleState values, from thirdArg and then secondArg; the
            // fallback after it takes its DAO from thirdArg.
            28 -> VideoBundleDao_Impl.updateAllStateInStateWith(
                firstArg as VideoBundleDao_Impl, thirdArg as VideoBundleState, secondArg as VideoBundleState, p as SQLiteConnection)
            else -> VideoBundleDao_Impl.updateStateById(
                thirdArg as VideoBundleDao_Impl, secondArg as VideoBundleState, firstArg as String, p as SQLiteConnection)
        }
    }

    /**
     * General constructor with the case number in second position; each value is stored as given,
     * and nothing is checked until invoke casts it.
     */
    constructor(firstArg: Any?, caseId: Int, thirdArg: Any?, secondArg: Any?) {
        this.caseId = caseId
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.secondArg = secondArg
    }

    /**
     * Takes the case number first and types firstArg as String, the type that branches 0, 1, 3, 9,
     * 10, 11 and the fallback cast it to.
     */
    constructor(caseId: Int, firstArg: String, thirdArg: Any?, secondArg: Any?) {
        this.caseId = caseId
        this.thirdArg = thirdArg
        this.secondArg = secondArg
        this.firstArg = firstArg
    }
}
