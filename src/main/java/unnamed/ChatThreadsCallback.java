/*
 * Wraps a chat-threads fragment as a one-argument Kotlin function, where the selector chooses
 * between a pin-error handler and two handlers named for leaving edit mode after mark-unread or
 * mark-read.
 */
package unnamed;

import com.bellenor.view.fragments.ChatThreadsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatThreadsCallback
implements Function1 {
    /**
     * 0 expects a Throwable; 1 and every other value expect kotlin Unit, and any other argument
     * type throws on the cast.
     */
    public final int selector;
    public final ChatThreadsFragment fragment;

    public ChatThreadsCallback(ChatThreadsFragment chatThreadsFragment, int selector) {
        this.selector = selector;
        this.fragment = chatThreadsFragment;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.selector) {
            case 0: {
                return ChatThreadsFragment.handlePinError(this.fragment, (Throwable)argument);
            }
            case 1: {
                return ChatThreadsFragment.exitEditModeAfterMarkUnread(this.fragment, (Unit)argument);
            }
            default: {
                return ChatThreadsFragment.exitEditModeAfterMarkRead(this.fragment, (Unit)argument);
            }
        }
    }
}
