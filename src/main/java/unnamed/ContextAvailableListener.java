/*
 * Runs when an activity's context becomes available. It forwards the activity and the context to a
 * static hook on ComponentActivity for variant 0, or on FragmentActivity for any other variant.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final ComponentActivity activity;
    public final int variant;

    public ContextAvailableListener(ComponentActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.variant) {
            case 0:
                ComponentActivity componentActivity = this.activity;
                ComponentActivity.m(componentActivity, context);
                break;
            default:
                // The stored activity is downcast here, so an activity that is not a
                // FragmentActivity, paired with a nonzero variant, throws ClassCastException on
                // the callback.
                FragmentActivity fragmentActivity = (FragmentActivity) this.activity;
                FragmentActivity.n(fragmentActivity, context);
                break;
        }
    }
}
