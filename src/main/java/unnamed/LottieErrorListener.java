/*
 * Casts each listener result to Throwable and passes it to a static handler of
 * LottieAnimationView; any other result type fails the cast.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

public final class LottieErrorListener implements LottieListener {
    @Override
    public final void onResult(Object obj) {
        LottieAnimationView.b((Throwable) obj);
    }
}
