/*
 * Adapts six one-argument callbacks to a single Function1 type. Each instance holds one captured
 * object, one Boolean and an Int selector, and invoke uses the selector to pick a target, casting
 * the object and the argument to that target's types.
 */
package unnamed

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.SliderState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.bellenor.view.activities.ChatSettingsActivity
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter
import kotlin.jvm.internal.Ref

// Forwards the argument, together with one captured object and one captured flag, to the body selected by [name].
class BoundLambda(
    val captured: Any?,
    val flag: Boolean,
    val name: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds the same fields as the primary constructor but takes the flag first, which gives it a
     * distinct JVM signature so both constructors can coexist.
     */
    constructor(flag: Boolean, captured: Any?, name: Int) : this(captured, flag, name)

    override fun invoke(p1: Any?): Any? {
        // Values outside 0 to 4, including negatives, all fall to the slider target in the else
        // branch.
        return when (name) {
            // Branches 0, 1 and 3 pass the captured object before the flag, while 2, 4 and else
            // pass the flag first.
            0 -> ChatSettingsActivity.onMuteNotificationsSucceeded(captured as ChatSettingsActivity, flag, p1 as Unit)
            1 -> io.ktor.http.c(captured as StringBuilder, flag, p1 as Byte)
            2 -> com.bellenor.compose.screens.onContactInfoSaveError(flag, captured as MutableState<Any?>, p1 as Throwable)
            3 -> androidx.compose.material.pullrefresh.a(captured as PullRefreshState, flag, p1 as GraphicsLayerScope)
            4 -> SectionChoiceRecyclerAdapter.changeAllSelectionItem(flag, captured as Ref.IntRef, p1 as SectionChoiceRecyclerAdapter.ChoiceListItem)
            else -> androidx.compose.material3.b(flag, captured as SliderState, p1 as SemanticsPropertyReceiver)
        }
    }
}
