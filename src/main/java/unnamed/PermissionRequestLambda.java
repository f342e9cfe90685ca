/*
 * Binds a string and an activity into a one-argument function over a PermissionRequest. Mode 0
 * forwards to Permissions.explainOrContinue and any other mode to Permissions.explainThenContinue.
 * Both receive the text first, then the activity, then the request.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.bellenor.app.Permissions;
import com.bellenor.app.permission.PermissionRequest;

import kotlin.jvm.functions.Function1;

public final class PermissionRequestLambda implements Function1 {
    public final int mode;
    public final String text;
    public final FragmentActivity activity;

    /**
     * The activity comes first in the constructor but second in the forwarded call.
     */
    public PermissionRequestLambda(FragmentActivity fragmentActivity, String str, int i) {
        mode = i;
        text = str;
        activity = fragmentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                FragmentActivity fragmentActivity = activity;
                PermissionRequest permissionRequest = (PermissionRequest) obj;
                return Permissions.explainOrContinue(text, fragmentActivity, permissionRequest);
            default:
                FragmentActivity fragmentActivity2 = activity;
                PermissionRequest permissionRequest2 = (PermissionRequest) obj;
                return Permissions.explainThenContinue(text, fragmentActivity2, permissionRequest2);
        }
    }
}
