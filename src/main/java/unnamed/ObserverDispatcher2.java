/*
 * Observes lifecycle updates for one invitees activity. Each value passed to onChanged is cast to
 * the type the chosen handler needs and handed to it along with the activity. The handler is fixed
 * by the index given at construction.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.chat.ChatAgeEligibility;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.view.activities.MessageInviteesActivity;

import java.util.Map;

public final class ObserverDispatcher2 implements Observer {
    public final int caseIndex;
    public final MessageInviteesActivity activity;

    public ObserverDispatcher2(MessageInviteesActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        int caseIndex = this.caseIndex;
        MessageInviteesActivity activity = this.activity;
        // Index 0 expects a Group, 1 a ChatAgeEligibility, and every other index a Map. A value of
        // the wrong type throws ClassCastException, while a null value passes the cast and reaches
        // the handler as null.
        switch (caseIndex) {
            case 0:
                MessageInviteesActivity.handleGroupUpdate(activity, (Group)object);
                return;
            case 1:
                MessageInviteesActivity.handleChatEligibility(activity, (ChatAgeEligibility)object);
                return;
            default:
                MessageInviteesActivity.updateGuardianFor(activity, (Map)object);
        }
    }
}
