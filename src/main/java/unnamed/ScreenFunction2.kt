/*
 * Packs seven captured values into one Function2. On invoke, it passes them with both arguments to
 * the screen-level call chosen by selector. The primary constructor is private, so the four typed
 * constructors are the only way in, and they fix selector to 0, 1, 2 or 3. Selector 3 is the one
 * served by the else branch. Each typed constructor lists its parameters in the order its branch
 * passes them, so a caller never needs to know which field slot a value lands in.
 */
package unnamed

import android.content.Context
import androidx.compose.material.w
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import com.bellenor.calendar.CalendarViewModel
import com.bellenor.compose.screens.handlePhoneActionSelected
import com.bellenor.compose.screens.renderPaymentRecipientsScreen
import com.bellenor.compose.screens.saveMainGroupCalendar
import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.vm.VerifyPhoneViewModel
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

// Forwards the captured values and both arguments to the screen call chosen by selector.
class ScreenFunction2 private constructor(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val selector: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Fixes selector 3, and the parameter order equals the field order, so no remapping happens.
     */
    constructor(
        arg0: MutableFloatState,
        arg1: MutableFloatState,
        arg2: ClosedFloatingPointRange<*>,
        arg3: Ref.FloatRef,
        arg4: Ref.FloatRef,
        arg5: State<*>,
        arg6: ClosedFloatingPointRange<*>,
    ) : this(arg0, arg1, arg2, arg3, arg4, arg5, arg6, 3)

    /**
     * arg5 is declared before arg4, and branch 0 also passes arg5 before arg4. The caller's fifth
     * argument (a State) therefore reaches the call fifth, and the sixth (a MutableState) reaches
     * it sixth.
     */
    constructor(
        arg0: VerifyPhoneViewModel,
        arg1: StartStopCallback,
        arg2: Function0<*>,
        arg3: MutableState<*>,
        arg5: State<*>,
        arg4: MutableState<*>,
        arg6: MutableState<*>,
    ) : this(arg0, arg1, arg2, arg3, arg4, arg5, arg6, 0)

    /**
     * For selector 2, arg6 is declared before arg5, and branch 2 passes arg4, arg6, arg5, so all
     * seven values reach saveMainGroupCalendar in the order written here.
     */
    constructor(
        arg0: List<*>,
        arg1: String,
        arg2: CalendarViewModel,
        arg3: MutableState<*>,
        arg4: MutableState<*>,
        arg6: MutableState<*>,
        arg5: State<*>,
    ) : this(arg0, arg1, arg2, arg3, arg4, arg5, arg6, 2)

    /**
     * Here the first parameter goes to arg2 and the second to arg0. Branch 1 reads them back in
     * the same sequence (arg2, arg0, arg1, arg4, arg6, arg3, arg5), so call order matches this
     * parameter list.
     */
    constructor(
        arg2: Function0<*>,
        arg0: Context,
        arg1: LifecycleOwner,
        arg4: PaymentPost,
        arg6: Function1<*, *>,
        arg3: MutableState<*>,
        arg5: Function1<*, *>,
    ) : this(arg0, arg1, arg2, arg3, arg4, arg5, arg6, 1)

    /**
     * Generic casts such as MutableState<Boolean> check only the outer type at run time. A state
     * holding another type passes the cast and fails later, where its value is used. p1 and p2 are
     * the call-time values: for example an Int and a String for selector 0, or a Composer and an
     * Int for selector 1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (selector) {
            0 -> handlePhoneActionSelected(
                arg0 as VerifyPhoneViewModel,
                arg1 as StartStopCallback,
                arg2 as () -> Unit,
                arg3 as MutableState<Boolean>,
                arg5 as State<Boolean>,
                arg4 as MutableState<String>,
                arg6 as MutableState<TextFieldValue>,
                p1 as Int,
                p2 as String,
            )
            1 -> renderPaymentRecipientsScreen(
                arg2 as () -> Unit,
                arg0 as Context,
                arg1 as LifecycleOwner,
                arg4 as PaymentPost,
                arg6 as Function1<Int, Unit>,
                arg3 as MutableState<Boolean>,
                arg5 as Function1<Unit, Unit>,
                p1 as Composer,
                p2 as Int,
            )
            2 -> saveMainGroupCalendar(
                arg0 as List<*>,
                arg1 as String,
                arg2 as CalendarViewModel,
                arg3 as MutableState<Boolean>,
                arg4 as MutableState<CalendarSettings?>,
                arg6 as MutableState<Long?>,
                arg5 as State<CalendarSettings?>,
                p1 as CalendarSettings,
                p2 as Long,
            )
            else -> w(
                arg0 as MutableFloatState,
                arg1 as MutableFloatState,
                arg2 as ClosedFloatingPointRange<Float>,
                arg3 as Ref.FloatRef,
                arg4 as Ref.FloatRef,
                arg5 as State<Float>,
                arg6 as ClosedFloatingPointRange<Float>,
                p1 as Boolean,
                p2 as Float,
            )
        }
}
