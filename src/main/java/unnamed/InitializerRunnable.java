/*
 * Runnable that, when run, passes its stored Context to one of five static actions, picked by the
 * id given at construction. It does nothing else and returns no result.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.bellenor.view.helper.Errors;

public final class InitializerRunnable implements Runnable {
    // Selects which action run() performs
    public final int classId;
    public final Context context;

    public InitializerRunnable(Context context, int i) {
        this.classId = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                AppCompatDelegate.a(this.context);
                return;
            case 1:
                AppCompatDelegate.b(this.context);
                return;
            case 2:
                Errors.openAppStore(this.context);
                return;
            case 3:
                ProfileInstallerInitializer.b(this.context);
                return;
            // Id 4 and any id outside 0 to 3 end up here, so a mistyped id still calls
            // ProfileInstallerInitializer instead of doing nothing.
            default:
                ProfileInstallerInitializer.a(this.context);
                return;
        }
    }
}
