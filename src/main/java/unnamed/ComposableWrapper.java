/*
 * Holds an enabled flag, a content function and two ints, and exposes them as a two-argument
 * function of a Composer and an Integer. On each call it forwards all four stored values, then the
 * two arguments, to one of three back-handling composable functions chosen by classId. Nothing is
 * mutated after construction.
 */
package unnamed;

import androidx.activity.compose.PredictiveBackHandlerKt;
import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.navigation.compose.internal.NavComposeUtils_androidKt;

import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final boolean $enabled;
    // Selects the delegate called by invoke.
    public final int classId;
    public final Function2 $content;
    public final int $flags;
    public final int $defaultFlags;

    /**
     * classId is the last constructor argument. For example, (true, content, 5, 0, 1) stores flags
     * 5 and default flags 0 and routes to the navigation helper in case 1.
     */
    public ComposableWrapper(boolean z, Function2 function2, int i, int i2, int i3) {
        this.classId = i3;
        this.$enabled = z;
        this.$content = function2;
        this.$flags = i;
        this.$defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Ids outside 0 and 1 fall through to the predictive back handler, not to an error.
        switch (this.classId) {
            case 0:
                // The Composer cast and the Integer unboxing happen on every call, so a wrong or
                // null argument fails here at call time.
                return BackHandler_androidKt.a(this.$enabled, this.$content, this.$flags, this.$defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return NavComposeUtils_androidKt.a(this.$enabled, this.$content, this.$flags, this.$defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PredictiveBackHandlerKt.b(this.$enabled, this.$content, this.$flags, this.$defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
