/*
 * Supplies, on demand, one of several flows or triggers from a ChatMessagingViewModel, chosen by
 * the id fixed at construction. Each invoke call goes straight to a static accessor on the view
 * model, and nothing is cached here.
 */
package unnamed;

import com.bellenor.vm.ChatMessagingViewModel;

import kotlin.jvm.functions.Function0;

public final class ChatMessagingSupplier
implements Function0 {
    public final int id;
    public final ChatMessagingViewModel viewModel;

    public ChatMessagingSupplier(ChatMessagingViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    /**
     * Ids 0 to 6 map to the fetch triggers and flows in the order shown. Any other id, such as 7
     * or -1, returns findThreadLogMessage for the same view model.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return ChatMessagingViewModel.threadFetchTriggerOf(this.viewModel);
            }
            case 1: {
                return ChatMessagingViewModel.readInfoFetchTriggerOf(this.viewModel);
            }
            case 2: {
                return ChatMessagingViewModel.messagesFlowOf(this.viewModel);
            }
            case 3: {
                return ChatMessagingViewModel.availableGroupsForChatFlowOf(this.viewModel);
            }
            case 4: {
                return ChatMessagingViewModel.threadInfoFlowOf(this.viewModel);
            }
            case 5: {
                return ChatMessagingViewModel.readInfoFlowOf(this.viewModel);
            }
            case 6: {
                return ChatMessagingViewModel.groupInfoFlowOf(this.viewModel);
            }
        }
        return ChatMessagingViewModel.findThreadLogMessage(this.viewModel);
    }
}
