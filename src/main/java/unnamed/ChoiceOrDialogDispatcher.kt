/*
 * Wraps up to eight captured values in a two-argument function object. Each secondary constructor
 * fixes caseIndex and fills the shared fields. invoke casts the fields back and forwards them,
 * with the two call arguments, to one of two static targets. The fields are read-only, so every
 * call on an instance reaches the same target with the same values. A wrongly typed value is only
 * caught by the casts inside invoke.
 */
package unnamed

import androidx.compose.runtime.Composer

import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter
import com.stripe.android.ui.core.elements.SimpleDialogElementUIKt

import java.io.Serializable

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Forwards a two-argument call, together with the captured flag and values, to the target selected by [caseIndex].
 */
class ChoiceOrDialogDispatcher private constructor(
    val caseIndex: Int,
    val flag: Boolean,
    val firstArg: Serializable?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Serializable?,
    val fifthArg: Any?,
    val sixthArg: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes caseIndex to 0, and the parameters are in the order invoke passes them to
     * applyItemSelection. The Kotlin Ref holders implement Serializable, so they fit the
     * Serializable firstArg and fourthArg fields.
     */
    constructor(
        firstArg: Ref.IntRef?,
        fourthArg: Ref.ObjectRef<*>?,
        flag: Boolean,
        fifthArg: Function2<*, Int?, Unit?>?,
        sixthArg: SectionChoiceRecyclerAdapter?,
        secondArg: Ref.IntRef?,
        thirdArg: Ref.IntRef?,
    ) : this(
        0, flag, firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg
    )

    /**
     * Fixes caseIndex to 1 and stores f as flag. The parameter order again matches the dialog call
     * in invoke, and the Strings satisfy the Serializable field types.
     */
    constructor(
        firstArg: String?,
        secondeArg: Function0<Unit?>?,
        thirdArg: Function0<Unit?>?,
        fourthArg: String?, f: Boolean, fifthArg: String?, sixthArg: String?,
    ) : this(
        1, f, firstArg, secondeArg, thirdArg, fourthArg, fifthArg, sixthArg
    )

    /**
     * The nullable casts let null through. In case 0 arg1 is cast to non-null Int, and in case 1
     * arg2 is, so a null there makes the call throw.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Only 0 is matched explicitly; 1 or any other index takes the else branch.
        return when (caseIndex) {
            // Generic arguments are erased at runtime, so the Function2 cast checks only the raw
            // interface. A lambda with other parameter types is not caught here.
            0 -> SectionChoiceRecyclerAdapter.applyItemSelection(
                firstArg as Ref.IntRef?,
                fourthArg as Ref.ObjectRef<*>?,
                flag,
                fifthArg as Function2<*, Int, Unit>?,
                sixthArg as SectionChoiceRecyclerAdapter?,
                secondArg as Ref.IntRef?,
                thirdArg as Ref.IntRef?,
                arg1 as Int,
                arg2 as SectionChoiceRecyclerAdapter.ChoiceListItem?,
            )

            else -> SimpleDialogElementUIKt.g(
                firstArg as String?,
                secondArg as Function0<Unit>?,
                thirdArg as Function0<Unit>?,
                fourthArg as String?,
                flag,
                fifthArg as String?,
                sixthArg as String?,
                arg1 as Composer?,
                arg2 as Int,
            )
        }
    }
}
