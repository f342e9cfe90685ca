/*
 * Serves as a view's window-insets listener, returning whatever insets the selected helper
 * produces as the listener's result. The only state is the mode: 0 selects
 * PredefinedUIAlertDialogFactory.a and any other value selects ViewGroupCompat.b.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewGroupCompat;

import com.usercentrics.sdk.PredefinedUIAlertDialogFactory;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int mode;

    public WindowInsetsListener(int i) {
        mode = i;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        switch (mode) {
            case 0:
                return PredefinedUIAlertDialogFactory.a(view, windowInsets);
            default:
                return ViewGroupCompat.b(view, windowInsets);
        }
    }
}
