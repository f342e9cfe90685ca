/*
 * Holds five captured values and a tag; each call casts them and the single argument to the types
 * of the target function that the tag selects, then returns that function's result. Every
 * secondary constructor lists its parameters in the order its branch passes them, but stores some
 * in different fields, so field names do not follow parameter names. Tags 11, 4, 3 and 5 have
 * constructors; tags 0 to 2 and 6 to 10 need the primary constructor. The default branch serves
 * tag 11 and any other unmatched tag.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.ActivityResultRegistryKt
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursorKt
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import com.bellenor.app.Permissions
import com.bellenor.app.permission.PermissionRequest
import com.bellenor.compose.components.dialog.buildMenuDialogItems
import com.bellenor.compose.screens.addPollUnansweredItems
import com.bellenor.compose.screens.onGroupCodeInput
import com.bellenor.compose.screens.membership.editDefaultField
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupLookupViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.media.query.MediaQueryType
import com.stripe.android.challenge.confirmation.ConfirmationChallengeBridgeHandler
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeUIKt
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt
import io.intercom.android.sdk.m5.conversation.ui.components.composer.SpeechRecognizerState
import kotlin.jvm.internal.Ref

// Forwards the argument to one of several captured calls, chosen by tag.
class MultiScreenLambda(val capture0: Any?, val capture1: Any?, val capture2: Any?, val capture3: Any?, val capture4: Any?, val tag: Int) : (Any?) -> Any? {

    /**
     * Context goes to capture1 and the label to capture2; the default branch passes capture2
     * before capture1, restoring this order.
     */
    constructor(membership: Membership, label: String, context: Context, value: String, state: MutableState<*>) : this(membership, context, label, value, state, 11)
    /**
     * The code MutableState is stored in capture3 and the UI State in capture4; the tag-4 branch
     * swaps them back when calling.
     */
    constructor(viewModel: SignupGroupLookupViewModel, callback: StartStopCallback, keyboardController: SoftwareKeyboardController, uiState: State<*>, codeState: MutableState<*>) : this(viewModel, callback, keyboardController, codeState, uiState, 4)
    /**
     * The items list and its action take capture0 and capture1 and the text takes capture2; the
     * tag-3 branch passes capture2 first.
     */
    constructor(text: String, items: List<*>, itemAction: Function2<*, *, *>, action: Function0<*>, callback: Function1<*, *>) : this(items, itemAction, text, action, callback, 3)
    /**
     * The first String is stored in capture2 and the bridge handler in capture3; the tag-5 branch
     * passes capture3 before capture2.
     */
    constructor(callback: Function1<*, *>, action: Function0<*>, bridgeHandler: ConfirmationChallengeBridgeHandler, firstText: String, secondText: String) : this(callback, action, firstText, bridgeHandler, secondText, 5)

    /**
     * Every branch except tag 1 casts the argument to a non-null type, so null fails there.
     */
    override fun invoke(p1: Any?): Any? {
        // Result is whatever the target returns; there is no shared state between invocations
        // apart from the captured objects themselves.
        return when (tag) {
            // Tag 0 expects capture4 to be a State; the generic argument Any? is erased and not
            // checked at runtime.
            0 -> ActivityResultRegistryKt.b(capture0 as ActivityResultLauncherHolder, capture1 as ActivityResultRegistry, capture2 as String, capture3 as ActivityResultContract<*, *>, capture4 as State<Any?>, p1 as DisposableEffectScope)
            // The argument is forwarded with no cast, so tag 1 accepts any value, including null;
            // the function and spec casts check only the raw class.
            1 -> AnchoredDraggableState.Companion.h(capture0 as Function1<Any, Any>, capture1 as Function0<Any>, capture2 as AnimationSpec<Any>, capture3 as DecayAnimationSpec<Any>, capture4 as Function1<Any, Any>, p1)
            2 -> AndroidLegacyPlatformTextInputServiceAdapter.a(capture0 as TextFieldValue, capture1 as AndroidLegacyPlatformTextInputServiceAdapter, capture2 as ImeOptions, capture3 as Function1<Any, Any>, capture4 as Function1<Any, Any>, p1 as LegacyTextInputMethodRequest)
            3 -> buildMenuDialogItems(capture2 as String, capture0 as List<*>, capture1 as Function2<Any?, Any?, Any?>, capture3 as Function0<Any?>, capture4 as Function1<Any?, Any?>, p1 as LazyListScope)
            // Argument is the entered code as a String; the call passes capture4 before capture3
            // to match the tag-4 constructor.
            4 -> onGroupCodeInput(capture0 as SignupGroupLookupViewModel, capture1 as StartStopCallback, capture2 as SoftwareKeyboardController, capture4 as State<*>, capture3 as MutableState<*>, p1 as String)
            // Argument here is a Context, while the two Strings come from the captures.
            5 -> IntentConfirmationChallengeUIKt.a(capture0 as Function1<Any, Any>, capture1 as Function0<Any>, capture3 as ConfirmationChallengeBridgeHandler, capture2 as String, capture4 as String, p1 as Context)
            6 -> MessageComposerKt.m(capture0 as Function0<Any>, capture1 as SpeechRecognizerState, capture2 as Function2<Any?, Any?, Any?>, capture3 as MutableState<*>, capture4 as MutableState<*>, p1 as TextFieldValue)
            // BooleanRef and IntRef are shared mutable holders, so changes the target makes to
            // them persist and are seen by other holders of the same refs across repeated
            // invocations.
            7 -> NavControllerImpl.i(capture0 as Ref.BooleanRef, capture1 as List<*>, capture2 as Ref.IntRef, capture3 as NavControllerImpl, capture4 as Bundle, p1 as NavBackStackEntry)
            // Three Runnables are passed in capture2, capture3, capture4 order; since all share
            // one type, swapping them passes the casts and changes behaviour silently.
            8 -> Permissions.configureMediaPermission(capture0 as MediaQueryType, capture1 as FragmentActivity, capture2 as Runnable, capture3 as Runnable, capture4 as Runnable, p1 as PermissionRequest.Builder)
            // capture3 is cast to Set<Any?>; element types are not checked.
            9 -> addPollUnansweredItems(capture0 as PollPost, capture1 as List<*>, capture2 as Function0<Any?>, capture3 as Set<Any?>, capture4 as Function1<Any?, Any?>, p1 as LazyListScope)
            // Tag 10 gets the draw scope as its argument; the cursor state, offset mapping, value,
            // field state and brush all come from captures.
            10 -> TextFieldCursorKt.a(capture0 as CursorAnimationState, capture1 as OffsetMapping, capture2 as TextFieldValue, capture3 as LegacyTextFieldState, capture4 as Brush, p1 as ContentDrawScope)
            else -> editDefaultField(capture0 as Membership, capture2 as String, capture1 as Context, capture3 as String, capture4 as MutableState<*>, p1 as CoreMemberFieldDef.Type)
        }
    }
}
