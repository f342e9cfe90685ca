/*
 * Adapts a SplitPlaceholderRule into a window-library Predicate2, so the rule can be tested
 * against an Activity or an Intent through EmbeddingAdapter helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.reflection.Predicate2;

public final class SplitPlaceholderPredicate implements Predicate2 {
    // Selects which target test() forwards to.
    public final int kind;
    public final SplitPlaceholderRule rule;

    public SplitPlaceholderPredicate(SplitPlaceholderRule rule, int kind) {
        this.kind = kind;
        this.rule = rule;
    }

    @Override // androidx.window.reflection.Predicate2
    public final boolean test(Object arg) {
        boolean result;
        // Kind 0 expects an Activity argument and any other kind expects an Intent. Testing an
        // instance with the other type makes the cast throw ClassCastException.
        switch (this.kind) {
            case 0:
                result = EmbeddingAdapter.a(this.rule, (Activity) arg);
                break;
            default:
                result = EmbeddingAdapter.h(this.rule, (Intent) arg);
                break;
        }
        return result;
    }
}
