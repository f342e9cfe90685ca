/*
 * Bundles a Density and a MutableState into one Function1 and forwards them, with the call's
 * argument, to one of nine static functions chosen by the int given at construction. Per case, the
 * argument is cast to IntSize, LayoutCoordinates, DpSize or Function0, so the id fixes both which
 * target runs and which argument type the caller must pass. Nothing is computed here; the target's
 * result is returned as is.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import com.bellenor.compose.components.payout.PayoutAccountFormViewKt;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.ui.components.ButtonKt;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DensityStateCallback implements Function1 {
    public final int classId;
    /**
     * Captured once and passed unchanged, together with state, to every target. The instance holds
     * nothing else besides the selector.
     */
    public final Density density;
    public final MutableState state;

    public DensityStateCallback(Density density, MutableState mutableState, int i) {
        this.classId = i;
        this.density = density;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 and 3 take an IntSize; 1, 2 and 6 a LayoutCoordinates; 5 and 7 a Function0; 4
        // and the default a DpSize. Any id above 7 or below 0 reaches the default and so also
        // needs a DpSize.
        switch (classId) {
            case 0:
                return ButtonKt.e(this.density, this.state, (IntSize) obj);
            case 1:
                return ManageActivity.D(this.density, this.state, (LayoutCoordinates) obj);
            case 2:
                return PaymentSheetScreenKt.d(this.density, this.state, (LayoutCoordinates) obj);
            case 3:
                return PayoutAccountFormViewKt.updateFieldSize(this.density, this.state, (IntSize) obj);
            case 4:
                return SelectionManager_androidKt.b(this.density, this.state, (DpSize) obj);
            case 5:
                return SelectionManager_androidKt.j(this.density, this.state, (Function0) obj);
            case 6:
                return SuccessContentKt.b(this.density, this.state, (LayoutCoordinates) obj);
            case 7:
                return TextFieldSelectionManager_androidKt.j(this.density, this.state, (Function0) obj);
            default:
                return TextFieldSelectionManager_androidKt.f(this.density, this.state, (DpSize) obj);
        }
    }
}
