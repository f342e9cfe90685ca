/*
 * Turns a boolean switch change into a call to one of twelve static toggle handlers, each given
 * the captured Function3 and MutableState along with the new value. The instance holds no other
 * state, so several instances built with different ids can share the same action and state object.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.GroupPushSettingsDetailScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class GroupPushToggleFunction implements Function1 {
    /**
     * The same state object reaches every handler, whichever id is used.
     */
    public final MutableState availabilityReminderToSet;
    public final Function3 toggleAction;
    // Chooses which toggle handler the new value is forwarded to.
    public final int lambdaId;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; anything else throws before a handler runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Ids 0 to 10 each map to one handler; 11 and every other value, including negatives,
        // reach onPostsPushToggled. For example id 4 with true calls
        // onScheduledPrealertToggled(toggleAction, availabilityReminderToSet, true).
        switch (this.lambdaId) {
            case 0:
                return GroupPushSettingsDetailScreenKt.onAvailablePushToggled(this.toggleAction, this.availabilityReminderToSet, booleanValue);
            case 1:
                return GroupPushSettingsDetailScreenKt.onUnavailablePushToggled(this.toggleAction, this.availabilityReminderToSet, booleanValue);
            case 2:
                return GroupPushSettingsDetailScreenKt.onAvailabilityReminderToggled(this.toggleAction, this.availabilityReminderToSet, booleanValue);
            case 3:
                return GroupPushSettingsDetailScreenKt.onAcceptsPushToggled(this.toggleAction, this.availabilityReminderToSet, booleanValue);
            case 4:
                return GroupPushSettingsDetailScreenKt.onScheduledPrealertToggled(this.toggleAction, this.availabilityReminderToSet, booleanValue);
            case 5:
                return GroupPushSettingsDetailScreenKt.onScheduledSentToggled(this.toggleAction, this.availabilityReminderToSet, booleanValue);
            case 6:
                return GroupPushSettingsDetailScreenKt.onDeclinePushToggled(this.toggleAction, this.availabilityReminderToSet, booleanValue);
            case 7:
                return GroupPushSettingsDetailScreenKt.onAcceptTaskPushToggled(this.toggleAction, this.availabilityReminderToSet, booleanValue);
            case 8:
                return GroupPushSettingsDetailScreenKt.onDeclineTaskPushToggled(this.toggleAction, this.availabilityReminderToSet, booleanValue);
            case 9:
                return GroupPushSettingsDetailScreenKt.onReminderPushToggled(this.toggleAction, this.availabilityReminderToSet, booleanValue);
            case 10:
                return GroupPushSettingsDetailScreenKt.onInvitationPushToggled(this.toggleAction, this.availabilityReminderToSet, booleanValue);
            default:
                return GroupPushSettingsDetailScreenKt.onPostsPushToggled(this.toggleAction, this.availabilityReminderToSet, booleanValue);
        }
    }

    /**
     * Parameters come as action, then state, then id, which differs from the field order above.
     */
    public GroupPushToggleFunction(Function3 function3, MutableState mutableState, int i) {
        this.lambdaId = i;
        this.toggleAction = function3;
        this.availabilityReminderToSet = mutableState;
    }
}
