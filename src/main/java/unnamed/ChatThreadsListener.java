/*
 * Bundles four listener roles of a chat threads list into one object: toolbar menu clicks,
 * swipe-to-refresh, item clicks and item long clicks. Each event is forwarded to a static handler
 * on the fragment. Only the item click reads the kind field. The other three callbacks ignore it
 * and behave the same for every instance, so any one instance can be registered for all four
 * roles.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellenor.sdk.domain.model.chat.ChatThreadOverview;
import com.bellenor.view.adapters.chat.ChatThreadsAdapter;
import com.bellenor.view.fragments.ChatThreadsFragment;

public final class ChatThreadsListener implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener, ChatThreadsAdapter.OnItemClickListener, ChatThreadsAdapter.OnItemLongClickListener {
    public final ChatThreadsFragment fragment;
    // Selects which of the bundled lambda bodies this instance runs.
    public final int switchingField;

    public ChatThreadsListener(ChatThreadsFragment chatThreadsFragment, int kind) {
        this.switchingField = kind;
        this.fragment = chatThreadsFragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The handler's boolean is returned as-is, telling the toolbar whether the menu item click
        // was handled.
        return ChatThreadsFragment.onToolbarMenuItemClick(this.fragment, menuItem);
    }

    @Override
    public void onItemClick(ChatThreadOverview chatThreadOverview, int position) {
        int kind = this.switchingField;
        ChatThreadsFragment chatThreadsFragment = this.fragment;
        // Kind 2 selects the thread rather than opening it; every other kind, 0 and 1 included,
        // opens it.
        switch (kind) {
            case 2:
                ChatThreadsFragment.onSelectThreadClick(chatThreadsFragment, chatThreadOverview, position);
                return;
            default:
                ChatThreadsFragment.onOpenThreadClick(chatThreadsFragment, chatThreadOverview, position);
                return;
        }
    }

    @Override
    public void onItemLongClick(ChatThreadOverview chatThreadOverview, int position) {
        // Long clicks ignore the kind and always go to onThreadLongClick with the same item and
        // position.
        ChatThreadsFragment.onThreadLongClick(this.fragment, chatThreadOverview, position);
    }

    @Override
    public void onRefresh() {
        ChatThreadsFragment.onRefreshThreads(this.fragment);
    }
}
