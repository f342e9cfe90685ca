/*
 * Zero-argument callback bound to one ChatSettingsViewModel; invoke forwards the view model to
 * ChatSettingsViewModel.a, b or c according to the id fixed at construction and returns that
 * call's result.
 */
package unnamed;

import com.bellenor.sdk.ui.viewmodel.chat.ChatSettingsViewModel;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the ChatSettingsViewModel callbacks, chosen by id
public final class ChatSettingsCallback2 implements Function0 {
    public final int id;
    public final ChatSettingsViewModel viewModel;

    public ChatSettingsCallback2(ChatSettingsViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ChatSettingsCallback2 lambda = this;
        final int id = lambda.id;
        final ChatSettingsViewModel viewModel = lambda.viewModel;
        // Only ids 0 and 1 are matched explicitly; 2 and every other value go to c, since the id
        // range is not checked.
        switch (id) {
            case 0: {
                return ChatSettingsViewModel.a(viewModel);
            }
            case 1: {
                return ChatSettingsViewModel.b(viewModel);
            }
            default: {
                return ChatSettingsViewModel.c(viewModel);
            }
        }
    }
}
