/*
 * Routes a click to one of three FloatingWidgetLayout handlers chosen by classId, passing the
 * stored layout and the clicked view: 0 goes to a, 1 goes to d, and every other id goes to c.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.FloatingWidgetLayout;

public final class FloatingWidgetClickListener implements View.OnClickListener {
    public final int classId;
    public final FloatingWidgetLayout layout;

    public FloatingWidgetClickListener(FloatingWidgetLayout layout, int classId) {
        this.classId = classId;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        int id = this.classId;
        FloatingWidgetLayout layout = this.layout;
        switch (id) {
            default: {
                FloatingWidgetLayout.c(layout, view);
                return;
            }
            case 1: {
                FloatingWidgetLayout.d(layout, view);
                return;
            }
            // Id 0 leaves the switch and reaches the call after it.
            case 0: 
        }
        FloatingWidgetLayout.a(layout, view);
    }
}
