/*
 * Zero-argument callback bound to one GroupPushSettingsSummaryViewModel; invoke hands it to
 * GroupPushSettingsSummaryViewModel.b when id is 0 and to c for any other id, returning the
 * result.
 */
package unnamed;

import com.bellenor.vm.GroupPushSettingsSummaryViewModel;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the GroupPushSettingsSummaryViewModel callbacks, chosen by id
public final class GroupPushSettingsCallback implements Function0 {
    public final int id;
    public final GroupPushSettingsSummaryViewModel viewModel;

    public GroupPushSettingsCallback(GroupPushSettingsSummaryViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        GroupPushSettingsCallback lambda = this;
        final int id = lambda.id;
        final GroupPushSettingsSummaryViewModel viewModel = lambda.viewModel;
        // The id is not range-checked; 1, 2 or a negative value all select c.
        switch (id) {
            case 0: {
                return GroupPushSettingsSummaryViewModel.b(viewModel);
            }
            default: {
                return GroupPushSettingsSummaryViewModel.c(viewModel);
            }
        }
    }
}
