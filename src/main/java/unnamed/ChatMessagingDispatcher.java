/*
 * Single-argument callback that forwards a value to one of six static methods on the chat
 * messaging activity and returns that method's result. The method is picked by a selector fixed at
 * construction.
 */
package unnamed;

import com.bellenor.sdk.domain.model.chat.ChatThreadOverview;
import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.view.activities.ChatMessagingActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatMessagingDispatcher implements Function1 {
    public final int selector;
    public final ChatMessagingActivity activity;

    public ChatMessagingDispatcher(ChatMessagingActivity chatMessagingActivity, int i) {
        this.selector = i;
        this.activity = chatMessagingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        ChatMessagingActivity chatMessagingActivity = this.activity;
        // The argument is cast to the type the chosen method expects: a thread overview for 0,
        // Unit for 1 to 3, a List for 4, and MediaInfo for any other selector value. A mismatched
        // argument fails with ClassCastException before the target runs.
        switch (i) {
            case 0:
                return ChatMessagingActivity.O(chatMessagingActivity, (ChatThreadOverview) obj);
            case 1:
                return ChatMessagingActivity.T(chatMessagingActivity, (Unit) obj);
            case 2:
                return ChatMessagingActivity.k0(chatMessagingActivity, (Unit) obj);
            case 3:
                return ChatMessagingActivity.g0(chatMessagingActivity, (Unit) obj);
            case 4:
                return ChatMessagingActivity.S(chatMessagingActivity, (List) obj);
            default:
                return ChatMessagingActivity.P(chatMessagingActivity, (MediaInfo) obj);
        }
    }
}
