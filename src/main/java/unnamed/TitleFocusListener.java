/*
 * Forwards focus changes from one of the event title view's fields to a static handler on that
 * view, passing the view, the child whose focus changed and whether it now has focus. Index 0
 * routes to the title handler and 1 to the description handler.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.ComposeEventTitleView;

public final class TitleFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final ComposeEventTitleView titleView;

    public TitleFocusListener(ComposeEventTitleView composeEventTitleView, int i) {
        this.index = i;
        this.titleView = composeEventTitleView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.index) {
            case 0:
                ComposeEventTitleView.onTitleFocusChanged(this.titleView, view, z);
                return;
            case 1:
                ComposeEventTitleView.onDescriptionFocusChanged(this.titleView, view, z);
                return;
            // Every index other than 0 or 1 goes to the location handler.
            default:
                ComposeEventTitleView.onLocationFocusChanged(this.titleView, view, z);
                return;
        }
    }
}
