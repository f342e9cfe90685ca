/*
 * Dispatches clicks on the chat threads screen's controls to static handlers on the fragment. The
 * handler is picked from the kind fixed at construction, and both the fragment and the clicked
 * view are passed on.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.fragments.ChatThreadsFragment;

public final class ChatThreadsClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatThreadsFragment fragment;

    public ChatThreadsClickListener(ChatThreadsFragment chatThreadsFragment, int i2) {
        this.kind = i2;
        this.fragment = chatThreadsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.kind;
        ChatThreadsFragment chatThreadsFragment = this.fragment;
        // Kinds 0 to 3 map to the dropdown and to the all, unread and group-chat filters. Kind 4
        // and any other value fall to onCheckAllClicked, so an unexpected kind silently acts as
        // check-all.
        switch (i2) {
            case 0:
                ChatThreadsFragment.onDropdownClick(chatThreadsFragment, view);
                break;
            case 1:
                ChatThreadsFragment.onAllFilterClick(chatThreadsFragment, view);
                break;
            case 2:
                ChatThreadsFragment.onUnreadFilterClick(chatThreadsFragment, view);
                break;
            case 3:
                ChatThreadsFragment.onGroupChatsFilterClick(chatThreadsFragment, view);
                break;
            default:
                ChatThreadsFragment.onCheckAllClicked(chatThreadsFragment, view);
                break;
        }
    }
}
