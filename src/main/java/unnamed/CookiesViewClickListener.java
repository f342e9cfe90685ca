/*
 * Routes a click to one of two static handlers on the captured cookies view, passing that view and
 * the clicked View. Kind 0 selects a and any other kind selects b.
 */
package unnamed;

import android.view.View;

import com.usercentrics.sdk.ui.components.cookie.UCCookiesView;

// Tiny click listener instances around a captured cookies view
public final class CookiesViewClickListener implements View.OnClickListener {
    public final int kind;
    public final UCCookiesView view;

    public CookiesViewClickListener(UCCookiesView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View event) {
        switch (this.kind) {
            case 0:
                UCCookiesView.a(this.view, event);
                return;
            default:
                UCCookiesView.b(this.view, event);
                return;
        }
    }
}
