package unnamed;

import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Builds one state object from the view model: 0 bellenor, 1 group, 2 response, anything else member.
 * Each invoke calls the builder again.
 */
public final class ViewModelAction implements Function0 {
    public final BellenorViewModel viewModel;
    public final int id;
    
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return BellenorViewModel.createBellenorState(this.viewModel);
            }
            case 1: {
                return BellenorViewModel.createGroupState(this.viewModel);
            }
            case 2: {
                return BellenorViewModel.createResponseState(this.viewModel);
            }
            default: {
                return BellenorViewModel.createMemberState(this.viewModel);
            }
        }
    }
    
    public ViewModelAction(final BellenorViewModel viewModel, final int id) {
        this.id = id;
        this.viewModel = viewModel;
    }
}
