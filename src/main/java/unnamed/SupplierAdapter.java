/*
 * java.util.function.Supplier that casts its single source object according to caseIndex and
 * returns the result of one library call on it.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.MultimapBuilder;

import java.util.Comparator;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableSupplier;

public final class SupplierAdapter implements Supplier {

    public final int caseIndex;
    public final Object source;

    public SupplierAdapter(Object source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object get() {
        // 0 and 1 call Guava's build, which returns a new empty multimap on each get; 2 and 3 pass
        // source to Commons Lang helpers, 4 to ImmutableSortedMultiset.b, and any other index
        // treats it as a Kotlin Sequence.
        switch (this.caseIndex) {
            case 0:
                return ((MultimapBuilder.ListMultimapBuilder)this.source).build();
            case 1:
                return ((MultimapBuilder.SetMultimapBuilder)this.source).build();
            case 2:
                return Failable.b((FailableSupplier)this.source);
            case 3:
                return Functions.a((Functions.FailableSupplier)this.source);
            case 4:
                return ImmutableSortedMultiset.b((Comparator)this.source);
            default:
                return StreamsKt.a((Sequence)this.source);
        }
    }
}
