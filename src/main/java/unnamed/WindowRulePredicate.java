/*
 * Implements a Predicate2 over WindowMetrics by pairing a split rule with a Context and forwarding
 * both, plus the metrics, to an EmbeddingAdapter helper. The mode decides which rule subclass the
 * stored rule is cast to: 0 for pin, 1 for placeholder, and any other value for pair.
 */
package unnamed;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPinRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.embedding.SplitRule;
import androidx.window.reflection.Predicate2;

public final class WindowRulePredicate implements Predicate2 {
    public final int mode;
    public final SplitRule rule;
    public final Context context;

    public WindowRulePredicate(SplitRule splitRule, Context context, int i) {
        mode = i;
        rule = splitRule;
        this.context = context;
    }

    @Override
    public final boolean test(Object obj) {
        switch (mode) {
            case 0:
                return EmbeddingAdapter.j((SplitPinRule) rule, context, (WindowMetrics) obj);
            case 1:
                return EmbeddingAdapter.c((SplitPlaceholderRule) rule, context, (WindowMetrics) obj);
            default:
                return EmbeddingAdapter.g((SplitPairRule) rule, context, (WindowMetrics) obj);
        }
    }
}
