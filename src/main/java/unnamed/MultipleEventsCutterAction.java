/*
 * Pairs a MultipleEventsCutter with a no-argument action as a Function0 whose invoke passes both
 * to a static helper in MultipleEventsCutterKt. Kind 0 selects f and any other kind selects a.
 * invoke returns whatever that helper returns.
 */
package unnamed;

import com.stripe.android.financialconnections.ui.components.MultipleEventsCutter;
import com.stripe.android.financialconnections.ui.components.MultipleEventsCutterKt;

import kotlin.jvm.functions.Function0;

public final class MultipleEventsCutterAction implements Function0
{
    public final int kind;
    public final MultipleEventsCutter cutter;
    public final Function0 action;
    
    public MultipleEventsCutterAction(final MultipleEventsCutter cutter, final Function0 action, final int kind) {
        super();
        this.kind = kind;
        this.cutter = cutter;
        this.action = action;
    }
    
    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final MultipleEventsCutter cutter = this.cutter;
        final Function0 action = this.action;
        switch (kind) {
            default: {
                return MultipleEventsCutterKt.a(cutter, action);
            }
            case 0: {
                return MultipleEventsCutterKt.f(cutter, action);
            }
        }
    }
}
