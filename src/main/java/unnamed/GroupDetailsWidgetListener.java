/*
 * Lets one object serve a GroupDetailsActivity both as a FloatingWidget observer and as a
 * FloatingWidgetLayout animation-end listener. Each callback forwards its argument, together with
 * the captured activity, to a static method on GroupDetailsActivity.
 */
package unnamed;

import com.bellenor.model.ui.FloatingWidget;
import com.bellenor.view.activities.GroupDetailsActivity;
import com.bellenor.view.widgets.FloatingWidgetLayout;

public final class GroupDetailsWidgetListener implements FloatingWidget.Observer, FloatingWidgetLayout.OnAnimationEndListener {

    public final GroupDetailsActivity activity;

    public GroupDetailsWidgetListener(GroupDetailsActivity groupDetailsActivity) {
        this.activity = groupDetailsActivity;
    }

    @Override // com.bellenor.view.widgets.FloatingWidgetLayout.OnAnimationEndListener
    public final void onAnimationEnd(boolean finished) {
        // The boolean from the animation callback is passed on unchanged to g0.
        GroupDetailsActivity.g0(this.activity, finished);
    }

    @Override // com.bellenor.model.ui.FloatingWidget.Observer
    public final void onWidgetUpdated(FloatingWidget floatingWidget) {
        GroupDetailsActivity.T(this.activity, floatingWidget);
    }
}
