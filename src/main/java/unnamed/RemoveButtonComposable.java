/*
 * Captures every argument for one call to RemoveButtonKt.d and replays them when Compose invokes
 * it with a Composer and an Integer, returning that call's result. It has no selector: each invoke
 * makes the same call with the same eight stored values, followed by the composer and the incoming
 * int.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.paymentsheet.ui.PrimaryButtonShape;
import com.stripe.android.paymentsheet.ui.RemoveButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RemoveButtonComposable implements Function2 {
    public final BoxScope boxScope;
    public final String text;
    public final PrimaryButtonShape shape;
    public final long color;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final ResolvableString label;

    /**
     * Takes a BoxScopeInstance but stores it as BoxScope, the type passed on to RemoveButtonKt.d;
     * color stays a raw long and is forwarded without conversion.
     */
    public RemoveButtonComposable(BoxScopeInstance boxScopeInstance, String str, PrimaryButtonShape primaryButtonShape, long color, boolean enabled, boolean visible, Function0 function0, ResolvableString resolvableString) {
        this.boxScope = boxScopeInstance;
        this.text = str;
        this.shape = primaryButtonShape;
        this.color = color;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = function0;
        this.label = resolvableString;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer)p1;
        // A null p2 throws NullPointerException on unboxing, and a p1 that is not a Composer
        // throws ClassCastException.
        final int p2Int = (Integer)p2;
        BoxScope boxScope = this.boxScope;
        String str = this.text;
        PrimaryButtonShape shape = this.shape;
        long color = this.color;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        Function0 function0 = this.onClick;
        ResolvableString label = this.label;

        int i = p2Int;

        Object result = RemoveButtonKt.d(boxScope, str, shape, color, enabled, visible, function0, label, composer, i);
        return result;
    }
}
