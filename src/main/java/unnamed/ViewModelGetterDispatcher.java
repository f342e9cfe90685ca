/*
 * No-argument callback that passes the stored group activity view model to one of four static
 * functions on that class and returns the result.
 */
package unnamed;

import com.bellenor.vm.GroupActivityViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelGetterDispatcher implements Function0 {
    public final int selector;
    public final GroupActivityViewModel viewModel;

    public ViewModelGetterDispatcher(GroupActivityViewModel groupActivityViewModel, int i) {
        this.selector = i;
        this.viewModel = groupActivityViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        GroupActivityViewModel groupActivityViewModel = this.viewModel;
        // Selector 0 calls e, 1 calls d and 2 calls c. Any value outside 0 to 2 calls b.
        switch (i) {
            case 0:
                return GroupActivityViewModel.e(groupActivityViewModel);
            case 1:
                return GroupActivityViewModel.d(groupActivityViewModel);
            case 2:
                return GroupActivityViewModel.c(groupActivityViewModel);
            default:
                return GroupActivityViewModel.b(groupActivityViewModel);
        }
    }
}
