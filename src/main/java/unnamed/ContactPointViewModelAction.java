/*
 * Binds a ManageContactPointViewModel to a no-argument action. Id 0 runs the static helper b and
 * any other id runs a, with the view model passed to it each time.
 */
package unnamed;

import com.bellenor.vm.ManageContactPointViewModel;

import kotlin.jvm.functions.Function0;

public final class ContactPointViewModelAction implements kotlin.jvm.functions.Function0 {
    public final int id;
    /**
     * Held by a strong reference, so the view model stays reachable for as long as this action is
     * kept.
     */
    public final ManageContactPointViewModel viewModel;

    public ContactPointViewModelAction(ManageContactPointViewModel manageContactPointViewModel, int i) {
        this.id = i;
        this.viewModel = manageContactPointViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ManageContactPointViewModel.b(this.viewModel);
            default:
                return ManageContactPointViewModel.a(this.viewModel);
        }
    }
}
