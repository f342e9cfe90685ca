/*
 * Wraps a SafeActivityEmbeddingComponentProvider and a mode number in a no-argument Kotlin
 * function, so that code expecting a Function0 can later run one of twenty-one static methods of
 * the provider's class on that provider. The mode is fixed at construction and read only in
 * invoke. invoke picks the target method with a switch, passes the provider as the sole argument
 * and returns the result unchanged.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class ActivityEmbeddingCheckLambda implements Function0 {
    /**
     * Selects the target method. Values 0 through 19 each have their own case, and every other
     * value, including negatives, takes the default branch.
     */
    public final int mode;
    public final SafeActivityEmbeddingComponentProvider provider;

    public ActivityEmbeddingCheckLambda(SafeActivityEmbeddingComponentProvider provider, int mode) {
        this.mode = mode;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // The default label comes first in the source, but a switch still matches the numbered
        // cases before it falls back. For example, mode 20 or -1 calls C.
        switch (this.mode) {
            default: {
                return SafeActivityEmbeddingComponentProvider.C(this.provider);
            }
            case 0: {
                return SafeActivityEmbeddingComponentProvider.w(this.provider);
            }
            case 1: {
                return SafeActivityEmbeddingComponentProvider.E(this.provider);
            }
            case 2: {
                return SafeActivityEmbeddingComponentProvider.Q(this.provider);
            }
            case 3: {
                return SafeActivityEmbeddingComponentProvider.n(this.provider);
            }
            case 4: {
                return SafeActivityEmbeddingComponentProvider.K(this.provider);
            }
            case 5: {
                return SafeActivityEmbeddingComponentProvider.A(this.provider);
            }
            case 6: {
                return SafeActivityEmbeddingComponentProvider.Z(this.provider);
            }
            case 7: {
                return SafeActivityEmbeddingComponentProvider.s(this.provider);
            }
            case 8: {
                return SafeActivityEmbeddingComponentProvider.d(this.provider);
            }
            case 9: {
                return SafeActivityEmbeddingComponentProvider.k0(this.provider);
            }
            case 10: {
                return SafeActivityEmbeddingComponentProvider.l(this.provider);
            }
            case 11: {
                return SafeActivityEmbeddingComponentProvider.F(this.provider);
            }
            case 12: {
                return SafeActivityEmbeddingComponentProvider.U(this.provider);
            }
            case 13: {
                return SafeActivityEmbeddingComponentProvider.c0(this.provider);
            }
            case 14: {
                return SafeActivityEmbeddingComponentProvider.L(this.provider);
            }
            case 15: {
                return SafeActivityEmbeddingComponentProvider.b(this.provider);
            }
            case 16: {
                return SafeActivityEmbeddingComponentProvider.j0(this.provider);
            }
            case 17: {
                return SafeActivityEmbeddingComponentProvider.e(this.provider);
            }
            case 18: {
                return SafeActivityEmbeddingComponentProvider.T(this.provider);
            }
            // Case 19 has no body and no return, so it drops out of the switch to the call to o
            // below. Every other case returns inside the switch, so only mode 19 reaches that
            // line.
            case 19: 
        }
        return SafeActivityEmbeddingComponentProvider.o(this.provider);
    }
}
