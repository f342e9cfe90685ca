/*
 * Builds three-argument lambdas that capture a Boolean and eight other values. When invoked, a
 * lambda casts those values, together with a scope, a Composer and an Int, and passes them to one
 * of three form or card functions. Each constructor sets kind to 2, 0 or 1 and spreads its
 * parameters across the slots. Invoke reads the slots back in the order its branch needs, and for
 * every kind this reproduces the constructor's parameter order.
 */
package unnamed

import android.content.Context
import android.net.Uri

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.bellenor.sdk.util.StartStopCallback
import com.stripe.android.link.ui.signup.SignUpScreenState
import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.android.uicore.elements.TextFieldController

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

/**
 * Shared three-argument lambda for form-like composable bodies, selected by [kind].
 */
class FormScreenDispatcher : Function3<Any?, Any?, Any?, Any?> {
    @JvmField val kind: Int
    /**
     * Kept as a primitive Boolean outside the Any? slots, so it needs no cast. Branches pass it at
     * different positions: second for kinds 2 and 1, sixth for kind 0.
     */
    @JvmField val flag: Boolean
    /**
     * The slots are unchecked until invoke, where a value of the wrong type throws at its cast.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?
    @JvmField val eighth: Any?

    constructor(
        state: SignUpScreenState,
        flag: Boolean,
        onSignUp: Function0<*>,
        keyboardController: SoftwareKeyboardController,
        emailController: TextFieldController,
        focusRequester: FocusRequester,
        onMoveFocus: Function1<*, *>,
        phoneController: PhoneNumberController,
        nameController: TextFieldController,
    ) {
        kind = 2
        first = state
        this.flag = flag
        second = onSignUp
        third = keyboardController
        fourth = emailController
        fifth = focusRequester
        sixth = onMoveFocus
        seventh = phoneController
        eighth = nameController
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Only three constructors exist, and they set kind to 2, 0 and 1, so the else branch runs
        // only for kind 1.
        return when (kind) {
            2 -> com.stripe.android.link.ui.signup.o(
                first as SignUpScreenState,
                flag,
                second as Function0<Unit>,
                third as SoftwareKeyboardController,
                fourth as TextFieldController,
                fifth as FocusRequester,
                sixth as Function1<FocusDirection, Unit>,
                seventh as PhoneNumberController,
                eighth as TextFieldController,
                arg1 as ColumnScope,
                arg2 as Composer,
                arg3 as Int,
            )
            // Kind 0 reads fourth before third, giving groupId, imageState, keyboardController,
            // context, lastClick, flag, selected, name, enabledState. Sixth is a Ref.LongRef, so a
            // change the callee makes to it is seen by every holder of that Ref.
            0 -> com.bellenor.compose.screens.createSubmitButton(
                first as String,
                fourth as MutableState<Uri?>,
                third as SoftwareKeyboardController,
                fifth as Context,
                sixth as Ref.LongRef,
                flag,
                seventh as SnapshotStateSet<Uri>,
                second as String,
                eighth as State<Boolean>,
                arg1 as StartStopCallback,
                arg2 as Composer,
                arg3 as Int,
            )
            else -> com.bellenor.compose.screens.groups.buildGroupItemCardContent(
                fourth as Function0<Unit>,
                flag,
                third as Function0<Unit>,
                first as String,
                second as String,
                fifth as Color,
                sixth as Painter,
                seventh as String,
                eighth as String,
                arg1 as ColumnScope,
                arg2 as Composer,
                arg3 as Int,
            )
        }
    }

    /**
     * Stores imageState in fourth and keyboardController in third, the reverse of their parameter
     * order, because branch 0 reads the slots that way.
     */
    constructor(
        groupId: String,
        imageState: MutableState<*>,
        keyboardController: SoftwareKeyboardController,
        context: Context,
        lastClick: Ref.LongRef,
        flag: Boolean,
        selected: SnapshotStateSet<*>,
        name: String,
        enabledState: State<*>,
    ) {
        kind = 0
        first = groupId
        fourth = imageState
        third = keyboardController
        fifth = context
        sixth = lastClick
        this.flag = flag
        seventh = selected
        second = name
        eighth = enabledState
    }

    /**
     * Kind 1 puts onClick in fourth, and title and subtitle in first and second. Branch 1 reads
     * fourth, flag, third, first, second, then fifth to eighth.
     */
    constructor(
        onClick: Function0<*>,
        flag: Boolean,
        onLongClick: Function0<*>,
        title: String,
        subtitle: String,
        color: Color,
        painter: Painter,
        label: String,
        description: String,
    ) {
        // Kind 1 is handled by the else branch rather than its own case, so a new kind added
        // without a case would also land there and fail at its casts.
        kind = 1
        fourth = onClick
        this.flag = flag
        third = onLongClick
        first = title
        second = subtitle
        fifth = color
        sixth = painter
        seventh = label
        eighth = description
    }
}
