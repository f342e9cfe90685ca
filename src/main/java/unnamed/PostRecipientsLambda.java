/*
 * Turns one shared Function2 and StartStopCallback into per-action handlers. Each instance is
 * given a case number, and invoke forwards the pair plus its argument to the matching handler.
 * Cases 0 to 7 take a PostRespondent and reach the respondent actions of
 * PostRecipientsDetailScreenKt. Every other value treats the argument as a Boolean and goes to the
 * consent handler of PrivacyAndTermsScreenKt.
 */
package unnamed;

import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.PrivacyAndTermsScreenKt;
import com.bellenor.sdk.domain.model.post.PostRespondent;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostRecipientsLambda implements Function1 {
    public final StartStopCallback $callback;
    public final Function2 $function;
    // Selects which wrapped call is run.
    public final int $id;

    /**
     * The same Function2 and callback can back several instances that differ only in i.
     */
    public PostRecipientsLambda(Function2 function2, StartStopCallback startStopCallback, int i) {
        this.$id = i;
        this.$function = function2;
        this.$callback = startStopCallback;
    }

    /**
     * Because the default case unboxes the argument, a caller with an id outside 0 to 7 must pass
     * a non-null Boolean. A null throws NullPointerException during unboxing, and a PostRespondent
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return PostRecipientsDetailScreenKt.onRespondentClick(this.$function, this.$callback, (PostRespondent) obj);
            case 1:
                return PostRecipientsDetailScreenKt.onRespondentRemind(this.$function, this.$callback, (PostRespondent) obj);
            case 2:
                return PostRecipientsDetailScreenKt.onRespondentMarkPaid(this.$function, this.$callback, (PostRespondent) obj);
            case 3:
                return PostRecipientsDetailScreenKt.onRespondentMarkUnpaid(this.$function, this.$callback, (PostRespondent) obj);
            case 4:
                return PostRecipientsDetailScreenKt.onRespondentRefund(this.$function, this.$callback, (PostRespondent) obj);
            case 5:
                return PostRecipientsDetailScreenKt.onRespondentViewProfile(this.$function, this.$callback, (PostRespondent) obj);
            case 6:
                return PostRecipientsDetailScreenKt.onRespondentMessage(this.$function, this.$callback, (PostRespondent) obj);
            case 7:
                return PostRecipientsDetailScreenKt.onRespondentRemove(this.$function, this.$callback, (PostRespondent) obj);
            default:
                return PrivacyAndTermsScreenKt.onConsentChanged(this.$function, this.$callback, ((Boolean) obj).booleanValue());
        }
    }
}
