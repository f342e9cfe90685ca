/*
 * Adapts two `FragmentActivity` static callbacks to the androidx `Consumer` interface, binding the
 * activity at construction so `accept` only needs the delivered value.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class FragmentActivityConsumer implements Consumer {
    public final int classId;
    public final FragmentActivity activity;

    public FragmentActivityConsumer(FragmentActivity fragmentActivity, int classId) {
        this.classId = classId;
        this.activity = fragmentActivity;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int i = this.classId;
        FragmentActivity fragmentActivity = this.activity;
        // Code 0 expects a `Configuration`; any other code treats the value as an `Intent`, so a
        // mismatched value throws `ClassCastException`.
        switch (i) {
            case 0:
                FragmentActivity.o(fragmentActivity, (Configuration) obj);
                break;
            default:
                FragmentActivity.q(fragmentActivity, (Intent) obj);
                break;
        }
    }
}
