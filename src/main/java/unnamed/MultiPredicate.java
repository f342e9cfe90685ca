/*
 * One Predicate class serves six tests over a single stored target, chosen by kind. The tests are
 * a java.util.function.Predicate on clip items, resource selection in a GroupResourcesAdapter,
 * ComponentName equality, and three static helpers. The casts on target and on the tested value
 * must match the kind, or test throws ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

import com.bellenor.model.pojo.GroupResource;
import com.bellenor.view.adapters.GroupResourcesAdapter;

public final class MultiPredicate implements Predicate {
    /**
     * Values 0 to 4 select their own cases; 5 and any other value fall to the UriMatcherCompat
     * case.
     */
    public final int kind;
    public final Object target;

    public MultiPredicate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        boolean m;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                m = ((java.util.function.Predicate) obj2).test((ClipData.Item) obj);
                return m;
            case 1:
                m = GroupResourcesAdapter.isResourceSelected((GroupResourcesAdapter) obj2, (GroupResource) obj);
                return m;
            case 2:
                return ((ComponentName) obj2).equals((ComponentName) obj);
            case 3:
                m = Predicate.c(obj2, obj);
                return m;
            case 4:
                m = Predicate.a((Predicate) obj2, obj);
                return m;
            default:
                m = UriMatcherCompat.a((UriMatcher) obj2, (Uri) obj);
                return m;
        }
    }
}
