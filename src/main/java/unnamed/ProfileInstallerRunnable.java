/*
 * Packages a DiagnosticsCallback with its int code and data so the call can run later as a
 * Runnable. Kind 0 hands the three values to ProfileInstaller.a, and any other kind hands them to
 * ProfileInstaller.b.
 */
package unnamed;

import androidx.profileinstaller.ProfileInstaller;

public final class ProfileInstallerRunnable implements Runnable {
    public final int kind;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final Object data;
    public final int code;

    /**
     * The constructor takes code before data and kind last, and data is stored untyped and passed
     * on without a cast.
     */
    public ProfileInstallerRunnable(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int i, Object obj, int kind) {
        this.kind = kind;
        this.callback = diagnosticsCallback;
        this.code = i;
        this.data = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                int i = this.code;
                Object obj = this.data;
                ProfileInstaller.a(this.callback, i, obj);
                return;
            default:
                int i2 = this.code;
                Object obj2 = this.data;
                ProfileInstaller.b(this.callback, i2, obj2);
                return;
        }
    }
}
