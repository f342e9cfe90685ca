/*
 * Android click listener that forwards each click, with the clicked view, to a static handler
 * along with the stored EventPaymentEditActivity; selector 0 sends it to onOptionClick and any
 * other value to onActionClick.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.EventPaymentEditActivity;

public final class EventPaymentEditClickListener implements View.OnClickListener {
    public final int $className;
    public final EventPaymentEditActivity activity;

    public EventPaymentEditClickListener(EventPaymentEditActivity eventPaymentEditActivity, int i) {
        this.$className = i;
        this.activity = eventPaymentEditActivity;
    }

    @Override
    public final void onClick(View view) {
        var $className = this.$className;
        var activity = this.activity;

        switch ($className) {
            case 0:
                EventPaymentEditActivity.onOptionClick(activity, view);
                break;
            default:
                EventPaymentEditActivity.onActionClick(activity, view);
                break;
        }
    }
}
