/*
 * Binds a PostPagingViewModel to one of five static paging actions, giving a no-argument Function0
 * that runs the chosen action and returns its result.
 */
package unnamed;

import com.bellenor.sdk.ui.viewmodel.post.PostPagingViewModel;

import kotlin.jvm.functions.Function0;

public final class PostPagingAction implements Function0 {
    public final int classId;
    public final PostPagingViewModel viewModel;

    public PostPagingAction(PostPagingViewModel postPagingViewModel, int classId) {
        this.classId = classId;
        this.viewModel = postPagingViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 3 select the first four actions in order; all other ids fall through to
        // fifthPagingAction.
        switch (this.classId) {
            case 0:
                return PostPagingViewModel.firstPagingAction(this.viewModel);
            case 1:
                return PostPagingViewModel.secondPagingAction(this.viewModel);
            case 2:
                return PostPagingViewModel.thirdPagingAction(this.viewModel);
            case 3:
                return PostPagingViewModel.fourthPagingAction(this.viewModel);
            default:
                return PostPagingViewModel.fifthPagingAction(this.viewModel);
        }
    }
}
