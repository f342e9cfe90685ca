/*
 * Packs one Boolean, four other values and an opcode into a two-argument function. invoke casts
 * the stored values and both incoming arguments for the chosen call and returns its result. The
 * primary constructor is private, so instances come only from the four public constructors. Two of
 * them fix the opcode at 0 or 4 with typed parameters, and two take any values plus an explicit
 * opcode. For opcodes 0, 1, 2 and 4 the incoming pair must be a Composer and an Int.
 */
package unnamed

import android.app.TaskStackBuilder
import android.content.Context
import android.graphics.Bitmap

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.ChipKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange

import com.bellenor.compose.components.button.invokeIcon
import com.bellenor.compose.theme.BellenorButtonSizeTokens
import com.stripe.android.core.utils.UserFacingLogger
import com.stripe.android.customersheet.CustomerSheetViewState
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt
import com.stripe.android.financialconnections.features.common.IconSize
import com.stripe.android.financialconnections.features.common.ShapedIconKt

import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.IntercomPushData
import io.intercom.android.sdk.utilities.commons.TimeProvider

import kotlin.jvm.internal.Ref

/** Two-argument function that forwards to a call chosen by [opcode]. */
class DispatchFunction22 private constructor(
    @JvmField val opcode: Int,
    @JvmField val arg0: Boolean,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    // Always opcode 0.
    constructor(
        arg0: Boolean,
        arg1: ImageVector?,
        arg2: ImageVector?,
        arg3: String?,
        arg4: BellenorButtonSizeTokens?,
    ) : this(0, arg0, arg1, arg2, arg3, arg4)

    /**
     * The two generic constructors have the same parameter count and differ only in whether the
     * Boolean sits fourth or fifth. A call passing Booleans in both positions matches neither more
     * specifically than the other. Both constructors store the flag in arg0, and here its place
     * matches the argument order of opcodes 1 and 3.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg0: Boolean,
        arg4: Any?,
        opcode: Int,
    ) : this(opcode, arg0, arg1, arg2, arg3, arg4)

    /**
     * Here the Boolean is fifth, so the constructor order matches the call order of opcode 2 and
     * of the final branch, which both pass the flag fifth.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg0: Boolean,
        opcode: Int,
    ) : this(opcode, arg0, arg1, arg2, arg3, arg4)

    // Always opcode 4; the two strings are taken in the order arg3, arg2.
    constructor(
        arg0: Boolean,
        arg1: IconSize?,
        arg3: String?,
        arg2: String?,
        arg4: Painter?,
    ) : this(4, arg0, arg1, arg2, arg3, arg4)

    /**
     * arg and arg5 are the function's own arguments and are cast per opcode. For the Int cases,
     * arg5 is unboxed, so a null there throws instead of reaching the call.
     */
    override fun invoke(arg: Any?, arg5: Any?): Any? = when (opcode) {
        // The call takes the values in the same order as the typed opcode-0 constructor, with the
        // flag first.
        0 -> invokeIcon(
            arg0,
            arg1 as ImageVector,
            arg2 as ImageVector,
            arg3 as String,
            arg4 as BellenorButtonSizeTokens,
            arg as Composer,
            arg5 as Int,
        )
        1 -> ChipKt.g(
            arg1 as State<*>,
            arg2 as Function2<*, *, *>,
            arg3 as androidx.compose.material.ChipColors,
            arg0,
            arg4 as Function3<*, *, *, *>,
            arg as Composer,
            arg5 as Int,
        )
        2 -> CustomerSheetScreenKt.i(
            arg1 as CustomerSheetViewState,
            arg2 as Function1<*, *>,
            arg3 as Function1<*, *>,
            arg4 as UserFacingLogger,
            arg0,
            arg as Composer,
            arg5 as Int,
        )
        // This is the only branch with no Composer. Both incoming arguments must be Bitmaps,
        // placed sixth and seventh after the stored values.
        3 -> IntercomNotificationHandler.c(
            arg1 as Context,
            arg2 as IntercomPushData.ConversationPushData,
            arg3 as TimeProvider,
            arg0,
            arg4 as TaskStackBuilder,
            arg as Bitmap,
            arg5 as Bitmap,
        )
        // Suppose the object is built as (true, size, "a", "b", painter). The typed constructor
        // stores "a" in arg3 and "b" in arg2. Since the call passes arg3 first, e receives "a"
        // then "b", the order the caller gave.
        4 -> ShapedIconKt.e(
            arg0,
            arg1 as IconSize,
            arg3 as String,
            arg2 as String,
            arg4 as Painter,
            arg as Composer,
            arg5 as Int,
        )
        else -> TextFieldSelectionState.h(
            arg1 as Ref.LongRef,
            arg2 as TextFieldSelectionState,
            arg3 as Handle,
            arg4 as Ref.LongRef,
            arg0,
            arg as PointerInputChange,
            arg5 as Offset,
        )
    }
}
