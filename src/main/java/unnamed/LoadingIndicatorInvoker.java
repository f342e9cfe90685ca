/*
 * Keeps a Modifier, a long and two flag ints so one of two composables can be called later with
 * just a Composer and a changed value. Kind 0 picks the loading indicator, and any other value
 * picks the preference forward arrow.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.components.PreferenceViewKt;
import com.stripe.android.common.ui.LoadingIndicatorKt;

import kotlin.jvm.functions.Function2;

public final class LoadingIndicatorInvoker implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final long longValue;
    public final int changedFlags;
    public final int defaultFlags;

    public LoadingIndicatorInvoker(Modifier modifier, long longValue, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.longValue = longValue;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // changed arrives as a boxed Integer, so a null fails on unboxing before either branch
        // runs. Both branches receive the same five stored values in the same order.
        int changedValue = ((Integer)changed).intValue();
        switch(this.kind) {
            case 0: {
                return LoadingIndicatorKt.a(this.modifier, this.longValue, this.changedFlags, this.defaultFlags, ((Composer)composer), changedValue);
            }
            default: {
                return PreferenceViewKt.invokeForwardArrow(this.modifier, this.longValue, this.changedFlags, this.defaultFlags, ((Composer)composer), changedValue);
            }
        }
    }
}
