/*
 * A no-argument Kotlin function that pairs an action with a StartStopCallback and passes both to
 * one of four screen helpers. The helpers sit in the bind-existing-member screen, the extra-info
 * screen and the view-member-request-profile screen.
 */
package unnamed;

import com.bellenor.compose.screens.SignupGroupFlowBindExistingMemberScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StartStopCallbackAction implements Function0 {
    public final int type;
    /**
     * Passed into the helper together with the callback. This class never invokes it directly.
     */
    public final Function1 action;
    public final StartStopCallback callback;

    public StartStopCallbackAction(Function1 function1, StartStopCallback startStopCallback, int type) {
        this.type = type;
        this.action = function1;
        this.callback = startStopCallback;
    }

    @Override
    public final Object invoke() {
        // Tag 0 calls invokeSubmitCallback and tag 1 calls runWithStartStopCallback. Tag 2 and
        // every other value both reach ViewMemberRequestProfileScreenKt: invokeWithCallback for 2
        // and notifyCallback for anything else.
        switch (this.type) {
            case 0:
                return SignupGroupFlowBindExistingMemberScreenKt.invokeSubmitCallback(this.action, this.callback);
            case 1:
                return SignupGroupFlowExtraInfoScreenKt.runWithStartStopCallback(this.action, this.callback);
            case 2:
                return ViewMemberRequestProfileScreenKt.invokeWithCallback(this.action, this.callback);
            default:
                return ViewMemberRequestProfileScreenKt.notifyCallback(this.action, this.callback);
        }
    }
}
