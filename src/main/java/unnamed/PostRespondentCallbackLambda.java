/*
 * Adapts a PostViewModel into a two-argument function over a PostRespondent and a
 * StartStopCallback. Mode 0 forwards to removeRespondent and any other mode to
 * postRespondentToggle, both in PostRecipientsDetailScreenKt.
 */
package unnamed;

import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.post.PostRespondent;
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function2;

public final class PostRespondentCallbackLambda implements Function2 {
    public final int mode;
    public final PostViewModel model;

    public PostRespondentCallbackLambda(PostViewModel postViewModel, int i) {
        mode = i;
        model = postViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = mode;
        PostViewModel postViewModel = model;
        // Both arguments are cast before the switch, so a wrong non-null type fails in either mode
        // before any target runs.
        PostRespondent postRespondent = (PostRespondent) obj;
        StartStopCallback startStopCallback = (StartStopCallback) obj2;
        switch (i) {
            case 0:
                return PostRecipientsDetailScreenKt.removeRespondent(postViewModel, postRespondent, startStopCallback);
            default:
                return PostRecipientsDetailScreenKt.postRespondentToggle(postViewModel, postRespondent, startStopCallback);
        }
    }
}
