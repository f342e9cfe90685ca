/*
 * Defers one of two static initialisers on a captured GroupSummaryListViewModel: selector 0 runs
 * initGroupSummaries, any other value runs initGroupSummaryState, and invoke returns that call's
 * result.
 */
package unnamed;

import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryListViewModel;

import kotlin.jvm.functions.Function0;

public final class GroupSummaryListInvoker implements Function0 {
    /**
     * Fixed at construction, so one instance always calls the same initialiser.
     */
    public final int selector;
    public final GroupSummaryListViewModel viewModel;

    public GroupSummaryListInvoker(GroupSummaryListViewModel groupSummaryListViewModel, int i) {
        this.selector = i;
        this.viewModel = groupSummaryListViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        GroupSummaryListViewModel groupSummaryListViewModel = this.viewModel;
        switch (i) {
            case 0:
                return GroupSummaryListViewModel.initGroupSummaries(groupSummaryListViewModel);
            default:
                return GroupSummaryListViewModel.initGroupSummaryState(groupSummaryListViewModel);
        }
    }
}
