/*
 * Wraps a Recomposer as a no-argument Function0 whose invoke forwards to Recomposer.f for kind 0
 * and Recomposer.a for every other kind. That method's result is returned unchanged.
 */
package unnamed;

import androidx.compose.runtime.Recomposer;

import kotlin.jvm.functions.Function0;

public final class RecomposerLambda implements Function0 {
    public final Recomposer recomposer;

    /** Selects which function this lambda forwards to. */
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Recomposer.f(this.recomposer);
            default:
                return Recomposer.a(this.recomposer);
        }
    }

    public RecomposerLambda(Recomposer recomposer, int kind) {
        this.kind = kind;
        this.recomposer = recomposer;
    }
}
