/*
 * Turns a ChatSettingsGroupActivity into a function of Unit that forwards to n0 for selector 0, e0
 * for 1 and k0 for any other value, returning the helper's result.
 */
package unnamed;

import com.bellenor.view.activities.ChatSettingsGroupActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatSettingsUnitCallback implements Function1 {
    public final int switching_field;
    public final ChatSettingsGroupActivity activity;

    public ChatSettingsUnitCallback(ChatSettingsGroupActivity chatSettingsGroupActivity, int i) {
        this.switching_field = i;
        this.activity = chatSettingsGroupActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Unit first, so a value of another type throws
        // ClassCastException, while null passes the cast.
        switch (this.switching_field) {
            case 0:
                return ChatSettingsGroupActivity.n0(this.activity, (Unit) obj);
            case 1:
                return ChatSettingsGroupActivity.e0(this.activity, (Unit) obj);
            default:
                return ChatSettingsGroupActivity.k0(this.activity, (Unit) obj);
        }
    }
}
