/*
 * Packs ten different one-argument operations into a single java.util.function.Function. The
 * constructor stores a target object and a case number. apply casts the target and its input to
 * the types that case expects and passes both to a static helper, returning whatever that helper
 * returns.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;
import com.bellenor.controller.engine.UrlBuilder;

import io.ktor.util.collections.ConcurrentMap;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.stream.Streams;

public final class DispatchFunction implements Function {
    /**
     * Selects the branch in apply; any value other than 0 through 8 is not rejected but goes to
     * the UrlBuilder.applyList branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the case chosen by kind; a mismatch is caught only when apply
     * runs, as a ClassCastException.
     */
    public final Object target;

    public DispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        Object t = this.target;
        switch (kind) {
            case 0: return ConcurrentMap.a((ConcurrentMapValueProvider) t, input);
            case 1: return DynamicColor.b((TonalPalette) t, (DynamicScheme) input);
            case 2: return DynamicColor.a((Hct) t, (DynamicScheme) input);
            case 3: return Failable.r((FailableFunction) t, input);
            case 4: return Functions.m((Functions.FailableFunction) t, input);
            case 5: return ImmutableSortedMultiset.e((Comparator) t, (Multiset) input);
            case 6: return Streams.ArrayCollector.b((Streams.ArrayCollector) t, (List) input);
            case 7: return org.apache.commons.lang3.Streams.ArrayCollector.b((org.apache.commons.lang3.Streams.ArrayCollector) t, (List) input);
            case 8: return TemperatureCache.a((TemperatureCache) t, (Hct) input);
            default: return UrlBuilder.applyList((UtilityFunctionDispatcher) t, input);
        }
    }
}
