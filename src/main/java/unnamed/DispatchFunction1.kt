/*
 * Stores seven captured values in shared slots plus a selector, and on invoke casts the slots back
 * and passes them, with the call argument, to one of three targets. Each secondary constructor
 * fills the slots in its own order and only its matching branch knows that order, so the two must
 * change together. The primary constructor is private, leaving 0, 1 and 2 as the only selectors.
 */
package unnamed

import androidx.compose.material3.e
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import com.bellenor.compose.screens.onCustomiseToggled
import com.bellenor.sdk.ProfileDao_Impl
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.vm.GroupPushSettingsViewModel
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * One-argument function that forwards its captured values and the invocation argument
 * to one of three targets; the secondary constructor used sets [selector].
 */
class DispatchFunction1 private constructor(
    @JvmField val selector: Int,
    @JvmField val payload: Serializable?,
    @JvmField val enabled: Boolean,
    @JvmField val objectValue: Any?,
    @JvmField val firstString: String,
    @JvmField val secondString: String,
    @JvmField val callback: Any?,
    @JvmField val holder: Any?
) : Function1<Any?, Any?> {
    /**
     * Selector 1: index goes to payload, contactMethodIndex to enabled, the StartStopCallback to
     * callback and selectedItem to holder.
     */
    constructor(
        selectedItem: MutableState<*>,
        enabled: StartStopCallback,
        dateListener: GroupPushSettingsViewModel,
        title: String,
        message: String,
        index: Ref.ObjectRef<*>,
        contactMethodIndex: Boolean
    ) : this(
        1,
        index,
        contactMethodIndex,
        dateListener,
        title,
        message,
        enabled,
        selectedItem
    )

    /**
     * Selector 2: branch 2 rebuilds this exact parameter order and adds the connection last.
     */
    constructor(
        firstName: String,
        lastName: String,
        email: String,
        contactMethodValue: ContactMethod,
        phone: ProfileDao_Impl,
        contactMethodType: Boolean,
        gender: String
    ) : this(
        2,
        email,
        contactMethodType,
        gender,
        firstName,
        lastName,
        contactMethodValue,
        phone
    )

    /**
     * Selector 0: the Boolean lands in enabled, the Function0 in callback and the keyboard
     * controller in holder; branch 0 restores this parameter order.
     */
    constructor(
        title: String,
        message: Boolean,
        primaryButtonText: String,
        secondaryButtonText: String,
        onPrimaryClick: String,
        onSecondaryClick: Function0<*>,
        onDismiss: SoftwareKeyboardController
    ) : this(
        0,
        secondaryButtonText,
        message,
        onPrimaryClick,
        title,
        primaryButtonText,
        onSecondaryClick,
        onDismiss
    )

    /**
     * The argument must match the branch: a semantics receiver for 0, a Boolean for 1, a
     * SQLiteConnection for 2; otherwise the cast throws.
     */
    override fun invoke(first: Any?): Any? {
        return when (selector) {
            0 -> e(
                firstString,
                enabled,
                secondString,
                payload as String,
                objectValue as String,
                callback as Function0<*>,
                holder as SoftwareKeyboardController,
                first as SemanticsPropertyReceiver
            )
            // Unlike the other two branches, this order differs from the constructor's: index,
            // flag, view model, both strings, callback, state, then the Boolean.
            1 -> onCustomiseToggled(
                payload as Ref.ObjectRef<*>,
                enabled,
                objectValue as GroupPushSettingsViewModel,
                firstString,
                secondString,
                callback as StartStopCallback,
                holder as MutableState<*>,
                first as Boolean
            )
            else -> ProfileDao_Impl.runUpdateProfile(
                firstString,
                secondString,
                payload as String,
                callback as ContactMethod,
                holder as ProfileDao_Impl,
                enabled,
                objectValue as String,
                first as SQLiteConnection
            )
        }
    }
}
