/*
 * Wraps a captured long and object as a no-argument function whose invoke casts the object to the
 * type the selector's branch needs and passes it, with the long, to one target.
 */
package unnamed

import android.view.Window
import androidx.compose.foundation.text.input.a
import androidx.compose.material3.o
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.platform.AndroidTextPaint
import com.bellenor.sdk.domain.model.calendar.NewSystemEvent
import com.bellenor.sdk.domain.model.calendar.SystemEventPatch
import com.bellenor.sdk.platform.SystemCalendarGatewayImpl
import io.intercom.android.sdk.m5.components.g
import kotlin.jvm.internal.Ref

/**
 * No-argument function that forwards its captured long and object to one of several
 * targets, chosen by [selector].
 */
class DispatchFunction0(
    @JvmField val longArg: Long,
    @JvmField val objectArg: Any?,
    @JvmField val selector: Int
) : Function0<Any?> {
    /**
     * Only reorders its arguments into the primary constructor, so either order builds the same
     * instance.
     */
    constructor(objectArg: Any?, longArg: Long, selector: Int) : this(longArg, objectArg, selector)

    override fun invoke(): Any? {
        // Values 0 through 5 each have a branch; any other selector, negative ones included,
        // reaches the Window branch, and a wrong object type throws at its cast.
        return when (selector) {
            0 -> AndroidTextPaint.a(objectArg as Brush, longArg)
            1 -> o(objectArg as Function1<*, *>, longArg)
            2 -> SystemCalendarGatewayImpl.describeUpdatedEvent(longArg, objectArg as SystemEventPatch)
            3 -> SystemCalendarGatewayImpl.describeInsertedEvent(longArg, objectArg as NewSystemEvent)
            4 -> SystemCalendarGatewayImpl.describeFoundEvent(longArg, objectArg as Ref.ObjectRef<*>)
            5 -> a(objectArg as String, longArg)
            else -> g(objectArg as Window, longArg)
        }
    }
}
