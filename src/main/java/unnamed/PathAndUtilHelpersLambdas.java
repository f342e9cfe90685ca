package unnamed;

import androidx.compose.ui.layout.Measurable;

import java.util.ArrayList;

/**
 * The merged members of PathAndUtilHelpers that call library or app members under names no published library or
 * app class has; nothing references them. PathAndUtilHelpers keeps the members the app calls.
 */
public final class PathAndUtilHelpersLambdas {
    /**
     * Measures with the given constraints and appends the placeable. The return value adds the
     * caller's width, not the measured one: offset 10 and width 24 give 34.
     */
    public static int measureAndCollect(Measurable measurable, long constraints, ArrayList placeables, int offset, int width) {
        placeables.add(measurable.measure_BRTryo0(constraints));
        return offset + width;
    }
}
