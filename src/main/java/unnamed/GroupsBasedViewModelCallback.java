/*
 * Defers a flow lookup on a GroupsBasedViewModel: invoking with case 0 returns allGroupsFlowOf,
 * and any other case returns allSubgroupsFlowOf, both given the held view model.
 */
package unnamed;

import com.bellenor.sdk.ui.viewmodel.group.GroupsBasedViewModel;

import kotlin.jvm.functions.Function0;

public final class GroupsBasedViewModelCallback
    implements Function0 {
  public final int caseIndex;
  public final GroupsBasedViewModel viewModel;

  public GroupsBasedViewModelCallback(GroupsBasedViewModel viewModel, int caseIndex) {
    this.caseIndex = caseIndex;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    switch (this.caseIndex) {
      default: {
        return GroupsBasedViewModel.allSubgroupsFlowOf(this.viewModel);
      }
      case 0:
    }
    return GroupsBasedViewModel.allGroupsFlowOf(this.viewModel);
  }
}
