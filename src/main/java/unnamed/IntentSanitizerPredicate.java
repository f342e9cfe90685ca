/*
 * Turns a stored String into an androidx Predicate for IntentSanitizer checks against an incoming
 * Uri, String or ComponentName. Only variant 1 is evaluated here directly, by String equality. The
 * other variants delegate to IntentSanitizer.Builder helpers: variant 2 gets a ComponentName, and
 * 0, 3, 4 and any other value get a Uri.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate implements Predicate {
    // Selects which check this instance performs.
    public final int variant;
    public final String value;

    public IntentSanitizerPredicate(String str, int variant) {
        this.variant = variant;
        this.value = str;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                return IntentSanitizer.Builder.g(this.value, (Uri) obj);
            case 1:
                // Calls equals on the stored value, so a null value throws NullPointerException,
                // while a null argument yields false.
                return this.value.equals((String) obj);
            case 2:
                return IntentSanitizer.Builder.c(this.value, (ComponentName) obj);
            case 3:
                return IntentSanitizer.Builder.n(this.value, (Uri) obj);
            case 4:
                return IntentSanitizer.Builder.d(this.value, (Uri) obj);
            default:
                return IntentSanitizer.Builder.h(this.value, (Uri) obj);
        }
    }
}
