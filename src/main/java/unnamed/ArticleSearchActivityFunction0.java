/*
 * Wraps an article search activity as a no-argument Kotlin function so one class can serve as two
 * callbacks; the selector fixed at construction picks which of the activity's two static helpers
 * invoke runs.
 */
package unnamed;

import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;

import kotlin.jvm.functions.Function0;

public final class ArticleSearchActivityFunction0 implements Function0 {

    public final IntercomArticleSearchActivity activity;

    public final int selector;

    public ArticleSearchActivityFunction0(IntercomArticleSearchActivity articleSearchActivity, int i) {
        this.selector = i;
        this.activity = articleSearchActivity;
    }

    @Override
    public final Object invoke() {
        if (this.selector != 0) {
            return IntercomArticleSearchActivity.s(this.activity);
        }
        return IntercomArticleSearchActivity.t(this.activity);
    }
}
