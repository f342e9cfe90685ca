/*
 * Lets one observer class feed three kinds of update to a PostPageFragment, each through a static
 * forwarding method. Id 0 carries a payout account with status, id 1 a Post, and any other id a
 * Set.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.post.Post;
import com.bellenor.sdk.ui.model.UiPayoutAccountWithStatus;
import com.bellenor.view.fragments.PostPageFragment;

import java.util.Set;

public final class PostPageObserver implements Observer {
    public final int id;
    public final PostPageFragment fragment;

    public PostPageObserver(PostPageFragment postPageFragment, int i) {
        this.id = i;
        this.fragment = postPageFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The emitted value's type must match id because each branch casts it. A null value passes
        // the cast and reaches the handler as null.
        switch (this.id) {
            case 0:
                PostPageFragment.forwardPayoutStatus(this.fragment, (UiPayoutAccountWithStatus) obj);
                return;
            case 1:
                PostPageFragment.forwardPostUpdate(this.fragment, (Post) obj);
                return;
            default:
                PostPageFragment.forwardSeenByChanged(this.fragment, (Set) obj);
                return;
        }
    }
}
