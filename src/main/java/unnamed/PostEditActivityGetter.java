/*
 * Binds a BasePostEditActivity to a no-argument function. The function runs one of four static
 * handlers on the activity, chosen by kind, and returns that handler's result.
 */
package unnamed;

import com.bellenor.view.activities.BasePostEditActivity;

import kotlin.jvm.functions.Function0;

public final class PostEditActivityGetter implements Function0 {
    public final BasePostEditActivity activity;
    public final int kind;

    public PostEditActivityGetter(BasePostEditActivity basePostEditActivity, int i) {
        this.kind = i;
        this.activity = basePostEditActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        BasePostEditActivity basePostEditActivity = this.activity;
        // Kinds 0, 1 and 2 call onAttachImage, onAttachFile and onAddPoll. Kind 3 and any other
        // value call onRemoveAttachment.
        switch (i) {
            case 0:
                return BasePostEditActivity.onAttachImage(basePostEditActivity);
            case 1:
                return BasePostEditActivity.onAttachFile(basePostEditActivity);
            case 2:
                return BasePostEditActivity.onAddPoll(basePostEditActivity);
            default:
                return BasePostEditActivity.onRemoveAttachment(basePostEditActivity);
        }
    }
}
