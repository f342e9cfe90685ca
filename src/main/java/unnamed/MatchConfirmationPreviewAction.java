/*
 * A no-argument Function0 bound to a MatchConfirmationPreviewActivity. kind picks which of five
 * static accessors runs. Every invoke calls the accessor again, and this class caches none of the
 * results.
 */
package unnamed;

import com.bellenor.view.activities.MatchConfirmationPreviewActivity;

import kotlin.jvm.functions.Function0;

public final class MatchConfirmationPreviewAction implements Function0 {
    public final int kind;
    public final MatchConfirmationPreviewActivity activity;

    /**
     * The activity reference is held for the object's lifetime, so the object must not outlive the
     * activity.
     */
    public MatchConfirmationPreviewAction(MatchConfirmationPreviewActivity matchConfirmationPreviewActivity, int kind) {
        this.kind = kind;
        this.activity = matchConfirmationPreviewActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MatchConfirmationPreviewActivity.readBellenorGidExtra(this.activity);
            case 1:
                return MatchConfirmationPreviewActivity.bellenorGidForBellenorViewModel(this.activity);
            case 2:
                return MatchConfirmationPreviewActivity.bellenorGidForMatchViewModel(this.activity);
            case 3:
                return MatchConfirmationPreviewActivity.provideLazyValue(this.activity);
            // Kind 4 and any value outside 0 to 3 create the image loader.
            default:
                return MatchConfirmationPreviewActivity.createImageLoader(this.activity);
        }
    }
}
