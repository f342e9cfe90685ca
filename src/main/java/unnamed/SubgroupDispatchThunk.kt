/*
 * Captures nine values and, when called with no arguments, forwards all nine to submitSubgroup or
 * onDoneClicked, depending on which constructor built it. Each constructor fixes caseIndex and
 * lists its parameters in its target's parameter order. Because of that, the shared fields target
 * and model hold different types per case and are cast back in invoke.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.bellenor.compose.screens.submitSubgroup
import com.bellenor.compose.screens.onDoneClicked
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.SubgroupViewModel
import com.bellenor.sdk.util.StartStopCallback

import kotlin.jvm.internal.Ref

/** Zero-argument callback for the subgroup screens; caseIndex 0 submits a new subgroup, 1 saves a renamed one. */
public class SubgroupDispatchThunk : Function0<Any?> {
    /**
     * The keyboard controller, context, enabled flag, text and callback reach both targets without
     * a cast. Only target, model, mutableState and state go through casts.
     */
    public final val keyboardController: SoftwareKeyboardController?
    public final val context: Context?
    public final val target: Any?
    public final val enabled: Boolean
    /**
     * Typed Any?: model is a SnapshotStateSet when caseIndex is 0 and a GroupViewModel when it is
     * 1. target is likewise a Ref.LongRef or a SubgroupViewModel.
     */
    public final val model: Any?
    public final val text: String?
    public final val callback: StartStopCallback?
    public final val mutableState: MutableState<*>?
    public final val state: State<*>?
    public final val caseIndex: Int
    /**
     * Sets caseIndex to 1 and mirrors onDoneClicked's parameter order.
     */
    public constructor(keyboardController: SoftwareKeyboardController?, text: String?, enabled: Boolean, context: Context?, target: SubgroupViewModel?, callback: StartStopCallback?, model: GroupViewModel?, mutableState: MutableState<*>?, state: State<*>?) {
        this.caseIndex = 1
        this.keyboardController = keyboardController
        this.text = text
        this.enabled = enabled
        this.context = context
        this.target = target
        this.callback = callback
        this.model = model
        this.mutableState = mutableState
        this.state = state
    }
    /**
     * Sets caseIndex to 0 and mirrors submitSubgroup's parameter order.
     */
    public constructor(keyboardController: SoftwareKeyboardController?, context: Context?, target: Ref.LongRef?, enabled: Boolean, model: SnapshotStateSet<*>?, text: String?, callback: StartStopCallback?, mutableState: MutableState<*>?, state: State<*>?) {
        this.caseIndex = 0
        this.keyboardController = keyboardController
        this.context = context
        this.target = target
        this.enabled = enabled
        this.model = model
        this.text = text
        this.callback = callback
        this.mutableState = mutableState
        this.state = state
    }
    public override fun invoke(): Any? {
        var targetLocal: Any? = this.target
        var modelLocal: Any? = this.model
        var mutableStateLocal: Any? = this.mutableState
        var stateLocal: Any? = this.state
        return when(this.caseIndex) {
            0-> submitSubgroup(this.keyboardController
                  , this.context , targetLocal as Ref.LongRef? ,
                  this.enabled , modelLocal as SnapshotStateSet<*>? ,
                  this.text , this.callback , mutableStateLocal
                  as MutableState<*>? , stateLocal as State<*>? )
        else -> {
                // Reached only for caseIndex 1, since neither constructor sets any value other
                // than 0 or 1.
                onDoneClicked(this.keyboardController
                  , this.text , this.enabled ,
                  this.context , targetLocal as SubgroupViewModel? ,
                  this.callback , modelLocal as
                  GroupViewModel? , mutableStateLocal as
                  MutableState<*>? , stateLocal as State<*>?
                  )
            }
        }
    }
}
