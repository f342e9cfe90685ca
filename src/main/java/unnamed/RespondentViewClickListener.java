/*
 * A click listener that forwards each click to one of two static methods on
 * BehalfOfPaymentRespondentView. It passes the view instance stored at construction together with
 * the clicked View. Variant 0 calls lambda$new$0, and any other value calls lambda$new$1.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.BehalfOfPaymentRespondentView;

public final class RespondentViewClickListener implements View.OnClickListener {
    public final int variant;
    public final BehalfOfPaymentRespondentView respondentView;

    public RespondentViewClickListener(BehalfOfPaymentRespondentView respondentView, int variant) {
        this.variant = variant;
        this.respondentView = respondentView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View pView) {
        // The clicked View is passed through as the second argument, so the target receives both
        // the stored respondent view and the source of the click.
        switch (this.variant) {
            case 0:
                BehalfOfPaymentRespondentView.lambda$new$0(this.respondentView, pView);
                break;
            default:
                BehalfOfPaymentRespondentView.lambda$new$1(this.respondentView, pView);
                break;
        }
    }
}
