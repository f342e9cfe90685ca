/*
 * Serves as both a commit-content listener and a window-insets listener for one captured view.
 * Each callback is handed straight to a static helper along with that view.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.stripe.android.connect.StripeComponentDialogFragment;

public final class ContentCommitInsetsListener implements InputConnectionCompat.OnCommitContentListener, OnApplyWindowInsetsListener {
    public final View view;

    public ContentCommitInsetsListener(View view) {
        this.view = view;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsetsCompat) {
        // Passes the captured view as well as the dispatched view v, which may differ, and returns
        // whatever insets the helper produces.
        return StripeComponentDialogFragment.b(this.view, v, windowInsetsCompat);
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i2, Bundle bundle) {
        return InputConnectionCompat.a(this.view, inputContentInfoCompat, i2, bundle);
    }
}
