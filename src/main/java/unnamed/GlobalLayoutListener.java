/*
 * Runs one of two handlers with three objects captured at construction, each time the view tree
 * finishes a layout pass. Variant 0 passes a Window, an int array and a soft-input listener to
 * KeyboardUtil. Any other value passes a StripeConnectWebView, an Activity and a View to a static
 * method of that web view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.bellenor.utils.KeyboardUtil;
import com.stripe.android.connect.webview.StripeConnectWebView;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects which handler this instance forwards to.
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * The variant is the second parameter here, not the last; the three objects keep their order
     * in the slots.
     */
    public GlobalLayoutListener(Object obj, int variant, Object obj2, Object obj3) {
        this.variant = variant;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.variant) {
            case 0:
                KeyboardUtil.dispatchSoftInputChange((Window) this.firstArg, (int[]) this.secondArg, (KeyboardUtil.OnSoftInputChangedListener) this.thirdArg);
                break;
            default:
                StripeConnectWebView.c((StripeConnectWebView) this.firstArg, (Activity) this.secondArg, (View) this.thirdArg);
                break;
        }
    }
}
