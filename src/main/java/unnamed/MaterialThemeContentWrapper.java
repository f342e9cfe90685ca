/*
 * Stores the color, motion, shape and typography settings plus the content lambda for a Material 3
 * theme call, and replays them when invoked with a Composer and an int. caseId 0 calls
 * MaterialThemeKt.a, and any other value calls MaterialThemeKt.b, with the same argument order.
 * The class only holds and forwards values, so the same instance gives the same call every time it
 * is invoked.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MaterialThemeContentWrapper implements Function2 {

    public final int caseId;
    public final ColorScheme colorScheme;
    public final MotionScheme motionScheme;
    public final Shapes shapes;
    public final Typography typography;
    /**
     * The composable body that is forwarded to the theme function; this class never invokes it
     * directly.
     */
    public final Function2 content;
    /**
     * Passed through next to the Composer's own int. Both values are forwarded in the order the
     * MaterialThemeKt functions expect.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public MaterialThemeContentWrapper(ColorScheme colorScheme, MotionScheme motionScheme, Shapes shapes, Typography typography, Function2 content, int changedFlags, int defaultFlags, int caseId) {
        // Supplied by the caller. Anything other than 0 selects MaterialThemeKt.b.
        this.caseId = caseId;
        this.colorScheme = colorScheme;
        this.motionScheme = motionScheme;
        this.shapes = shapes;
        this.typography = typography;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int caseId = this.caseId;
        ColorScheme colorScheme = this.colorScheme;
        MotionScheme motionScheme = this.motionScheme;
        Shapes shapes = this.shapes;
        Typography typography = this.typography;
        Function2 content = this.content;
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;
        Composer composer = (Composer) p1;
        // p2 must be a non-null Integer because it is unboxed; p1 must be a Composer.
        int intValue = ((Integer) p2).intValue();
        switch (caseId) {
            case 0:
                return MaterialThemeKt.a(colorScheme, motionScheme, shapes, typography, content, changedFlags, defaultFlags, composer, intValue);
            default:
                return MaterialThemeKt.b(colorScheme, motionScheme, shapes, typography, content, changedFlags, defaultFlags, composer, intValue);
        }
    }
}
