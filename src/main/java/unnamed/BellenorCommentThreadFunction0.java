package unnamed;

import com.bellenor.view.activities.BellenorCommentThreadActivity;

import kotlin.jvm.functions.Function0;

/**
 * Function0 bound to BellenorCommentThreadActivity. id selects one of six static calls, and each
 * takes only the activity, so no cast checks id. Any id above 4, or below 0, reaches onCloseClick.
 */
public final class BellenorCommentThreadFunction0 implements Function0 {
    public final int id;
    public final BellenorCommentThreadActivity activity;

    public BellenorCommentThreadFunction0(BellenorCommentThreadActivity bellenorCommentThreadActivity, int id) {
        this.id = id;
        this.activity = bellenorCommentThreadActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BellenorCommentThreadActivity.buildThreadKey(this.activity);
            case 1:
                return BellenorCommentThreadActivity.targetIdOf(this.activity);
            case 2:
                return BellenorCommentThreadActivity.placeholder(this.activity);
            case 3:
                return BellenorCommentThreadActivity.onSendClick(this.activity);
            case 4:
                return BellenorCommentThreadActivity.onAttachClick(this.activity);
            default:
                return BellenorCommentThreadActivity.onCloseClick(this.activity);
        }
    }
}
