/*
 * Lets one class act as the ActivityResultCallback for three different result launchers of the
 * membership activity. Each result is cast to ActivityResult and handed, together with the stored
 * activity, to a static handler chosen by kind.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellenor.view.activities.ComposeMembershipActivity;

/** Forwards an activity result to the membership screen, chosen by {@code kind}. */
public final class MembershipActivityResultCallback implements ActivityResultCallback {
    public final int kind;
    public final ComposeMembershipActivity activity;

    @Override
    public final void onActivityResult(final Object result) {
        // 0 goes to handleGenderResult and 1 to handleCountryResult. Any other value goes to
        // handleNationalityResult. A result of another type throws ClassCastException at the cast.
        switch (kind) {
            default: {
                final ComposeMembershipActivity activity = this.activity;
                ComposeMembershipActivity.handleNationalityResult(activity, (ActivityResult) result);
                break;
            }
            case 1: {
                final ComposeMembershipActivity activity = this.activity;
                ComposeMembershipActivity.handleCountryResult(activity, (ActivityResult) result);
                break;
            }
            case 0: {
                final ComposeMembershipActivity activity = this.activity;
                ComposeMembershipActivity.handleGenderResult(activity, (ActivityResult) result);
                break;
            }
        }
    }

    public MembershipActivityResultCallback(final ComposeMembershipActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
