package unnamed;

import androidx.window.extensions.core.util.function.Function;

import java.util.HashSet;
import java.util.List;

public final class WindowFunctionAdapter implements Function {
    public WindowFunctionAdapter() {
    }

    @Override
    public final Object apply(Object value) {
        // Duplicates collapse and list order is lost. A non-List input throws ClassCastException.
        return new HashSet((List)value);
    }
}
