/*
 * Bridges a LiveData observer to static handlers on BasePostEditActivity: the constructor fixes
 * the target activity and a type code, and each onChanged call casts the new value and passes it,
 * with the activity, to the handler that code selects.
 */
package unnamed;

// Forwards a LiveData change to one of two BasePostEditActivity handlers, chosen by type.
public final class ActivityChangeObserver implements androidx.lifecycle.Observer {
    public final int type;
    public final com.bellenor.view.activities.BasePostEditActivity activity;

    public ActivityChangeObserver(com.bellenor.view.activities.BasePostEditActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int type = this.type;
        com.bellenor.view.activities.BasePostEditActivity activity = this.activity;
        // Only 0 casts the value to Boolean for P; every other code, negative ones included, casts
        // it to MainGroupSummary for N.
        switch (type) {
            case 0:
                com.bellenor.view.activities.BasePostEditActivity.P(activity, (java.lang.Boolean) value);
                return;
            default:
                com.bellenor.view.activities.BasePostEditActivity.N(activity, (com.bellenor.sdk.domain.model.group.MainGroupSummary) value);
                return;
        }
    }
}
