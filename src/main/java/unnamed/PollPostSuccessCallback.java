/*
 * Receives a successful result through CatchingHandle, casts it to PollPost and passes it to the
 * stored PollPostEditActivity. Kind 0 calls finishAfterUpdate, and any other kind calls
 * onPollCreated.
 */
package unnamed;

import com.bellenor.sdk.domain.model.post.PollPost;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.PollPostEditActivity;

public final class PollPostSuccessCallback implements CatchingHandle.SuccessCallback {
    public final int kind;
    public final PollPostEditActivity activity;

    @Override
    public final void invoke(Object result) {
        switch (this.kind) {
            case 0: {
                // A result of any other type throws ClassCastException before the activity method
                // runs.
                PollPostEditActivity.finishAfterUpdate(this.activity, (PollPost)result);
                return;
            }
            default: {
                PollPostEditActivity.onPollCreated(this.activity, (PollPost)result);
                return;
            }
        }
    }

    public PollPostSuccessCallback(PollPostEditActivity pollPostEditActivity, int kind) {
        this.kind = kind;
        this.activity = pollPostEditActivity;
    }
}
