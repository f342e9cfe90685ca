/*
 * Relays each ValueAnimator frame to one of two static Protection helpers, passing the stored
 * Protection and the animator. Index 0 calls b, and any other index calls a.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.core.view.insets.Protection;

public final class ProtectionAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * There is no range check, so any nonzero value behaves like 1.
     */
    public final int caseIndex;
    public final Protection protection;

    public ProtectionAnimationListener(Protection protection, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.protection = protection;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int caseIndex = this.caseIndex;
        if(caseIndex == 0) {
            Protection.b(this.protection, animator);
        }
        else {
            Protection.a(this.protection, animator);
        }
    }
}
