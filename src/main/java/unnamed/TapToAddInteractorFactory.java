/*
 * Zero-argument callback bound to a DefaultTapToAddCollectingInteractor.Factory that, per kind,
 * returns the result of the factory's static a or b function applied to that factory.
 */
package unnamed;

import com.stripe.android.common.taptoadd.ui.DefaultTapToAddCollectingInteractor;

import kotlin.jvm.functions.Function0;

public final class TapToAddInteractorFactory implements Function0 {
    public final int kind;
    public final DefaultTapToAddCollectingInteractor.Factory factory;

    public TapToAddInteractorFactory(DefaultTapToAddCollectingInteractor.Factory factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        DefaultTapToAddCollectingInteractor.Factory factory = this.factory;
        // Kind 0 calls a; every other kind, such as 1, calls b.
        switch (i) {
            case 0:
                return DefaultTapToAddCollectingInteractor.Factory.a(factory);
            default:
                return DefaultTapToAddCollectingInteractor.Factory.b(factory);
        }
    }
}
