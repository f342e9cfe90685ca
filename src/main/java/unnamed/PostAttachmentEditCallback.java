/*
 * When invoked as a Kotlin Function0, returns a value from the stored PostAttachmentEditActivity
 * through one of four static accessors chosen by kind. Kinds 0, 1 and 2 each have their own
 * accessor, and any other value, negatives included, uses supplyDefaultValue. The accessor's
 * result is returned unchanged.
 */
package unnamed;

import com.bellenor.view.activities.PostAttachmentEditActivity;

import kotlin.jvm.functions.Function0;

public final class PostAttachmentEditCallback implements Function0 {

    public final int kind;

    public final PostAttachmentEditActivity activity;

    public PostAttachmentEditCallback(PostAttachmentEditActivity postAttachmentEditActivity, int i) {
        this.kind = i;
        this.activity = postAttachmentEditActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PostAttachmentEditActivity postAttachmentEditActivity = this.activity;
        switch (this.kind) {
            case 0:
                return PostAttachmentEditActivity.supplyPrimaryValue(postAttachmentEditActivity);
            case 1:
                return PostAttachmentEditActivity.supplySecondaryValue(postAttachmentEditActivity);
            case 2:
                return PostAttachmentEditActivity.supplyThirdValue(postAttachmentEditActivity);
            default:
                return PostAttachmentEditActivity.supplyDefaultValue(postAttachmentEditActivity);
        }
    }
}
