/*
 * Delays a call on a help center team presence state and a context until it is invoked. It then
 * forwards both to TeamPresenceComponentKt.a for id 0 or to TeamPresenceComponentKt.c for any
 * other id.
 */
package unnamed;

import android.content.Context;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;

import kotlin.jvm.functions.Function0;

public final class TeamPresenceContent implements Function0 {
    public final int id;
    public final Context context;
    /**
     * Final, so a newer presence state needs a new instance.
     */
    public final ArticleViewState.TeamPresenceState state;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return TeamPresenceComponentKt.a(this.state, this.context);
            }
            default: {
                return TeamPresenceComponentKt.c(this.state, this.context);
            }
        }
    }

    /**
     * State comes before context here, while every call passes them in the same state, context
     * order.
     */
    public TeamPresenceContent(ArticleViewState.TeamPresenceState teamPresenceState, Context context, int n) {
        this.id = n;
        this.state = teamPresenceState;
        this.context = context;
    }
}
