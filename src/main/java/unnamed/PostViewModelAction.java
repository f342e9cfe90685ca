/*
 * Wraps a PostViewModel as a no-argument function whose invoke() returns the result of one of four
 * static PostViewModel accessors, chosen by the variant fixed at construction.
 */
package unnamed;

import com.bellenor.sdk.ui.viewmodel.post.PostViewModel;

import kotlin.jvm.functions.Function0;

public final class PostViewModelAction implements Function0 {
    // Selects which value invoke() produces from the view model.
    public final int variant;
    public final PostViewModel viewModel;

    public PostViewModelAction(PostViewModel postViewModel, int i) {
        this.variant = i;
        this.viewModel = postViewModel;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        PostViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                return PostViewModel.lazyValue1(viewModel);
            case 1:
                return PostViewModel.lazyValue2(viewModel);
            case 2:
                return PostViewModel.lazyValue3(viewModel);
            // Every variant other than 0, 1 or 2, including negatives, selects lazyValue4.
            default:
                return PostViewModel.lazyValue4(viewModel);
        }
    }
}
