/*
 * Binds a ChatThreadsFragment and a set of selected threads to a one-argument callback that
 * receives the Unit result of an archive operation. Variant 0 calls the plural archive-success
 * handler and any other value the singular one; both get the same fragment and the same set
 * reference held in the field.
 */
package unnamed;

import com.bellenor.view.fragments.ChatThreadsFragment;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatThreadsFunction1Dispatcher implements Function1 {
    public final int variant;
    public final ChatThreadsFragment fragment;
    public final Set selection;

    public ChatThreadsFunction1Dispatcher(ChatThreadsFragment fragment, Set set, int i) {
        this.variant = i;
        this.fragment = fragment;
        this.selection = set;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                return ChatThreadsFragment.onArchiveChatsSucceeded(this.fragment, this.selection, (Unit) p1);
            default:
                return ChatThreadsFragment.onArchiveChatSucceeded(this.fragment, this.selection, (Unit) p1);
        }
    }
}
