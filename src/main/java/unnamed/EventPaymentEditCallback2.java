/*
 * Serves EventPaymentEditActivity as both a success callback and a highlight-click listener,
 * holding only the activity and a kind. Success results go to the toast handler for kind 0 or to
 * the direct-removal handler otherwise. Highlight clicks ignore the kind entirely.
 */
package unnamed;

import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.EventPaymentEditActivity;
import com.bellenor.view.helper.TextHelper;

import kotlin.Unit;

public final class EventPaymentEditCallback2 implements CatchingHandle.SuccessCallback, TextHelper.OnHighlightClickListener {
    public final int kind;
    public final EventPaymentEditActivity activity;

    public EventPaymentEditCallback2(EventPaymentEditActivity eventPaymentEditActivity, int kind) {
        this.kind = kind;
        this.activity = eventPaymentEditActivity;
    }

    @Override // com.bellenor.utils.CatchingHandle.SuccessCallback
    public void invoke(Object obj) {
        // Kind 0 expects the saved Bellenor, and any other kind expects the Unit from a removal.
        switch (this.kind) {
            case 0:
                EventPaymentEditActivity.onBellenorSavedToast(this.activity, (Bellenor) obj);
                return;
            default:
                EventPaymentEditActivity.onRemoveDirectlySuccess(this.activity, (Unit) obj);
                return;
        }
    }

    @Override // com.bellenor.view.helper.TextHelper.OnHighlightClickListener
    public void onHighlightClick(int i) {
        // The clicked int is passed unchanged to openHelpArticle, so the same handler runs
        // whatever kind this instance was built with.
        EventPaymentEditActivity.openHelpArticle(this.activity, i);
    }
}
