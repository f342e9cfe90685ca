/*
 * Wraps one of four field label composables of the member fields view as a Compose function of a
 * composer and int flags. It closes over a content lambda, a context and a boolean. invoke unpacks
 * the composer and the boxed int, then forwards all five values to the label chosen by the
 * variant.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.ComposeMemberFieldsViewKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeMemberFieldsFunction2 implements Function2 {
    // Selects which field label composable this instance runs.
    public final int variant;
    public final Function3 content;
    public final Context context;
    public final boolean flag;

    public ComposeMemberFieldsFunction2(Function3 function3, Context context, boolean flag, int variant) {
        this.variant = variant;
        this.content = function3;
        this.context = context;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        // The second argument must be a boxed Integer. A null here throws a NullPointerException
        // on unboxing before any label runs.
        int intValue = ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                return ComposeMemberFieldsViewKt.countryLabel(this.content, this.context, this.flag, composer, intValue);
            case 1:
                return ComposeMemberFieldsViewKt.birthDateLabel(this.content, this.context, this.flag, composer, intValue);
            case 2:
                return ComposeMemberFieldsViewKt.genderLabel(this.content, this.context, this.flag, composer, intValue);
            // Any variant other than 0, 1 or 2 yields the nationality label.
            default:
                return ComposeMemberFieldsViewKt.nationalityLabel(this.content, this.context, this.flag, composer, intValue);
        }
    }
}
