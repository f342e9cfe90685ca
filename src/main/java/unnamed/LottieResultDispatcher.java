/*
 * Routes a Lottie load result to one of two static handlers, passing along a captured string key
 * and an AtomicBoolean. An instance with caseIndex 0 expects a LottieComposition, and any other
 * caseIndex expects a Throwable. Success and failure therefore use separate instances, which can
 * be given the same flag object.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LottieResultDispatcher implements LottieListener {
   // 0 handles a loaded composition, any other value a failure.
   public final int caseIndex;
   public final String key;
   public final AtomicBoolean flag;

   public LottieResultDispatcher(String key, AtomicBoolean flag, int caseIndex) {
      this.caseIndex = caseIndex;
      this.key = key;
      this.flag = flag;
   }

   @Override
   public final void onResult(Object result) {
      switch (this.caseIndex) {
         case 0:
            LottieCompositionFactory.s(this.key, this.flag, (LottieComposition)result);
            break;
         default:
            LottieCompositionFactory.c(this.key, this.flag, (Throwable)result);
      }

   }
}
