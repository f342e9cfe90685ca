/*
 * Defers map work on a LocationCardView as a Runnable: variant 0 runs the map loading helper, and
 * every other value creates the map and then loads it.
 */
package unnamed;

import com.bellenor.view.widgets.LocationCardView;

public final class LocationCardRunnable implements Runnable {
    public final int variant;
    public final LocationCardView view;

    public LocationCardRunnable(LocationCardView locationCardView, int i) {
        this.variant = i;
        this.view = locationCardView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        LocationCardView locationCardView = this.view;
        switch (i) {
            case 0:
                LocationCardView.runLoadMapRunnable(locationCardView);
                return;
            // Any variant other than 0, such as 1, reaches the create-and-load helper.
            default:
                LocationCardView.runCreateAndLoadMap(locationCardView);
                return;
        }
    }
}
