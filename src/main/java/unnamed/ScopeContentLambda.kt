/*
 * Holds nine captured values and an operation number and, when invoked with one argument, runs one
 * of three content calls with that argument last: a LazyListScope for opIds 0 and 1, a Boolean for
 * the slider branch. The typed constructor builds the slider case with opId 2. The generic
 * constructor accepts any opId and stores its slots in order, so its caller must fill them in the
 * layout that the chosen branch casts to.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.SliderKt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt
import com.bellenor.compose.screens.onboarding.SelectGroupActivityTypeScreenKt
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.vm.GroupActivityViewModel

import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

import kotlinx.coroutines.CoroutineScope

/**
 * Shared one-argument lambda; [opId] selects which captured call runs with the argument.
 */
class ScopeContentLambda : Function1<Any?, Any?> {
    val opId: Int
    val arg0: Any?
    val arg2: Any?
    val arg1: Any?
    val arg3: Any?
    val arg4: Any?
    val arg5: Function<*>
    val arg6: Any?
    val arg7: Any?
    val arg8: Any?

    constructor(firstState: MutableFloatState, secondState: MutableFloatState, list: List<*>, firstRef: Ref.FloatRef, secondRef: Ref.FloatRef, callback: Function0<*>, scope: CoroutineScope, state: State<*>, range: ClosedFloatingPointRange<*>) {
        this.opId = 2
        this.arg0 = firstState
        // secondState goes into arg2 and the list into arg1, matching the else branch, which
        // passes arg2 second and arg1 third.
        this.arg2 = secondState
        this.arg1 = list
        this.arg3 = firstRef
        this.arg4 = secondRef
        // arg5 is typed Function<*>, so it can hold this Function0 and the Function1 of the
        // generic constructor; each branch casts it to the arity it calls.
        this.arg5 = callback
        this.arg6 = scope
        this.arg7 = state
        this.arg8 = range
    }

    override fun invoke(p1: Any?): Any? {
        // Any opId other than 0 or 1, including values given to the generic constructor, reaches
        // the slider branch and its casts.
        when (opId) {
            // Branches 0 and 1 read every slot in plain numeric order, which is the order the
            // generic constructor stores them.
            0 -> return PostRecipientsDetailScreenKt.postRecipientsListContent(
                arg0 as String,
                arg1 as List<*>,
                arg2 as Post,
                arg3 as Set<*>,
                arg4 as Currency,
                arg5 as Function1<*, *>,
                arg6 as Function1<*, *>,
                arg7 as Function1<*, *>,
                arg8 as Function1<*, *>,
                p1 as LazyListScope,
            )
            1 -> return SelectGroupActivityTypeScreenKt.activityTypeListContent(
                arg0 as BellenorRoute.SelectGroupActivity,
                arg1 as State<*>,
                arg2 as State<*>,
                arg3 as SoftwareKeyboardController,
                arg4 as MutableState<*>,
                arg5 as Function1<*, *>,
                arg6 as GroupActivityViewModel,
                arg7 as StartStopCallback,
                arg8 as State<*>,
                p1 as LazyListScope,
            )
            else -> return SliderKt.d(
                arg0 as MutableFloatState,
                arg2 as MutableFloatState,
                arg1 as List<*>,
                arg3 as Ref.FloatRef,
                arg4 as Ref.FloatRef,
                arg5 as Function0<*>,
                arg6 as CoroutineScope,
                arg7 as State<*>,
                arg8 as ClosedFloatingPointRange<*>,
                p1 as Boolean,
            )
        }
    }

    /**
     * opId comes last and is stored unchanged; here arg5 must be a Function1.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Function1<*, *>, arg6: Any?, arg7: Any?, arg8: Any?, opId: Int) {
        this.opId = opId
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
        this.arg6 = arg6
        this.arg7 = arg7
        this.arg8 = arg8
    }
}
