/*
 * Supplies a value from an IntercomArticleActivity on demand: invoke passes the held activity to
 * one of two static methods of that class, chosen by kind, and returns that method's result.
 */
package unnamed;

import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity;

import kotlin.jvm.functions.Function0;

public final class ArticleActivityAccessor implements Function0 {
    public final int kind;
    public final IntercomArticleActivity activity;

    public ArticleActivityAccessor(IntercomArticleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        IntercomArticleActivity intercomArticleActivity = this.activity;
        // Kind 0 selects s; every other kind value, not just 1, selects t.
        switch (i) {
            case 0:
                return IntercomArticleActivity.s(intercomArticleActivity);
            default:
                return IntercomArticleActivity.t(intercomArticleActivity);
        }
    }
}
