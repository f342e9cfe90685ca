/*
 * Exposes seven single-value lookups on a chat session as no-argument functions, letting callers
 * defer reading a destination, thread id, group id or flow until the function is invoked. The
 * session is captured once, and each invoke calls the selected static accessor again; nothing is
 * cached here.
 */
package unnamed;

import com.bellenor.sdk.data.service.ChatSessionImpl;

import kotlin.jvm.functions.Function0;

public final class ChatSessionFunction0Dispatcher implements Function0 {
    public final int variant;
    public final ChatSessionImpl session;

    public ChatSessionFunction0Dispatcher(ChatSessionImpl session, int i) {
        this.variant = i;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 5 are explicit; 6 and any other value return the group id.
        switch (this.variant) {
            case 0:
                return ChatSessionImpl.destOf(this.session);
            case 1:
                return ChatSessionImpl.readInfoFlowOf(this.session);
            case 2:
                return ChatSessionImpl.threadDetailDestOf(this.session);
            case 3:
                return ChatSessionImpl.threadIdOf(this.session);
            case 4:
                return ChatSessionImpl.invokeIfAlreadyJoinedThread(this.session);
            case 5:
                return ChatSessionImpl.threadDetailFlowOf(this.session);
            default:
                return ChatSessionImpl.groupIdOf(this.session);
        }
    }
}
