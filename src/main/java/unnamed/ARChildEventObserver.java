package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.view.activities.ARChildEventPickPeopleActivity;

import java.util.List;

public final class ARChildEventObserver implements Observer {

    public final int mode;
    public final ARChildEventPickPeopleActivity activity;

    public ARChildEventObserver(ARChildEventPickPeopleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The cast depends on mode, so a value of the wrong type throws ClassCastException. Mode 0
     * expects a Bellenor; mode 1 and every other mode expect a List. A null value passes either cast.
     */
    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        ARChildEventPickPeopleActivity activity = this.activity;
        switch (mode) {
            default: {
                ARChildEventPickPeopleActivity.onSelectedPeopleChanged(activity, (List) value);
                return;
            }
            case 1: {
                ARChildEventPickPeopleActivity.onPeopleLoaded(activity, (List) value);
                return;
            }
            case 0: 
        }
        ARChildEventPickPeopleActivity.onBellenorLoaded(activity, (Bellenor) value);
    }
}
