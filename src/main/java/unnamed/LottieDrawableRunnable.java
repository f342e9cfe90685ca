/*
 * Wraps one of two static LottieDrawable operations as a Runnable and applies it to the stored
 * drawable when run executes.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class LottieDrawableRunnable implements Runnable {
    public final LottieDrawable drawable;
    public final int kind;

    public LottieDrawableRunnable(LottieDrawable drawable, int kind) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        // Kind 0 runs p; every other kind runs l.
        switch (kind) {
            case 0:
                LottieDrawable.p(drawable);
                return;
            default:
                LottieDrawable.l(drawable);
        }
    }
}
