/*
 * Converts a List into a new HashSet of its elements, dropping duplicates and any ordering, for
 * use as a window extensions Function.
 */
package unnamed;

import androidx.window.extensions.core.util.function.Function;

import java.util.HashSet;
import java.util.List;

public final class ListToHashSetFunction implements Function {
    public ListToHashSetFunction() {
    }

    @Override
    public final Object apply(Object value) {
        return new HashSet((List)value);
    }
}
