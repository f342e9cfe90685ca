/*
 * Feeds observer updates into the hosts picker activity. onChanged casts the emitted value by kind
 * (a Map for 0, a Group for 1, a List otherwise) and forwards it to the matching activity method.
 */
package unnamed;

public final class HostsPickerObserver implements androidx.lifecycle.Observer {
    public final int kind;

    public final com.bellenor.view.activities.BellenorHostsPickerActivity activity;

    /**
     * A value of any other type makes the cast throw ClassCastException, so each instance fits
     * only a source that emits the type for its kind.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(java.lang.Object obj) {
        int i = kind;
        com.bellenor.view.activities.BellenorHostsPickerActivity bellenorHostsPickerActivity = activity;
        switch (i) {
            case 0:
                com.bellenor.view.activities.BellenorHostsPickerActivity.forwardGroupProfiles(bellenorHostsPickerActivity, (java.util.Map) obj);
                break;
            case 1:
                com.bellenor.view.activities.BellenorHostsPickerActivity.forwardGroupUpdate(bellenorHostsPickerActivity, (com.bellenor.sdk.domain.model.group.Group) obj);
                break;
            default:
                com.bellenor.view.activities.BellenorHostsPickerActivity.forwardAdminsUpdate(bellenorHostsPickerActivity, (java.util.List) obj);
                break;
        }
    }

    public HostsPickerObserver(com.bellenor.view.activities.BellenorHostsPickerActivity bellenorHostsPickerActivity, int i) {
        this.kind = i;
        this.activity = bellenorHostsPickerActivity;
    }
}
