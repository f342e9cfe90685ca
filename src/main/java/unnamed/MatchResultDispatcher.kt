package unnamed

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

/**
 * Passes a regex match and the two captured counters to the handwriting gesture callback selected by [caseIndex].
 */
class MatchResultDispatcher(val firstRef: Ref.IntRef?, val secondRef: Ref.IntRef?, val caseIndex: Int) :
    Function1<Any?, Any?> {
    /**
     * The same two IntRef objects go to every call, so changes made through them persist from one
     * match to the next. Any index other than 0 selects b.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> HandwritingGestureApi34.a(
                firstRef,
                secondRef,
                arg as MatchResult?
            )

            else -> HandwritingGestureApi34.b(
                firstRef,
                secondRef,
                arg as MatchResult?
            )
        }
    }
}
