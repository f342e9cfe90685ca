/*
 * Defers one of five static view actions as a Runnable holding a View fixed at construction. run
 * passes the stored view to the action picked by the selector: 0 to 3 pick specific targets and
 * any other value runs UCCard.a.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.datepicker.DateSelector;
import com.stripe.android.stripe3ds2.views.InformationZoneView;
import com.usercentrics.sdk.ui.accessibility.AccessibilityUIKt;
import com.usercentrics.sdk.ui.components.cards.UCCard;

public final class ViewActionRunnable implements Runnable {
    // Selects which view action is run.
    public final int caseIndex;
    public final View view;

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0 -> AccessibilityUIKt.a(view);
            case 1 -> BottomAppBar.a(view);
            case 2 -> DateSelector.b(view);
            case 3 -> InformationZoneView.a(view);
            default -> UCCard.a(view);
        }
    }


    /**
     * View comes first and the selector last; both are final, so every run acts on the same view.
     */
    public ViewActionRunnable(View view, int i) {
        this.caseIndex = i;
        this.view = view;
    }
}
