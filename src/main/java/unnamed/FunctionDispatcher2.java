/*
 * Adapts one Function1 delegate to four callback interfaces: the arch-core Function, the
 * color-space DoubleFunction, the date-picker listener and the failure listener. apply and invoke
 * each pick a static target by opcode and pass the delegate along with the input. onDateSet and
 * onFailure ignore opcode and always call the same target.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PositionalDataSource;

import com.google.android.gms.tasks.OnFailureListener;
import com.bellenor.view.activities.BellenorAttendanceHistoryFilterActivity;
import com.bellenor.view.dialogs.DatePickerDialog;
import com.stripe.android.ui.core.cardscan.DefaultPaymentCardRecognitionClient;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FunctionDispatcher2 implements Function, OnFailureListener, DoubleFunction, DatePickerDialog.OnDateSetListener
{
    /**
     * Handed unchanged to every target; no method here calls it directly.
     */
    public final Function1 delegate;
    /**
     * One value serves every route. apply matches 0 to 3 and 5 to 9, invoke matches 11 to 13, and
     * anything unmatched falls to that method's default.
     */
    public final int opcode;
    
    public FunctionDispatcher2(final Function1 delegate, final int opcode) {
        this.opcode = opcode;
        this.delegate = delegate;
    }

    @Override
    public Object apply(final Object o) {
        switch (this.opcode) {
            default: {
                // Opcode 4, opcode 10 and any other unmatched value land here, as do 11 to 13 if
                // apply is called on such an object.
                return PositionalDataSource.e((List)o, this.delegate);
            }
            case 3: {
                return DataSource.Factory.c((List)o, this.delegate);
            }
            case 2: {
                return DataSource.Factory.a((List)o, this.delegate);
            }
            case 0: {
                // The only branch that passes its input without a List cast, and with the delegate
                // first.
                return DataSource.a(this.delegate, o);
            }
            case 1: {
                return DataSource.b((List)o, this.delegate);
            }
            case 9: {
                return PositionalDataSource.c((List)o, this.delegate);
            }
            case 8: {
                return PageKeyedDataSource.c((List)o, this.delegate);
            }
            case 7: {
                return PageKeyedDataSource.d((List)o, this.delegate);
            }
            case 5: {
                return ItemKeyedDataSource.c((List)o, this.delegate);
            }
            case 6: {
                return ItemKeyedDataSource.d((List)o, this.delegate);
            }
        }
    }

    @Override
    public double invoke(final double x) {
        switch (this.opcode) {
            default: {
                // Opcode 10, any value outside 11 to 13 and the data-source opcodes all land here
                // when invoke is called.
                return Rgb.g(this.delegate, x);
            }
            case 11: {
                return Rgb.h(this.delegate, x);
            }
            case 12: {
                return Rgb.e(this.delegate, x);
            }
            case 13: {
                return Rgb.b(this.delegate, x);
            }
        }
    }

    @Override
    public void onDateSet(final long timeMillis, final int year, final int month, final int dayOfMonth) {
        BellenorAttendanceHistoryFilterActivity.invokeDateSetCallback(this.delegate, timeMillis, year, month, dayOfMonth);
    }

    @Override
    public void onFailure(final Exception ex) {
        DefaultPaymentCardRecognitionClient.b(this.delegate, ex);
    }
}
