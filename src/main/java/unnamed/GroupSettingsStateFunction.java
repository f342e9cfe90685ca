/*
 * Defers one of two group settings handlers, both taking the same two booleans, the Group and a
 * Compose State, and returns the handler's result.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.sdk.domain.model.group.Group;

import kotlin.jvm.functions.Function0;

public final class GroupSettingsStateFunction implements Function0 {
    // Chooses which group settings handler is invoked.
    public final int lambdaId;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Group group;
    public final State state;

    @Override
    public final Object invoke() {
        // Only 0 reaches handleChatOptions; other ids reach handleGroupDetails. The flags go on in
        // the order they were passed to the constructor.
        switch (this.lambdaId) {
            case 0:
                return GroupSettingsScreenKt.handleChatOptions(this.primaryFlag, this.secondaryFlag, this.group, this.state);
            default:
                return GroupSettingsScreenKt.handleGroupDetails(this.primaryFlag, this.secondaryFlag, this.group, this.state);
        }
    }

    public GroupSettingsStateFunction(boolean z, boolean z2, Group group, State state, int i) {
        this.lambdaId = i;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.group = group;
        this.state = state;
    }
}
