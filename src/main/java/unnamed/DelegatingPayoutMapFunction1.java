/*
 * Routes a map of field values from a payout account form to one of three screen-level handlers,
 * passing the stored view model and action along with it. Control 0 targets the missing-info
 * screen, 1 the second creation step, and any other value the third creation step.
 */
package unnamed;

import com.bellenor.compose.screens.AddPayoutAccountMissingInfoScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegatingPayoutMapFunction1 implements Function1 {
    public final int control;
    public final Function0 action;
    /**
     * The same view model instance is handed to whichever screen handler control selects.
     */
    public final EditingPayoutAccountViewModel vm;

    public DelegatingPayoutMapFunction1(EditingPayoutAccountViewModel editingPayoutAccountViewModel, Function0 action, int control) {
        this.control = control;
        this.vm = editingPayoutAccountViewModel;
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        int control = this.control;
        Function0 action = this.action;
        // The cast runs before the switch, so a non-Map value throws ClassCastException whatever
        // control holds.
        Map map = (Map) value;
        switch (control) {
            case 0:
                return AddPayoutAccountMissingInfoScreenKt.f(vm, action, map);
            case 1:
                return CreatePayoutAccountFlow2ScreenKt.G0(vm, action, map);
            default:
                return CreatePayoutAccountFlow3ScreenKt.I(vm, action, map);
        }
    }
}
