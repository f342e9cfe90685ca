/*
 * Receives an activity result and hands it, together with the bound LinkActivityViewModel, to one
 * of two static handlers on LinkActivity.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.stripe.android.link.LinkActivity;
import com.stripe.android.link.LinkActivityResult;
import com.stripe.android.link.LinkActivityViewModel;
import com.stripe.android.link.WebLinkAuthResult;

public final class LinkActivityResultCallback
implements ActivityResultCallback {
    // 0 handles a Link activity result, anything else a web auth result
    public final int id;
    public final LinkActivityViewModel viewModel;

    public LinkActivityResultCallback(LinkActivityViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final void onActivityResult(Object result) {
        int id = this.id;
        LinkActivityViewModel viewModel = this.viewModel;
        // Id 0 leaves the switch through the empty case and casts the result to LinkActivityResult
        // for LinkActivity.p. Other ids cast to WebLinkAuthResult for LinkActivity.r, and a
        // mismatched result throws ClassCastException.
        switch (id) {
            default: {
                LinkActivity.r(viewModel, (WebLinkAuthResult)result);
                return;
            }
            case 0: 
        }
        LinkActivity.p(viewModel, (LinkActivityResult)result);
    }
}
