/*
 * Binds a respondent and a one-argument callback into a no-argument function, so the caller can
 * later run one of two screen helpers with both. Mode 0 goes through invokeRespondentCallback and
 * any other mode through respondentItemClick, each given the same callback and respondent.
 */
package unnamed;

import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.post.PostRespondent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PostRespondentAdapter implements Function0 {
    public final int mode;
    public final PostRespondent respondent;
    public final Function1 onSelect;

    public PostRespondentAdapter(Function1 function1, PostRespondent postRespondent, int n) {
        this.mode = n;
        this.onSelect = function1;
        this.respondent = postRespondent;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                return PostRecipientsDetailScreenKt.invokeRespondentCallback(this.onSelect, this.respondent);
            }
            default: {
                return PostRecipientsDetailScreenKt.respondentItemClick(this.onSelect, this.respondent);
            }
        }
    }
}
