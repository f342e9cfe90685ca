/*
 * Tests values against a captured SplitPairRule by passing them to one of two static
 * EmbeddingAdapter checks: f for index 0 and e otherwise.
 */
package unnamed;

import android.util.Pair;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.reflection.Predicate2;

public final class SplitPairPredicate implements Predicate2 {
public final int caseIndex;
public final SplitPairRule rule;

public SplitPairPredicate(SplitPairRule rule, int caseIndex) {
this.caseIndex = caseIndex;
this.rule = rule;
}

@Override
public final boolean test(Object value) {
int caseIndex = this.caseIndex;
SplitPairRule rule = this.rule;
boolean matches;
switch(caseIndex) {
case 0:
// The value must be an android.util.Pair. Another type throws ClassCastException, while null
// passes the cast.
matches = EmbeddingAdapter.f(rule, (Pair)value);
break;
default:
matches = EmbeddingAdapter.e(rule, (Pair)value);
}

return matches;
}
}
