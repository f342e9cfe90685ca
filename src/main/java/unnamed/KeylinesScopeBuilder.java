/*
 * A Kotlin Function1 that stores two float sizes and a carousel Arrangement. It applies them to
 * the given KeylineListScope through one of two KeylinesKt helpers.
 */
package unnamed;

import androidx.compose.material3.carousel.Arrangement;
import androidx.compose.material3.carousel.KeylineListScope;
import androidx.compose.material3.carousel.KeylinesKt;

import kotlin.jvm.functions.Function1;

public final class KeylinesScopeBuilder implements Function1 {
    public final int type;
    public final float firstSize;
    public final Arrangement arrangement;
    public final float secondSize;

    public KeylinesScopeBuilder(float firstSize, Arrangement arrangement, float secondSize, int type) {
        this.type = type;
        this.firstSize = firstSize;
        this.arrangement = arrangement;
        this.secondSize = secondSize;
    }

    @Override
    public final Object invoke(Object scope) {
        // Tag 0 calls KeylinesKt.a and any other value calls KeylinesKt.b. Both take the first
        // size, the arrangement and the second size in that order, with the scope last.
        switch (this.type) {
            case 0:
                return KeylinesKt.a(this.firstSize, this.arrangement, this.secondSize, (KeylineListScope) scope);
            default:
                return KeylinesKt.b(this.firstSize, this.arrangement, this.secondSize, (KeylineListScope) scope);
        }
    }
}
