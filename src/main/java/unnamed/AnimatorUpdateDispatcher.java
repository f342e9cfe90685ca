/*
 * Routes each animator update to one of six static handlers, picked by a selector fixed at
 * construction, and passes along two captured objects and the animator itself. The types that
 * first and second must hold depend on the selector, because each branch casts them to that
 * handler's parameter types.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.DeterminateDrawable;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.stripe.android.connect.util.Clock;
import com.stripe.android.connect.webview.StripeWebViewSpinner;
import com.vanniktech.ui.AndroidAnimationKt;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Values 0 to 4 each select a named branch. Any other value, including a negative one, falls
     * to the ViewPropertyAnimatorCompat handler.
     */
    public final int selector;
    public final Object first;
    /**
     * first and second are typed as Object so that one class can serve every branch. The casts
     * happen in onAnimationUpdate, not here.
     */
    public final Object second;

    public AnimatorUpdateDispatcher(Object first, Object second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int selector = this.selector;
        Object second = this.second;
        Object first = this.first;
        switch (selector) {
            // A selector paired with the wrong stored objects is not caught at construction. It
            // shows up as a ClassCastException on an update.
            case 0:
                AndroidAnimationKt.a((ImageView)first, (PorterDuff.Mode)second, animator);
                return;
            case 1:
                AppBarLayout.a((AppBarLayout)first, (MaterialShapeDrawable)second, animator);
                return;
            case 2:
                DeterminateDrawable.a((DeterminateDrawable)first, (BaseProgressIndicatorSpec)second, animator);
                return;
            case 3:
                ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper)first, (Rect)second, animator);
                return;
            case 4:
                // In this branch first is the Clock and second is the StripeWebViewSpinner, so the
                // view sits in the second slot, unlike case 0 where first is the ImageView.
                StripeWebViewSpinner.a((Clock)first, (StripeWebViewSpinner)second, animator);
                return;
            default:
                ViewPropertyAnimatorCompat.a((ViewPropertyAnimatorUpdateListener)first, (View)second, animator);
                return;
        }
    }
}
