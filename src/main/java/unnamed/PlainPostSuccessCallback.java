/*
 * Success callback for a PlainPostEditActivity that casts the delivered result to PlainPost and
 * routes it to the activity's update handler or its create handler.
 */
package unnamed;

import com.bellenor.sdk.domain.model.post.PlainPost;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.PlainPostEditActivity;

public final class PlainPostSuccessCallback implements CatchingHandle.SuccessCallback {
    public final PlainPostEditActivity activity;
    public final int kind;

    public PlainPostSuccessCallback(PlainPostEditActivity plainPostEditActivity, int n) {
        this.kind = n;
        this.activity = plainPostEditActivity;
    }

    @Override
    public final void invoke(Object object) {
        // Kind 0 leaves the switch and treats the post as updated. Any other kind treats it as
        // newly created.
        switch (this.kind) {
            default: {
                PlainPostEditActivity.handleCreatePlainPostSuccess(this.activity, (PlainPost)object);
                return;
            }
            case 0: 
        }
        PlainPostEditActivity.handlePlainPostUpdated(this.activity, (PlainPost)object);
    }
}
