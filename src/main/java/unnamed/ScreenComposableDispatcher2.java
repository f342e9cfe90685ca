/*
 * Carries an enabled flag and a click callback into one of two screens' actionContent composables,
 * which Compose invokes with a Composer and an int.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.PaymentReceiptDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableDispatcher2
implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Function0 onClick;

    public ScreenComposableDispatcher2(boolean bl, Function0 function0, int n) {
        this.kind = n;
        this.enabled = bl;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Composer composer = (Composer)object;
        int n2 = (Integer)object2;
        // Kind 0 leaves the switch for EditCustomMemberFieldScreenKt.actionContent; any other kind
        // renders PaymentReceiptDetailScreenKt.actionContent with the same four arguments.
        switch (n) {
            default: {
                return PaymentReceiptDetailScreenKt.actionContent(this.enabled, this.onClick, composer, n2);
            }
            case 0: 
        }
        return EditCustomMemberFieldScreenKt.actionContent(this.enabled, this.onClick, composer, n2);
    }
}
