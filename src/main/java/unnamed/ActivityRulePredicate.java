/*
 * Lets one ActivityRule be tested as a Predicate2 against either an Activity or an Intent. It
 * passes the rule and the cast argument to a static EmbeddingAdapter method chosen by kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.ActivityRule;
import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.reflection.Predicate2;

public final class ActivityRulePredicate implements Predicate2 {
    public final ActivityRule rule;

    /** Selects which check this predicate forwards to. */
    public final int kind;

    @Override // androidx.window.reflection.Predicate2
    public final boolean test(Object obj) {
        // Kind 0 expects an Activity and any other kind expects an Intent, so a mismatched
        // argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                return EmbeddingAdapter.d(this.rule, (Activity) obj);
            default:
                return EmbeddingAdapter.b(this.rule, (Intent) obj);
        }
    }

    public ActivityRulePredicate(ActivityRule activityRule, int kind) {
        this.kind = kind;
        this.rule = activityRule;
    }
}
