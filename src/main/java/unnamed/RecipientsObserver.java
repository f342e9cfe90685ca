/*
 * LiveData Observer that forwards each emitted Map to the pick-recipients activity: kind 0 treats
 * it as the loaded recipients, and any other kind treats it as a change of selection.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.view.activities.ARChildEventPickRecipientsActivity;

import java.util.Map;

public final class RecipientsObserver implements Observer {
    public final int kind;
    public final ARChildEventPickRecipientsActivity activity;

    public RecipientsObserver(ARChildEventPickRecipientsActivity activity, int index) {
        this.kind = index;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object recipients) {
        switch (this.kind) {
            case 0:
                ARChildEventPickRecipientsActivity.onRecipientsLoaded(this.activity, (Map) recipients);
                return;
            default:
                ARChildEventPickRecipientsActivity.onSelectionChanged(this.activity, (Map) recipients);
                return;
        }
    }
}
