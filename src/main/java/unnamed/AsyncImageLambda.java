/*
 * Captures every argument of a subcomposed async-image call so the call can be replayed later as a
 * two-argument function of a Composer and an Int. The constructor stores each value unchanged in a
 * final field. invoke casts its first argument to Composer, unboxes the second, and passes both
 * after the stored values. classId picks the target: 0 calls SubcomposeAsyncImageKt.b in the coil3
 * package with $STATE cast to the coil3 AsyncImageState, and any other value calls
 * SubcomposeAsyncImageKt.a in the coil package with the coil AsyncImageState.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.SubcomposeAsyncImageKt;
import coil3.compose.internal.AsyncImageState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AsyncImageLambda implements Function2 {
    /**
     * Only 0 is matched exactly, so every other value, including negatives, selects the coil
     * target.
     */
    public final int classId;
    /**
     * Typed as Object because its runtime class depends on classId; a state from the other
     * library's AsyncImageState makes the cast in invoke throw ClassCastException.
     */
    public final Object $STATE;
    public final float $alpha;
    public final androidx.compose.ui.Alignment $alignment;
    public final boolean $clipToBounds;
    public final ColorFilter $colorFilter;
    public final Function3 $content;
    public final ContentScale $contentScale;
    public final int $filterQuality;
    public final Modifier $modifier;
    public final Function1 $onError;
    public final Function1 $onSuccess;
    public final String $error;
    /**
     * $$changed, $$changed1 and $$default are stored as given and passed through untouched as the
     * three int arguments that come just before the Composer.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public AsyncImageLambda(Object state, String error, Modifier modifier, Function1 onSuccess, Function1 onError, androidx.compose.ui.Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean clipToBounds, Function3 content, int changed, int changed1, int defaults, int classId) {
        this.classId = classId;
        this.$STATE = state;
        this.$error = error;
        this.$modifier = modifier;
        this.$onSuccess = onSuccess;
        this.$onError = onError;
        this.$alignment = alignment;
        this.$contentScale = contentScale;
        this.$alpha = alpha;
        this.$colorFilter = colorFilter;
        this.$filterQuality = filterQuality;
        this.$clipToBounds = clipToBounds;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        switch (this.classId) {
            case 0:
                // p2 must be a non-null Integer; unboxing null throws NullPointerException, and
                // any other type throws ClassCastException.
                return SubcomposeAsyncImageKt.b((AsyncImageState) this.$STATE, this.$error, this.$modifier, this.$onSuccess, this.$onError, this.$alignment, this.$contentScale, this.$alpha, this.$colorFilter, this.$filterQuality, this.$clipToBounds, this.$content, this.$$changed, this.$$changed1, this.$$default, (Composer) p, ((Integer) p2).intValue());
            default:
                return coil.compose.SubcomposeAsyncImageKt.a((coil.compose.AsyncImageState) this.$STATE, this.$error, this.$modifier, this.$onSuccess, this.$onError, this.$alignment, this.$contentScale, this.$alpha, this.$colorFilter, this.$filterQuality, this.$clipToBounds, this.$content, this.$$changed, this.$$changed1, this.$$default, (Composer) p, ((Integer) p2).intValue());
        }
    }
}
