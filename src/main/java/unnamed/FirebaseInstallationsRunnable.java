/*
 * Captures a FirebaseInstallations instance and a boolean so that one of two static calls on that
 * class can run later as a Runnable.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class FirebaseInstallationsRunnable implements Runnable {
    public final int kind;
    public final FirebaseInstallations installations;
    public final boolean isEnabled;

    public FirebaseInstallationsRunnable(FirebaseInstallations firebaseInstallations, boolean bl, int n) {
        this.kind = n;
        this.installations = firebaseInstallations;
        this.isEnabled = bl;
    }

    @Override
    public final void run() {
        int n = this.kind;
        boolean bl = this.isEnabled;
        FirebaseInstallations firebaseInstallations = this.installations;
        // Both branches pass the same instance and flag. Kind 0 reaches FirebaseInstallations.c
        // after the switch, while every other kind calls FirebaseInstallations.b and returns.
        switch (n) {
            default: {
                FirebaseInstallations.b(firebaseInstallations, bl);
                return;
            }
            case 0: 
        }
        FirebaseInstallations.c(firebaseInstallations, bl);
    }

}
