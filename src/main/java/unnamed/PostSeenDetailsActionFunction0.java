/*
 * Binds a post-seen-details activity to one of three of its static callbacks as a no-argument
 * function: selector 0 goes back, 1 refreshes, and any other value retries.
 */
package unnamed;

import com.bellenor.view.activities.PostSeenDetailsActivity;

import kotlin.jvm.functions.Function0;

public final class PostSeenDetailsActionFunction0 implements Function0 {
    // Chooses which activity callback is run
    public final int selector;
    public final PostSeenDetailsActivity activity;

    public PostSeenDetailsActionFunction0(PostSeenDetailsActivity postSeenDetailsActivity, int n) {
        this.selector = n;
        this.activity = postSeenDetailsActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return PostSeenDetailsActivity.onRetryClicked(this.activity);
            }
            case 1: {
                return PostSeenDetailsActivity.onRefresh(this.activity);
            }
            case 0: 
        }
        // Reached by selector 0, whose empty case falls out of the switch.
        return PostSeenDetailsActivity.onBackClicked(this.activity);
    }
}
