/*
 * Relays each frame update of a ValueAnimator to a static update method that belongs to the target
 * stored here, with kind choosing which method runs. Target and kind are set once in the
 * constructor and never change, so this one listener class serves nine different animations.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.ui.DefaultTimeBar;

import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.navigation.DrawerLayoutUtils;
import com.google.android.material.progressindicator.DeterminateDrawable;
import com.bellenor.view.widgets.CommentItemView;
import com.bellenor.view.widgets.FloatingWidgetLayout;
import com.bellenor.view.widgets.lineup.LineupView;
import com.stripe.android.view.ViewWidthAnimator;

public final class AnimatorUpdateDispatcher2 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The target is held as Object and cast only inside onAnimationUpdate. A target whose type
     * does not match kind is therefore not caught at construction, and it fails with
     * ClassCastException on the first frame.
     */
    public final Object target;
    public final int kind;

    public AnimatorUpdateDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override  // android.animation.ValueAnimator$AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Kinds 0 to 7 each name one target type. Every other value, negative or above 7, falls
        // through to the ViewWidthAnimator branch.
        switch(this.kind) {
            case 0: {
                CommentItemView.updateHighlightAlpha(((CommentItemView)this.target), animator);
                return;
            }
            case 1: {
                DefaultTimeBar.a(((DefaultTimeBar)this.target), animator);
                return;
            }
            case 2: {
                DeterminateDrawable.b(((DeterminateDrawable)this.target), animator);
                return;
            }
            case 3: {
                DrawerLayoutUtils.a(((DrawerLayout)this.target), animator);
                return;
            }
            case 4: {
                FloatingWidgetLayout.onCollapseTranslationUpdate(((FloatingWidgetLayout)this.target), animator);
                return;
            }
            case 5: {
                LineupView.onAnimationFrame(((LineupView)this.target), animator);
                return;
            }
            case 6: {
                LottieDrawable.h(((LottieDrawable)this.target), animator);
                return;
            }
            case 7: {
                // The target here is cast to ClippableRoundedCornerLayout, not to
                // MaterialMainContainerBackHelper, the class that owns the called method.
                MaterialMainContainerBackHelper.b(((ClippableRoundedCornerLayout)this.target), animator);
                return;
            }
            default: {
                ViewWidthAnimator.a(((ViewWidthAnimator)this.target), animator);
            }
        }
    }
}
