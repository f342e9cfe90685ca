/*
 * Packs a boolean and three values into a no-argument function object. When invoked, it forwards
 * them to one of seven static targets chosen by caseIndex. The secondary constructors rearrange
 * their parameters into the primary's thirdArg, flag, firstArg, secondArg, caseIndex order, and
 * two of them fix the index. Casts happen only inside invoke, so a wrongly typed value is found at
 * call time.
 */
package unnamed

import android.view.View

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.PullRefreshStateKt
import androidx.compose.material3.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
import androidx.compose.material3.NavigationItemKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle

import com.bellenor.model.ui.ResponderPlayer
import com.bellenor.view.activities.ComposeLineupActivity
import com.bellenor.view.widgets.lineup.LineupPlayerView
import com.stripe.android.financialconnections.features.error.ErrorScreenKt
import com.stripe.android.financialconnections.ui.components.ButtonKt
import com.stripe.android.financialconnections.ui.components.MultipleEventsCutter

import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.survey.block.BlockViewKt

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Runs the no-argument call selected by [caseIndex] with the captured flag and values.
 */
class DispatchingThunk(
    val thirdArg: Any?,
    val flag: Boolean,
    val firstArg: Any?,
    val secondArg: Any?,
    val caseIndex: Int,
) :
    Function0<Any?> {

    /**
     * Fixes caseIndex to 4 and stores f as flag. The parameters follow the order in which the
     * dropdown call in invoke reads them: firstArg, secondArg, thirdArg, flag.
     */
    constructor(firstArg: MutableState<String?>?, secondArg: String?, thirdArg: Function1<String?, Unit?>?, f: Boolean) : this(
        thirdArg,
        f,
        firstArg,
        secondArg,
        4,
    )

    /**
     * Takes the same fields as the primary constructor with flag moved to the front. The differing
     * parameter types give it a distinct JVM signature.
     */
    constructor(flag: Boolean, thirdArg: Any?, firstArg: Any?, secondArg: Any?, caseIndex: Int) : this(
        thirdArg,
        flag,
        firstArg,
        secondArg,
        caseIndex,
    )

    /**
     * Fixes caseIndex to 3. It stores the Throwable in firstArg and the Throwable callback in
     * thirdArg, matching how case 3 reads them.
     */
    constructor(f: Boolean, secondArg: Function0<Unit?>?, thirdArg: Function1<Throwable?, Unit?>?, firstArg: Throwable?) : this(
        thirdArg,
        f,
        firstArg,
        secondArg,
        3,
    )

    /**
     * Returns the target's result. The flag sits in a different position in each branch, so slot
     * order has to be checked per case.
     */
    override fun invoke(): Any? {
        // Indexes 0 to 5 are explicit; 6 or any other value runs the PullRefreshStateKt branch.
        return when (caseIndex) {
            // The two function values are cast to raw Function1 and Function0, so their parameter
            // types are not checked before the call.
            0 -> BlockViewKt.d(
                flag,
                thirdArg as Function1<*, Unit>?,
                firstArg as Block?,
                secondArg as Function0<Unit>?,
            )

            // A null View or callback passes the nullable casts and is forwarded unchanged.
            1 -> ButtonKt.b(
                thirdArg as MultipleEventsCutter?,
                flag,
                firstArg as View?,
                secondArg as Function0<Unit>?,
            )

            // The flag leads the arguments, followed by the activity, player and view taken from
            // thirdArg, firstArg and secondArg.
            2 -> ComposeLineupActivity.removeSelectedPlayer(
                flag,
                thirdArg as ComposeLineupActivity?,
                firstArg as ResponderPlayer?,
                secondArg as LineupPlayerView?,
            )

            // Reads secondArg before thirdArg, matching the slots that the caseIndex 3 constructor
            // assigns.
            3 -> ErrorScreenKt.j(
                flag,
                secondArg as Function0<Unit>?,
                thirdArg as Function1<*, Unit>?,
                firstArg as Throwable?,
            )

            // Here flag comes last, and the Function1 is expected to take a nullable String.
            4 -> `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.i(
                firstArg as MutableState<String?>?,
                secondArg as String?,
                thirdArg as Function1<String?, Unit>?,
                flag,
            )

            // thirdArg and firstArg are both TextStyle, so only their slots tell them apart; the
            // State is cast with a star projection.
            5 -> NavigationItemKt.p(
                flag,
                thirdArg as TextStyle?,
                firstArg as TextStyle?,
                secondArg as State<*>?,
            )

            else -> PullRefreshStateKt.a(
                thirdArg as PullRefreshState?,
                flag,
                firstArg as Ref.FloatRef?,
                secondArg as Ref.FloatRef?,
            )
        }
    }
}
