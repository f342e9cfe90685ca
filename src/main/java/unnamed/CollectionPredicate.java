/*
 * Turns one captured Collection into a single-argument predicate. invoke passes the collection and
 * its argument to one of six static helpers chosen by classId, then boxes the boolean result.
 * classId is fixed at construction, so an instance always calls the same helper.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt___SequencesKt$minus$3;

public final class CollectionPredicate implements Function1 {
    public final int classId;
    public final Collection collection;

    public CollectionPredicate(Collection collection, int classId) {
        this.classId = classId;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object p1) {
        int classId = this.classId;
        Collection collection = this.collection;
        // Values 0 to 4 each pick their own helper. Any other value, negative ones included, falls
        // to SnapshotStateSet.c.
        switch (classId) {
            case 0:
                return Boolean.valueOf(AbstractPersistentList.c(collection, p1));
            case 1:
                return Boolean.valueOf(AbstractPersistentList.b(collection, p1));
            case 2:
                return Boolean.valueOf(PersistentVectorBuilder.a(collection, p1));
            case 3:
                return Boolean.valueOf(SequencesKt___SequencesKt$minus$3.a(collection, p1));
            case 4:
                // Only this branch and the default cast the argument, so a non-List here or a
                // non-Set below throws ClassCastException. Earlier branches accept any Object.
                return Boolean.valueOf(SnapshotStateList.d(collection, (List) p1));
            default:
                return Boolean.valueOf(SnapshotStateSet.c(collection, (Set) p1));
        }
    }
}
