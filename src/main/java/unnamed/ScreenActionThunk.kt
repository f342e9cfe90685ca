/*
 * Runs one captured action with no argument and returns its result, choosing the target by tag.
 * The private primary constructor holds the tag, a text, two untyped captures, a flag, a
 * Serializable detail and a state holder. The first public constructor fixes tag 0 and stores a
 * BooleanRef in detail, which works because that ref type is Serializable. The second takes the
 * tag from the caller, and any tag other than 0 or 1 opens the chat-or-SMS path.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.screens.membership.handleContactProfileAction
import com.bellenor.compose.screens.membership.openChatOrSms
import com.bellenor.sdk.data.repository.ChatLastMsgRepositoryImpl
import com.bellenor.sdk.domain.model.chat.ChatMessage
import java.io.Serializable
import kotlin.jvm.internal.Ref

// Runs one of several captured actions, chosen by tag.
class ScreenActionThunk private constructor(val tag: Int, val text: String?, val firstCapture: Any?, val secondCapture: Any?, val flag: Boolean, val detail: Serializable?, val stateHolder: Any?) : () -> Any? {
    /**
     * firstRef is kept in detail and secondRef in stateHolder; the tag-0 call passes them on
     * either side of flag.
     */
    constructor(repository: ChatLastMsgRepositoryImpl, message: ChatMessage, text: String, firstRef: Ref.BooleanRef, flag: Boolean, secondRef: Ref.BooleanRef) : this(0, text, repository, message, flag, firstRef, secondRef)
    /**
     * For tag 1 the captures must be a profile route and a Context, for other non-zero tags a
     * Context and a String.
     */
    constructor(text: String, firstCapture: Any, secondCapture: Any, flag: Boolean, detail: String, stateHolder: MutableState<*>, tag: Int) : this(tag, text, firstCapture, secondCapture, flag, detail, stateHolder)

    override fun invoke(): Any? {
        return if (tag == 0) {
            // Arguments follow the tag-0 constructor's parameter order: repository, message, text,
            // first ref, flag, second ref.
            ChatLastMsgRepositoryImpl.saveLastMessageInTransaction(firstCapture as ChatLastMsgRepositoryImpl, secondCapture as ChatMessage, text as String, detail as Ref.BooleanRef, flag, stateHolder as Ref.BooleanRef)
        } else if (tag == 1) {
            // text is cast non-null, so a null text fails here and in the branch below.
            handleContactProfileAction(text as String, firstCapture as BellenorRoute.ViewIProfile, secondCapture as Context, flag, detail as String, stateHolder as MutableState<*>)
        } else {
            openChatOrSms(text as String, firstCapture as Context, secondCapture as String, flag, detail as String, stateHolder as MutableState<*>)
        }
    }
}
