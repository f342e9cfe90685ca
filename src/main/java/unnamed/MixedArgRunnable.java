/*
 * Packs one object and one boolean into a Runnable, so a two-argument call can be queued and run
 * later. run forwards both, with the object cast to the type the selected branch needs. The
 * two-argument constructor hard-wires variant 1, the LottieCompositionFactory path that takes an
 * InputStream, while the three-argument constructor lets the caller pick any branch.
 */
package unnamed;

import android.view.View;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.airbnb.lottie.LottieCompositionFactory;
import com.google.android.material.internal.ViewUtils;
import com.bellenor.model.persist.PaymentWidgetMixpanelPreferences;
import com.bellenor.view.activities.PaymentBasePriceEditActivity;
import com.bellenor.view.activities.PaymentBasePriceEditActivity$onCreate$2;

import java.io.InputStream;

public final class MixedArgRunnable implements Runnable {
    public final int variant;
    public final Object target;
    public final boolean flag;

    /**
     * This constructor always sets variant 1, so run calls the InputStream branch with this flag.
     */
    public MixedArgRunnable(boolean flag, InputStream inputStream) {
        this.variant = 1;
        this.flag = flag;
        this.target = inputStream;
    }

    @Override
    public final void run() {
        boolean flag = this.flag;
        Object obj = this.target;
        // Each branch casts the object differently; variant 3, for example, needs a String array.
        // Any variant above 3 falls to the View branch.
        switch (this.variant) {
            case 0:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) obj, flag);
                return;
            case 1:
                LottieCompositionFactory.k(flag, (InputStream) obj);
                return;
            case 2:
                PaymentBasePriceEditActivity$onCreate$2.applyPayerPaysFeeChange((PaymentBasePriceEditActivity) obj, flag);
                return;
            case 3:
                PaymentWidgetMixpanelPreferences.setWidgetsShown((String[]) obj, flag);
                return;
            default:
                ViewUtils.a((View) obj, flag);
                return;
        }
    }

    public MixedArgRunnable(Object target, boolean flag, int variant) {
        this.variant = variant;
        this.target = target;
        this.flag = flag;
    }
}
