/*
 * Stores the arguments of a composable call so the composer can run that call again later. invoke
 * takes a Composer and a boxed Integer and forwards them, after the stored text, modifier, content
 * and two flag ints, to one of two recompose functions chosen by variant. Every field is final and
 * set once in the constructor, so an instance always replays the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.components.PreferenceViewKt;
import com.bellenor.compose.screens.SignupGroupFlowFieldRowsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposablePreferenceInvoker implements Function2 {
    // Selects which composable this instance calls.
    public final int variant;
    public final Function3 content;
    public final int changedFlags;
    public final int defaultFlags;
    public final Modifier modifier;
    public final String text;

    public ComposablePreferenceInvoker(String text, Modifier modifier, Function3 content, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Variant 0 goes to PreferenceViewKt. Every other value, negatives included, falls through
        // to SignupGroupFlowFieldRowsKt.recomposeFieldRow. In both branches a changed value that
        // is not an Integer throws ClassCastException, and a null one throws NullPointerException
        // on unboxing.
        switch (this.variant) {
            case 0:
                return PreferenceViewKt.recomposePreferenceView(this.text, this.modifier, this.content, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SignupGroupFlowFieldRowsKt.recomposeFieldRow(this.text, this.modifier, this.content, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
