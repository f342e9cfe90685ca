/*
 * An androidx Predicate whose tag selects one of twelve static tests. Eleven are on
 * IntentSanitizer.Builder and one is on Predicate itself. The tested value is cast to whatever the
 * chosen test expects: a ComponentName, a String, a Uri, ClipData, or an uncast Object.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate2 implements Predicate {
    public final int type;

    public IntentSanitizerPredicate2(int type) {
        this.type = type;
    }

    @Override
    public boolean test(Object value) {
        // Casts happen inside each case, so a value of the wrong type for the tag throws
        // ClassCastException instead of returning false. Tags 1 and 10 pass the value through
        // without a cast.
        switch (this.type) {
            case 0:
                return IntentSanitizer.Builder.j((ComponentName) value);
            case 1:
                return IntentSanitizer.Builder.i(value);
            case 2:
                return IntentSanitizer.Builder.p((String) value);
            case 3:
                return IntentSanitizer.Builder.l((Uri) value);
            case 4:
                return IntentSanitizer.Builder.b((String) value);
            case 5:
                return IntentSanitizer.Builder.k((String) value);
            case 6:
                return IntentSanitizer.Builder.f((String) value);
            case 7:
                return IntentSanitizer.Builder.a((ComponentName) value);
            case 8:
                return IntentSanitizer.Builder.m((Uri) value);
            case 9:
                return IntentSanitizer.Builder.q((ClipData) value);
            case 10:
                return IntentSanitizer.Builder.o(value);
            // Any tag other than 0 to 10 uses Predicate.e with the uncast value.
            default:
                return Predicate.e(value);
        }
    }
}
