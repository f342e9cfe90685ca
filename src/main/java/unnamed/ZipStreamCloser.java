/*
 * Runs one of two static LottieCompositionFactory methods on a stored ZipInputStream as a
 * Runnable, so the call can be scheduled or deferred. Index 0 selects b and any other value
 * selects g.
 */
package unnamed;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.zip.ZipInputStream;

public final class ZipStreamCloser implements Runnable {
    public final int index;
    public final ZipInputStream stream;

    public ZipStreamCloser(ZipInputStream zipInputStream, int i) {
        this.index = i;
        this.stream = zipInputStream;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                LottieCompositionFactory.b(this.stream);
                return;
            default:
                LottieCompositionFactory.g(this.stream);
                return;
        }
    }
}
