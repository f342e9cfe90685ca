/*
 * A View.OnTouchListener that holds no state beyond kind and hands each touch straight to one of
 * two static handlers, returning that handler's boolean as onTouch's result, where true means the
 * event was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.bellenor.view.widgets.vpbs.ViewPagerBottomSheetDialog;

public final class DispatchingTouchListener implements View.OnTouchListener {
    // Selects which target onTouch() dispatches to
    public final int kind;

    public DispatchingTouchListener(int i) {
        kind = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // 0 selects SearchView.i; any other value uses ViewPagerBottomSheetDialog.onOutsideTouch.
        switch (kind) {
            case 0:
                return SearchView.i(view, motionEvent);
            default:
                return ViewPagerBottomSheetDialog.onOutsideTouch(view, motionEvent);
        }
    }
}
