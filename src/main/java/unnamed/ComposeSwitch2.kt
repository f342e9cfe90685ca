/*
 * Keeps one captured value, one Boolean and a selector. On invoke it casts the captured value and
 * the two call-time arguments to the types the chosen target needs, then returns that target's
 * result. The constructor decides the branch: the two-argument one always picks branch 0, and the
 * three-argument one takes branch from its caller.
 */
package unnamed

import androidx.compose.runtime.Composer
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.uicore.elements.TextFieldController
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/** Two-argument callback that forwards its captured values to the lambda body selected by [branch]. */
class ComposeSwitch2 : Function2<Any?, Any?, Any?> {
    val branch: Int
    val value: Any?
    val flag: Boolean

    constructor(flag: Boolean, value: Function1<*, *>?) {
        branch = 0
        this.flag = flag
        this.value = value
    }

    /**
     * Branch 0 and the default branch take a nullable Composer and an Int? at call time, while
     * branches 1 and 2 take context or account data. flag is passed first only in branch 0;
     * elsewhere it follows value.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (branch) {
            0 -> {
                com.stripe.android.uicore.elements.a(
                    flag,
                    value as Function1<Any?, Unit>,
                    arg1 as Composer?,
                    arg2 as Int?,
                )
            }

            1 -> {
                kotlinx.coroutines.a(
                    value as Ref.ObjectRef<CoroutineContext>,
                    flag,
                    arg1 as CoroutineContext,
                    arg2 as CoroutineContext.Element,
                )
            }

            2 -> {
                LinkControllerInteractor.n(
                    value as LinkControllerInteractor,
                    flag,
                    arg1 as LinkAccount?,
                    arg2 as LinkControllerInteractor.State,
                )
            }

            else -> {
                // Any branch value other than 0, 1 or 2 ends here.
                com.stripe.android.paymentsheet.paymentdatacollection.ach.a(value as TextFieldController, flag, arg1 as Composer?, arg2 as Int?)
            }
        }
    }

    constructor(value: Any?, flag: Boolean, branch: Int) {
        this.branch = branch
        this.value = value
        this.flag = flag
    }
}
