/*
 * Routes a single callback value to the captured ChatSettingsActivity, either as an error or as a
 * completion.
 */
package unnamed;

import com.bellenor.view.activities.ChatSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatSettingsCallback implements Function1 {
    // Chooses whether the error or the completion handler is called.
    public final int lambdaId;
    public final ChatSettingsActivity activity;

    public ChatSettingsCallback(ChatSettingsActivity chatSettingsActivity, int i) {
        this.lambdaId = i;
        this.activity = chatSettingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 casts the value to Throwable for handleError; any other id casts it to Unit for
        // handleCompleted, so a value of the wrong type throws ClassCastException.
        switch (this.lambdaId) {
            case 0:
                return ChatSettingsActivity.handleError(this.activity, (Throwable) obj);
            default:
                return ChatSettingsActivity.handleCompleted(this.activity, (Unit) obj);
        }
    }
}
