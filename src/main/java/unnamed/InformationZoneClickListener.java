/*
 * Sends clicks to one of two static methods on InformationZoneView, passing the stored zone view
 * together with the view that was clicked.
 */
package unnamed;

import android.view.View;

import com.stripe.android.stripe3ds2.views.InformationZoneView;

public final class InformationZoneClickListener implements View.OnClickListener {
    public final int variant;
    public final InformationZoneView zoneView;

    public InformationZoneClickListener(InformationZoneView informationZoneView, int variant) {
        this.variant = variant;
        this.zoneView = informationZoneView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Variant 0 calls b; every other value, including negatives, calls c.
        switch (this.variant) {
            case 0:
                InformationZoneView.b(this.zoneView, v);
                return;
            default:
                InformationZoneView.c(this.zoneView, v);
                return;
        }
    }
}
