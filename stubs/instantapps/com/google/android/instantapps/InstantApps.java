// Stand-in for Google's Instant Apps library (com.google.android.instantapps:instantapps), which no registry here
// serves; Stripe's payment controller asks it whether the app runs as an instant app. It asks the platform.
package com.google.android.instantapps;

import android.content.Context;
import android.os.Build;

public final class InstantApps {
    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().isInstantApp();
    }
}
