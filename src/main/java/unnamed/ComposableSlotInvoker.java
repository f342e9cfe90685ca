/*
 * Adapts one stored three-argument function to several three-argument targets, choosing the target
 * by the integer variant fixed at construction. invoke() casts its three untyped arguments to the
 * types the chosen target expects and passes the stored content first. Variants 0 to 5 expect a
 * Composer and an Integer as the last two arguments, with a column scope first except in variant
 * 1. Variant 6, variant 7 and the fallback expect an Annotation and two Strings. Both fields are
 * final, so an instance keeps routing to the same target.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;

import com.bellenor.db.schema.SchemaUtils;
import com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function3;

public final class ComposableSlotInvoker implements Function3 {
    // Selects which target invoke() delegates to.
    public final int variant;
    /**
     * Passed unchanged as the first argument of every target, so the shape it must have depends on
     * the variant.
     */
    public final Function3 content;

    /**
     * Stores both values without checks; a null content is handed on to the target as it is.
     */
    public ComposableSlotInvoker(Function3 content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Variants 0 to 7 each have a case; every other int, for example 8 or -1, skips the switch
        // and reaches the table-annotation call at the end.
        switch (this.variant) {
            case 0: {
                Function3 content = this.content;
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                // Unboxing p3 throws NullPointerException if the caller passes null, and
                // ClassCastException if it is not an Integer.
                int flags = (Integer) p3;
                return ModalBottomSheetContentKt.n(content, scope, composer, flags);
            }
            case 1: {
                Function3 content = this.content;
                // Unlike the other Composer cases, p1 is not cast here: it is forwarded as a plain
                // Object.
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                return MovableContentKt.h(content, p1, composer, flags);
            }
            case 2: {
                Function3 content = this.content;
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                return PaymentMethodRowButtonKt.g(content, scope, composer, flags);
            }
            case 3: {
                Function3 content = this.content;
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                return PaymentMethodRowButtonKt.b(content, scope, composer, flags);
            }
            case 4: {
                Function3 content = this.content;
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                return PaymentMethodRowButtonKt.n(content, scope, composer, flags);
            }
            case 5: {
                Function3 content = this.content;
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                return PaymentMethodRowButtonKt.c(content, scope, composer, flags);
            }
            case 6: {
                Function3 content = this.content;
                Annotation annotation = (Annotation) p1;
                // An instance whose variant is 6, 7 or any unlisted value must be given an
                // Annotation and two Strings; passing Compose arguments throws ClassCastException
                // at the Annotation cast.
                String name = (String) p2;
                String type = (String) p3;
                return SchemaUtils.visitColumnAnnotation(content, annotation, name, type);
            }
            case 7: {
                Function3 content = this.content;
                Annotation annotation = (Annotation) p1;
                String name = (String) p2;
                String type = (String) p3;
                return SchemaUtils.visitIndexAnnotation(content, annotation, name, type);
            }
        }
        // Fallback for every variant not listed above.
        Function3 content = this.content;
        Annotation annotation = (Annotation) p1;
        String name = (String) p2;
        String type = (String) p3;
        return SchemaUtils.visitTableAnnotation(content, annotation, name, type);
    }
}
