/*
 * Packs up to six captured values, a Boolean and a selector into one Function3. On invoke it
 * routes them, together with three call-time arguments, to one of four targets. Each slot is an
 * untyped field, so the same slot holds different kinds of value depending on the branch. For
 * example, sixth is a function in branches 0, 1 and 3 but a MutableState in branch 2. Casts happen
 * only inside invoke, so a slot filled with the wrong type fails there, not at construction.
 */
package unnamed

import androidx.compose.foundation.d
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.Role
import com.bellenor.compose.screens.respondentItem
import com.bellenor.compose.screens.saveGroupSettings
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.model.post.PostRespondent
import com.bellenor.sdk.domain.model.profile.PushSettings
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.vm.GroupPushSettingsViewModel
import com.stripe.android.paymentsheet.addresselement.c
import com.stripe.android.uicore.elements.TextFieldController
import kotlin.jvm.internal.Ref

/** Three-argument callback that forwards its captured values to the lambda body selected by [branch]. */
class ComposeSwitch3 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The first two constructors fix branch at 2 and 3, and the last constructor takes it from its
     * caller.
     */
    val branch: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val flag: Boolean
    /**
     * Typed Any? so that it can hold either a function or a MutableState, depending on the branch.
     */
    val sixth: Any?

    constructor(
        sixth: MutableState<*>?,
        fifth: StartStopCallback?,
        second: GroupPushSettingsViewModel?,
        third: String?,
        fourth: String?,
        first: Ref.ObjectRef<*>?,
        flag: Boolean,
    ) {
        // This constructor always gives branch 2. Its parameter order differs from the argument
        // order used in invoke, so slots must be matched by name, not by position.
        branch = 2
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.flag = flag
        this.sixth = sixth
    }

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return when (branch) {
            0 -> {
                // Branch 0 takes a ColumnScope at call time. The List and State casts check only
                // the container types, not their contents, and fifth may be null.
                c(
                    flag,
                    first as List<Any?>,
                    second as TextFieldController,
                    third as FocusRequester,
                    fourth as State<Int?>,
                    fifth as Int?,
                    sixth as Function1<Any?, Unit>,
                    arg1 as ColumnScope,
                    arg2 as Composer?,
                    arg3 as Int,
                )
            }

            1 -> {
                // The three function slots are checked only as Function0. first and third must be
                // non-null Strings.
                d(
                    flag,
                    first as String,
                    second as Role,
                    third as String,
                    fourth as (() -> Unit),
                    fifth as (() -> Unit),
                    sixth as (() -> Unit),
                    arg1 as Modifier,
                    arg2 as Composer?,
                    arg3 as Int,
                )
            }

            2 -> {
                // At call time this branch takes a non-null Boolean, a String and a PushSettings,
                // rather than the scope, Composer and Int used by the other branches. first is an
                // ObjectRef box, so a value stored through it is seen by every holder of that Ref.
                saveGroupSettings(
                    first as Ref.ObjectRef<String?>,
                    second as GroupPushSettingsViewModel,
                    third as String,
                    fourth as String,
                    fifth as StartStopCallback,
                    flag,
                    sixth as MutableState<String?>,
                    arg1 as Boolean,
                    arg2 as String,
                    arg3 as PushSettings,
                )
            }

            else -> {
                // sixth is passed before fourth, in the same order as the branch 3 constructor's
                // parameters.
                respondentItem(
                    first as PostRespondent,
                    flag,
                    second as Post,
                    third as MutableState<Int?>,
                    sixth as Function1<Any?, Unit>,
                    fourth as Function1<Any?, Unit>,
                    fifth as MutableState<String?>,
                    arg1 as RowScope,
                    arg2 as Composer?,
                    arg3 as Int,
                )
            }
        }
    }

    /**
     * This constructor always gives branch 3. It accepts nulls, but invoke casts every slot of
     * this branch to a non-null type, so a null captured value fails when the callback runs.
     */
    constructor(
        first: PostRespondent?,
        flag: Boolean,
        second: Post?,
        third: MutableState<*>?,
        sixth: Function1<*, *>?,
        fourth: Function1<*, *>?,
        fifth: MutableState<*>?,
    ) {
        branch = 3
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
        this.sixth = sixth
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * This is the general constructor for any branch and the only way to get branch 0 or 1.
     * Because sixth is typed Function<*>?, branch 2's MutableState cannot be passed through it and
     * must go through the first constructor instead.
     */
    constructor(
        flag: Boolean,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Function<*>?,
        branch: Int,
    ) {
        this.branch = branch
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }
}
