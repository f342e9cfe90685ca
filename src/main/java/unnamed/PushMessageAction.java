/*
 * Binds a PushMessage to a no-argument action that runs one of six static calls: four on
 * PushManager and two on PushMessage itself.
 */
package unnamed;

import com.bellenor.sdk.domain.model.push.PushMessage;
import com.bellenor.sdk.domain.push.PushManager;

import kotlin.jvm.functions.Function0;

public final class PushMessageAction
implements Function0 {
    public final int kind;
    public final PushMessage message;

    public PushMessageAction(PushMessage pushMessage, int n) {
        this.kind = n;
        this.message = pushMessage;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        PushMessage pushMessage = this.message;
        // Kinds 0 to 3 call PushManager.invokeFirst through invokeFourth in order, kind 4 calls
        // PushMessage.invokeFirst, and 5 or any other value calls PushMessage.invokeSecond.
        switch (n) {
            default: {
                return PushMessage.invokeSecond(pushMessage);
            }
            case 4: {
                return PushMessage.invokeFirst(pushMessage);
            }
            case 3: {
                return PushManager.invokeFourth(pushMessage);
            }
            case 2: {
                return PushManager.invokeThird(pushMessage);
            }
            case 1: {
                return PushManager.invokeSecond(pushMessage);
            }
            case 0: 
        }
        return PushManager.invokeFirst(pushMessage);
    }
}
