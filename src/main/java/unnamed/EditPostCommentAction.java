/*
 * Binds an EditPostCommentActivity to one of five static actions on that activity class, so a
 * handler can run it later as a no-argument Function0 and get its return value.
 */
package unnamed;

import com.bellenor.view.activities.EditPostCommentActivity;

import kotlin.jvm.functions.Function0;

public final class EditPostCommentAction implements Function0 {
    public final int classId;
    public final EditPostCommentActivity activity;

    public EditPostCommentAction(EditPostCommentActivity editPostCommentActivity, int classId) {
        this.classId = classId;
        this.activity = editPostCommentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 3 pick the first four actions in order; every other id, negative ones too, runs
        // fifthCommentAction.
        switch (this.classId) {
            case 0:
                return EditPostCommentActivity.firstCommentAction(this.activity);
            case 1:
                return EditPostCommentActivity.secondCommentAction(this.activity);
            case 2:
                return EditPostCommentActivity.thirdCommentAction(this.activity);
            case 3:
                return EditPostCommentActivity.fourthCommentAction(this.activity);
            default:
                return EditPostCommentActivity.fifthCommentAction(this.activity);
        }
    }
}
