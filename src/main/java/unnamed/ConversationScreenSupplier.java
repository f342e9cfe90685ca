/*
 * Zero-argument callback that passes one stored ConversationViewModel to one of seven
 * ConversationScreenKt functions, chosen by kind, and returns that function's result.
 */
package unnamed;

import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

import kotlin.jvm.functions.Function0;

public final class ConversationScreenSupplier implements Function0 {
    /**
     * Values 0–5 select their own function; every other value uses the default branch.
     */
    public final int kind;
    public final ConversationViewModel model;

    public ConversationScreenSupplier(ConversationViewModel conversationViewModel, int i) {
        this.kind = i;
        this.model = conversationViewModel;
    }

    /**
     * The same view model instance is passed on each call, so repeated invocations act on shared
     * state.
     */
    public final Object invoke() {
        int i = this.kind;
        ConversationViewModel conversationViewModel = this.model;
        switch (i) {
            case 0:
                return ConversationScreenKt.d0(conversationViewModel);
            case 1:
                return ConversationScreenKt.a0(conversationViewModel);
            case 2:
                return ConversationScreenKt.E(conversationViewModel);
            case 3:
                return ConversationScreenKt.X(conversationViewModel);
            case 4:
                return ConversationScreenKt.b0(conversationViewModel);
            case 5:
                return ConversationScreenKt.H(conversationViewModel);
            default:
                return ConversationScreenKt.i0(conversationViewModel);
        }
    }
}
