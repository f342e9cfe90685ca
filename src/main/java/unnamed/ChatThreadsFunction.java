/*
 * Defers one of two fragment actions on a set of selected threads until invoked: kind 0 forwards
 * the fragment and items to confirmMarkChatsAsUnread, and any other kind value forwards them to
 * archiveSelectedThreads.
 */
package unnamed;

import com.bellenor.view.fragments.ChatThreadsFragment;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class ChatThreadsFunction implements Function0 {
    public final int kind;
    public final Set items;
    public final ChatThreadsFragment fragment;

    /**
     * kind is taken from the caller unchecked, so any value other than 0 selects archiving.
     */
    public ChatThreadsFunction(ChatThreadsFragment fragment, Set items, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChatThreadsFragment.confirmMarkChatsAsUnread(this.fragment, this.items);
            default:
                return ChatThreadsFragment.archiveSelectedThreads(this.fragment, this.items);
        }
    }
}
