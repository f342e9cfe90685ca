/*
 * Stores the arguments of one of two composables in USBankAccountFormKt so they can be run again
 * as a function of a Composer and an int. Both constructors fill the same six fields but take them
 * in different orders. The first sets kind 0 and routes to m; the second sets kind 1 and routes to
 * d. Both branches of invoke pass the fields as label, enabled, detail, badge, onClick, changed,
 * followed by the two call arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.paymentdatacollection.ach.BankFormScreenState;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UsBankFormContent implements Function2
{
    public final int kind;
    public final String label;
    public final boolean enabled;
    public final String detail;
    public final BankFormScreenState.PromoBadgeState promoBadgeState;
    public final Function0 onClick;
    public final int changed;
    
    /**
     * The parameter order starts with onClick, enabled and changed. Callers must follow it
     * exactly, because label and detail are both Strings and swapping them still compiles.
     */
    public UsBankFormContent(final Function0 onClick, final boolean enabled, final int changed, final String label, final String detail, final BankFormScreenState.PromoBadgeState promoBadgeState) {
        super();
        this.kind = 0;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
        this.label = label;
        this.detail = detail;
        this.promoBadgeState = promoBadgeState;
    }
    
    public UsBankFormContent(final String label, final boolean enabled, final String detail, final BankFormScreenState.PromoBadgeState promoBadgeState, final Function0 onClick, final int changed) {
        super();
        this.kind = 1;
        this.label = label;
        this.enabled = enabled;
        this.detail = detail;
        this.promoBadgeState = promoBadgeState;
        this.onClick = onClick;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                // Unboxes the second argument; null throws NullPointerException, and a non-Integer
                // throws ClassCastException.
                final int intValue = (int)o2;
                return USBankAccountFormKt.d(this.label, this.enabled, this.detail, this.promoBadgeState, this.onClick, this.changed, (Composer)o, intValue);
            }
            case 0: {
                final String label = this.label;
                final boolean enabled = this.enabled;
                final String detail = this.detail;
                final BankFormScreenState.PromoBadgeState promoBadgeState = this.promoBadgeState;
                final Function0 onClick = this.onClick;
                final int changed = this.changed;
                final int intValue2 = (int)o2;
                return USBankAccountFormKt.m(label, enabled, detail, promoBadgeState, onClick, changed, (Composer)o, intValue2);
            }
        }
    }
}
