/*
 * Wraps a thread id and a ChatThreadsFragment into a no-argument action. When invoked, it either
 * opens or archives that thread through a static call on the fragment class.
 */
package unnamed;

import com.bellenor.view.fragments.ChatThreadsFragment;

import kotlin.jvm.functions.Function0;

public final class ChatThreadsFragmentAction implements Function0 {
    public final int variant;
    public final ChatThreadsFragment fragment;
    public final String threadId;

    /**
     * Passing the String first sets variant 0, the open action; the two constructors differ only
     * in parameter order.
     */
    public ChatThreadsFragmentAction(String str, ChatThreadsFragment chatThreadsFragment) {
        this.variant = 0;
        this.threadId = str;
        this.fragment = chatThreadsFragment;
    }

    /**
     * Passing the fragment first sets variant 1, so invoke archives instead of opening.
     */
    public ChatThreadsFragmentAction(ChatThreadsFragment chatThreadsFragment, String str) {
        this.variant = 1;
        this.fragment = chatThreadsFragment;
        this.threadId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        String str = this.threadId;
        ChatThreadsFragment chatThreadsFragment = this.fragment;
        switch (i) {
            case 0:
                return ChatThreadsFragment.openThread(chatThreadsFragment, str);
            default:
                return ChatThreadsFragment.archiveThread(chatThreadsFragment, str);
        }
    }
}
