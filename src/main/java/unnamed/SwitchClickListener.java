/*
 * Routes clicks to one of three PollPostEditActivity handlers, each given the captured
 * SwitchCompat and the clicked View. This lets several views share one listener class,
 * distinguished by kind.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.bellenor.view.activities.PollPostEditActivity;

public final class SwitchClickListener implements View.OnClickListener {
    public final SwitchCompat switchView;

    /** Selects which handler this listener forwards to. */
    public final int kind;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 calls toggleSwitchOnClick and 1 calls toggleSwitchOnRowClick. Any other value
        // calls toggleSwitchOnLabelClick.
        switch (this.kind) {
            case 0:
                PollPostEditActivity.toggleSwitchOnClick(this.switchView, view);
                return;
            case 1:
                PollPostEditActivity.toggleSwitchOnRowClick(this.switchView, view);
                return;
            default:
                PollPostEditActivity.toggleSwitchOnLabelClick(this.switchView, view);
                return;
        }
    }

    public SwitchClickListener(SwitchCompat switchCompat, int kind) {
        this.kind = kind;
        this.switchView = switchCompat;
    }
}
