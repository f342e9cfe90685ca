/*
 * Turns a PostType into a flow from the captured PostViewModel, acting as a one-argument function.
 * Kind 0 builds the overview flow, and any other kind builds the post flow.
 */
package unnamed;

import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel;

import kotlin.jvm.functions.Function1;

public final class PostTypeHandler implements Function1 {
    // Selects which view model flow invoke() builds.
    public final int kind;
    public final PostViewModel viewModel;

    public PostTypeHandler(PostViewModel postViewModel, int i) {
        this.kind = i;
        this.viewModel = postViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        PostViewModel postViewModel = this.viewModel;
        // The cast happens before the switch, so a non-PostType argument fails for every kind.
        PostType postType = (PostType) obj;
        switch (i) {
            case 0:
                return PostViewModel.buildOverviewFlow(postViewModel, postType);
            default:
                return PostViewModel.buildPostFlow(postViewModel, postType);
        }
    }
}
