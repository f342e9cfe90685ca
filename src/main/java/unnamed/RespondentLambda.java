/*
 * Binds a callback, a PostRespondent and a MutableState so a respondent handler can be invoked
 * later with no arguments. Kind 0 calls onRespondentClick and any other kind calls
 * onRespondentActionClick. Both receive the same three captured values in the same order.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.post.PostRespondent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RespondentLambda implements Function0 {
    public final Function1 callback;

    public final PostRespondent respondent;

    public final MutableState state;

    /** Selects which handler this lambda forwards to. */
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PostRecipientsDetailScreenKt.onRespondentClick(this.callback, this.respondent, this.state);
            default:
                return PostRecipientsDetailScreenKt.onRespondentActionClick(this.callback, this.respondent, this.state);
        }
    }

    /**
     * Only references are stored, so changes made elsewhere to the MutableState are visible when
     * invoke runs.
     */
    public RespondentLambda(Function1 function1, PostRespondent postRespondent, MutableState mutableState, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.respondent = postRespondent;
        this.state = mutableState;
    }
}
