/*
 * Defers a load or a refresh of a MembershipsViewModel. invoke passes the stored view model to
 * loadMemberships for id 0 and to refreshMemberships for any other id, and returns the result.
 */
package unnamed;

import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel;

import kotlin.jvm.functions.Function0;

public final class MembershipsViewModelFunction implements Function0 {
    public final int id;
    public final MembershipsViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return MembershipsViewModel.loadMemberships(this.viewModel);
            default:
                return MembershipsViewModel.refreshMemberships(this.viewModel);
        }
    }

    public MembershipsViewModelFunction(MembershipsViewModel membershipsViewModel, int id) {
        this.id = id;
        this.viewModel = membershipsViewModel;
    }
}
