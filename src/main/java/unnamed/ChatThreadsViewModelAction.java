/*
 * Packages a ChatThreadsViewModel as a no-argument function. When invoked, it calls static helper
 * a, b or c on that view model according to the selector given at construction and returns the
 * result.
 */
package unnamed;

import com.bellenor.sdk.ui.viewmodel.chat.ChatThreadsViewModel;

import kotlin.jvm.functions.Function0;

public final class ChatThreadsViewModelAction implements Function0 {
    public final ChatThreadsViewModel viewModel;
    public final int switching_field;

    public ChatThreadsViewModelAction(ChatThreadsViewModel chatThreadsViewModel, int i) {
        this.switching_field = i;
        this.viewModel = chatThreadsViewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched explicitly, and every other value reaches c.
        switch (this.switching_field) {
            case 0:
                return ChatThreadsViewModel.a(this.viewModel);
            case 1:
                return ChatThreadsViewModel.b(this.viewModel);
            default:
                return ChatThreadsViewModel.c(this.viewModel);
        }
    }
}
