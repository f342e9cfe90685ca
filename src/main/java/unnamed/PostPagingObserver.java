/*
 * Forwards androidx.lifecycle Observer updates carrying a Map to one of two static handlers on
 * PostPagingPlainFragment. The fragment captured at construction is passed as their first
 * argument.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.view.fragments.PostPagingPlainFragment;

import java.util.Map;

public final class PostPagingObserver implements Observer {
    public final int kind;
    public final PostPagingPlainFragment fragment;

    public PostPagingObserver(PostPagingPlainFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        PostPagingPlainFragment fragment = this.fragment;
        // The update must be a Map or null, otherwise the cast throws ClassCastException. Kind 0
        // goes to the video state handler and any other value to the video progress handler.
        Map map = (Map) obj;
        switch (i) {
            case 0:
                PostPagingPlainFragment.onVideoStateMapChanged(fragment, map);
                return;
            default:
                PostPagingPlainFragment.onVideoProgressMapChanged(fragment, map);
                return;
        }
    }
}
