/*
 * Defers a call on GroupTaskTemplatesFragment until the Function0 is invoked: variant 0 reads the
 * group gid argument, 1 resolves the view model key, and any other value runs hideLoadingProgress.
 */
package unnamed;

import com.bellenor.view.fragments.GroupTaskTemplatesFragment;

import kotlin.jvm.functions.Function0;

public final class GroupTaskTemplatesSupplier implements Function0 {
    public final int variant;
    public final GroupTaskTemplatesFragment fragment;

    public GroupTaskTemplatesSupplier(GroupTaskTemplatesFragment groupTaskTemplatesFragment, int variant) {
        this.variant = variant;
        this.fragment = groupTaskTemplatesFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call runs against the fragment at that moment, so the result reflects the
        // fragment's state when invoked, not when this object was built.
        switch (this.variant) {
            case 0:
                return GroupTaskTemplatesFragment.readGroupGidArgument(this.fragment);
            case 1:
                return GroupTaskTemplatesFragment.resolveViewModelKey(this.fragment);
            default:
                return GroupTaskTemplatesFragment.hideLoadingProgress(this.fragment);
        }
    }
}
