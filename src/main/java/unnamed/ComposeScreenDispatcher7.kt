/*
 * Holds six captured values and an integer tag, and each call casts those values and the single
 * argument to the types one target function expects, calls it and returns its result. The primary
 * constructor stores values in field order; each secondary constructor takes typed values in the
 * order its branch passes them, reshuffles them into the fields and fixes the tag to 6, 5, 1, 3 or
 * 4. Tags 0, 2, 7, 8, 9 and the default branch can only be built through the primary constructor.
 * A tag that does not match the stored types is not caught at construction; it fails with a cast
 * error when invoked.
 */
package unnamed

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.SliderKt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.bellenor.calendar.CalendarViewModel
import com.bellenor.compose.screens.buildFieldListItems
import com.bellenor.compose.screens.buildPaymentSettingsList
import com.bellenor.compose.screens.applyGroupCalendarToSubgroups
import com.bellenor.compose.screens.buildCountryList
import com.bellenor.compose.screens.onNextStepSelected
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupNextStep
import com.bellenor.sdk.util.StartStopCallback
import com.stripe.android.ConfirmStripeIntentParamsFactory
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.model.AndroidVerificationObject
import com.stripe.android.model.ConsumerPaymentDetails
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentelement.confirmation.PaymentMethodConfirmationOption
import com.stripe.android.paymentelement.confirmation.intent.DeferredIntentConfirmationInterceptor
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.uicore.elements.TextFieldController
import com.stripe.android.uicore.elements.TextFieldUIKt
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt
import io.intercom.android.sdk.m5.conversation.ui.components.composer.SpeechRecognizerState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import sh.calvin.reorderable.ReorderableLazyListState

// Forwards the argument to one of several captured calls, chosen by tag.
class ComposeScreenDispatcher7(
    val payload: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val capture2: Any?,
    val capture0: Any?,
    val capture1: Any?,
    val tag: Int
) : (Any?) -> Any? {

    /**
     * Field payload gets the State, firstArg the two-argument function and secondArg the callback,
     * so the tag-6 branch's call order equals this parameter order.
     */
    constructor(capture0: MutableState<*>, capture1: MutableState<*>, capture2: State<*>, capture3: Function2<*, *, *>, payload: StartStopCallback, arg: State<*>) : this(capture2, capture3, payload, arg, capture0, capture1, 6)
    /**
     * The List lands in payload and the String in secondArg; the tag-5 branch reads them back in
     * this parameter order: capture0, String, List, view model.
     */
    constructor(capture0: MutableState<*>, payload: String, firstArg: List<*>, secondArg: CalendarViewModel, capture1: MutableState<*>, arg: State<*>) : this(firstArg, secondArg, payload, arg, capture0, capture1, 5)
    /**
     * PaymentMethod goes to payload and the String to secondArg, while the intent configuration
     * goes to capture2, which the tag-1 branch passes third, ahead of secondArg.
     */
    constructor(firstArg: PaymentMethod, secondArg: PaymentMethodConfirmationOption, capture2: PaymentSheet.IntentConfiguration, payload: String, capture0: AndroidVerificationObject, capture1: DeferredIntentConfirmationInterceptor) : this(firstArg, secondArg, payload, capture2, capture0, capture1, 1)
    /**
     * The first function lands in payload and the third-position function in secondArg; the three
     * MutableStates keep their names and are passed last in capture0, capture1, capture2 order.
     */
    constructor(firstArg: Function1<*, *>, secondArg: SoftwareKeyboardController, payload: Function1<*, *>, capture0: MutableState<*>, capture1: MutableState<*>, capture2: MutableState<*>) : this(firstArg, secondArg, payload, capture2, capture0, capture1, 3)
    /**
     * The Function1 is stored in field capture2 and the trailing Function0 in field capture1,
     * because the tag-4 branch passes capture2 before capture1; the names are crossed on purpose
     * so the call order matches this list.
     */
    constructor(firstArg: Function0<*>, secondArg: State<*>, capture0: MutableState<*>, payload: State<*>, capture1: Function1<*, *>, capture2: Function0<*>) : this(firstArg, secondArg, payload, capture1, capture0, capture2, 4)

    /**
     * The argument's type depends on the tag, so only the branch knows how to cast it. Only tags 0
     * and 5 cast to a nullable type (Boolean?, Int?) and accept null; every other branch fails on
     * a null argument.
     */
    override fun invoke(p0: Any?): Any? {
        // The target's return value is passed straight back, so Unit-returning targets yield Unit.
        // Any tag outside 0 to 9, including negative ones, falls to the wallet branch.
        return when (tag) {
            // Tag 0 reads payload as the camera input type, firstArg as the Context and capture2
            // as the result launcher. Casts to generic types such as
            // ManagedActivityResultLauncher<*, *> check only the class, not the type arguments.
            0 -> CameraInputButtonKt.b(payload as CameraInputType, firstArg as Context, secondArg as String, capture2 as ManagedActivityResultLauncher<*, *>, capture0 as MutableState<*>, capture1 as MutableState<*>, p0 as Boolean?)
            1 -> DeferredIntentConfirmationInterceptor.a(payload as PaymentMethod, firstArg as PaymentMethodConfirmationOption, capture2 as PaymentSheet.IntentConfiguration, secondArg as String, capture0 as AndroidVerificationObject, capture1 as DeferredIntentConfirmationInterceptor, p0 as ConfirmStripeIntentParamsFactory)
            // secondArg and capture0 are cast to Function1<Any?, Any?>. Type arguments are erased
            // at runtime, so a lambda expecting another parameter type only fails when the list
            // builder calls it.
            2 -> buildFieldListItems(payload as List<*>, firstArg as SnapshotStateList<*>, secondArg as Function1<Any?, Any?>, capture2 as ReorderableLazyListState, capture0 as Function1<Any?, Any?>, capture1 as HapticFeedback, p0 as LazyListScope)
            // This branch and tag 9 both receive three captured MutableStates. Which one is which
            // depends purely on field position, so reordering fields breaks both branches silently
            // until runtime.
            3 -> MessageComposerKt.o(payload as Function1<Any?, Any?>, firstArg as SoftwareKeyboardController, secondArg as Function1<Any?, Any?>, capture0 as MutableState<*>, capture1 as MutableState<*>, capture2 as MutableState<*>, p0 as SpeechRecognizerState.SpeechState)
            4 -> buildPaymentSettingsList(payload as Function0<*>, firstArg as State<*>, capture0 as MutableState<*>, secondArg as State<*>, capture2 as Function1<Any?, Any?>, capture1 as Function0<*>, p0 as LazyListScope)
            // capture0 comes first here, unlike most branches that start with payload; this
            // matches the tag-5 constructor. An Int? argument may be null.
            5 -> applyGroupCalendarToSubgroups(capture0 as MutableState<*>, secondArg as String, payload as List<*>, firstArg as CalendarViewModel, capture1 as MutableState<*>, capture2 as State<*>, p0 as Int?)
            6 -> buildCountryList(capture0 as MutableState<*>, capture1 as MutableState<*>, payload as State<*>, firstArg as Function2<Any?, Any?, Any?>, secondArg as StartStopCallback, capture2 as State<*>, p0 as LazyListScope)
            // Tag 7 takes four State values, in secondArg, capture2, capture0, capture1 order.
            // Because all four are State, a swap would still pass every cast.
            7 -> onNextStepSelected(payload as SignupGroupFlowViewModel, firstArg as StartStopCallback, secondArg as State<*>, capture2 as State<*>, capture0 as State<*>, capture1 as State<*>, p0 as SignupGroupNextStep)
            // The Float argument is cast non-null. The range cast checks only that it is a
            // ClosedFloatingPointRange, not that it holds Floats.
            8 -> SliderKt.e(payload as MutableFloatState, firstArg as MutableFloatState, secondArg as Ref.FloatRef, capture2 as Ref.FloatRef, capture0 as State<*>, capture1 as ClosedFloatingPointRange<Float>, p0 as Float)
            // The default branch below expects payload and capture0 to capture2 all to be
            // one-argument functions and firstArg a CoroutineScope.
            9 -> TextFieldUIKt.o(payload as TextFieldController, firstArg as Function1<Any?, Any?>, secondArg as State<*>, capture2 as State<*>, capture0 as MutableState<*>, capture1 as MutableState<*>, p0 as TextFieldValue)
            else -> WalletScreenKt.J(payload as Function1<Any?, Any?>, firstArg as CoroutineScope, secondArg as Function1<Any?, Any?>, capture2 as Function1<Any?, Any?>, capture0 as Function1<Any?, Any?>, capture1 as Function1<Any?, Any?>, p0 as ConsumerPaymentDetails.PaymentDetails)
        }
    }
}
