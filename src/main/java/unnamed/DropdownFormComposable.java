/*
 * Adapts a captured long into a two-argument Kotlin function that is called with a Composer and a
 * boxed Integer of flags. Id chooses between a dropdown-field helper and a form-activity helper.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;
import com.stripe.android.uicore.elements.DropdownFieldUIKt;

import kotlin.jvm.functions.Function2;

public final class DropdownFormComposable implements Function2 {
    public final int id;
    public final long value;

    public DropdownFormComposable(long value, int i) {
        this.id = i;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.id) {
            case 0:
                // The second argument must be an Integer or the cast throws ClassCastException.
                // Only id 0 reaches this branch, and any other id takes the default one.
                return DropdownFieldUIKt.l(this.value, (Composer) composer, ((Integer) flags).intValue());
            default:
                return FormActivityUIKt.h(this.value, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
