/*
 * Defers the creation of one of three flows on a GroupPushSettingsViewModel until invoke is
 * called, with the index fixed at construction choosing which factory method runs.
 */
package unnamed;

import com.bellenor.vm.GroupPushSettingsViewModel;

import kotlin.jvm.functions.Function0;

public final class GroupPushSettingsSupplier implements Function0 {
    public final int index;
    public final GroupPushSettingsViewModel model;

    public GroupPushSettingsSupplier(GroupPushSettingsViewModel groupPushSettingsViewModel, int i) {
        this.index = i;
        this.model = groupPushSettingsViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        GroupPushSettingsViewModel groupPushSettingsViewModel = this.model;
        // Index 0 builds the settings flow, 1 the chain flow and any other value the status flow;
        // each invoke calls the factory method again.
        switch (i) {
            case 0:
                return GroupPushSettingsViewModel.createGroupSettingsFlow(groupPushSettingsViewModel);
            case 1:
                return GroupPushSettingsViewModel.createGroupSettingsChainFlow(groupPushSettingsViewModel);
            default:
                return GroupPushSettingsViewModel.createGroupSettingsStatusFlow(groupPushSettingsViewModel);
        }
    }
}
