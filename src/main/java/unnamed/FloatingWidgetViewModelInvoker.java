/*
 * Defers one of five static FloatingWidgetViewModel calls on a captured view model until invoke.
 * The selector picks the group, payment or campaign refresh trigger, or one of two state
 * initialisers.
 */
package unnamed;

import com.bellenor.vm.FloatingWidgetViewModel;

import kotlin.jvm.functions.Function0;

public final class FloatingWidgetViewModelInvoker implements Function0 {
    /**
     * 0, 1 and 2 pick the group, payment and campaign refresh triggers, 3 picks initState, and any
     * other value picks initDefaultState.
     */
    public final int selector;
    public final FloatingWidgetViewModel viewModel;

    public FloatingWidgetViewModelInvoker(FloatingWidgetViewModel floatingWidgetViewModel, int i) {
        this.selector = i;
        this.viewModel = floatingWidgetViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        FloatingWidgetViewModel floatingWidgetViewModel = this.viewModel;
        switch (i) {
            case 0:
                return FloatingWidgetViewModel.createGroupRefreshTrigger(floatingWidgetViewModel);
            case 1:
                return FloatingWidgetViewModel.createPaymentRefreshTrigger(floatingWidgetViewModel);
            case 2:
                return FloatingWidgetViewModel.createCampaignRefreshTrigger(floatingWidgetViewModel);
            case 3:
                return FloatingWidgetViewModel.initState(floatingWidgetViewModel);
            default:
                return FloatingWidgetViewModel.initDefaultState(floatingWidgetViewModel);
        }
    }
}
