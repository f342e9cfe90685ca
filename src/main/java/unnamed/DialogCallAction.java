/*
 * Holds two zero-argument functions and, on invoke, passes both to one of five static dialog
 * helpers chosen by id. Ids 0 and 1 reach the date picker's confirm and cancel helpers, ids 2 and
 * 3 the common dialog's, and any other id reaches USBankAccountFormKt.e.
 */
package unnamed;

import com.bellenor.compose.components.dialog.CommonDatePickerDialogKt;
import com.bellenor.compose.components.dialog.CommonDialogKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;

import kotlin.jvm.functions.Function0;

public final class DialogCallAction implements Function0 {
    public final Function0 first;
    public final int id;
    public final Function0 second;
    
    @Override
    public final Object invoke() {
        // Every branch gets the same two functions in the order first, second. Which role each one
        // plays depends only on the helper the id selects.
        switch (this.id) {
            case 0: {
                return CommonDatePickerDialogKt.confirmAndDismiss(this.first, this.second);
            }
            case 1: {
                return CommonDatePickerDialogKt.cancelAndDismiss(this.first, this.second);
            }
            case 2: {
                return CommonDialogKt.confirmAndDismiss(this.first, this.second);
            }
            case 3: {
                return CommonDialogKt.cancelAndDismiss(this.first, this.second);
            }
            default: {
                return USBankAccountFormKt.e(this.first, this.second);
            }
        }
    }
    
    public DialogCallAction(final Function0 first, final Function0 second, final int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }
}
