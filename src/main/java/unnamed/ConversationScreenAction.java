/*
 * Captures a ConversationViewModel so a two-argument Kotlin function can forward its arguments,
 * together with that view model, to one of three static functions in ConversationScreenKt. The
 * kind chosen at construction decides both the target and the casts applied to the two arguments.
 */
package unnamed;

import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.TextInputSource;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ConversationScreenAction implements Function2 {
    // Selects which conversation action is invoked.
    public final int kind;
    public final ConversationViewModel viewModel;

    public ConversationScreenAction(ConversationViewModel conversationViewModel, int i) {
        this.kind = i;
        this.viewModel = conversationViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ConversationViewModel conversationViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Kind 0 expects a String and a TextInputSource as its two arguments.
                return ConversationScreenKt.Q(conversationViewModel, (String) obj, (TextInputSource) obj2);
            case 1:
                // Kind 1 expects two Integer objects and passes them boxed, so no unboxing happens
                // here.
                return ConversationScreenKt.n0(conversationViewModel, (Integer) obj, (Integer) obj2);
            default:
                // Any other kind expects two List objects; the cast does not check element types.
                return ConversationScreenKt.O(conversationViewModel, (List) obj, (List) obj2);
        }
    }
}
