/*
 * Provides static shortcuts that append fixed sequences of commands to a Compose vector
 * PathBuilder, plus small helpers for building an Intent with one string extra, advancing a
 * Composer and combining ints. Each path helper either mutates the builder passed in, creates a
 * fresh builder, or closes a subpath and returns the builder's node list. Commands are appended in
 * the order written, and relative commands measure from where the previous command left the pen,
 * so call order determines the shape.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

import kotlin.jvm.functions.Function2;

public abstract class PathAndIntentHelpers {
    /**
     * Draws a step shape. For example, from (2,3) with dx=4, y=10, dx2=1, dy=-5, the pen goes to
     * (6,3), then (6,10), then (7,10), then (7,5).
     */
    public static void hRelVToHRelVRel(PathBuilder pathBuilder, float dx, float y, float dx2, float dy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * Closes the current subpath before moving, so the following lines start a new contour at (x,
     * y) instead of extending the old one. For example, x=1, y=1, dx=5, y2=8 passes (6,1) and
     * leaves the pen at (6,8).
     */
    public static void closeMoveHRelVTo(PathBuilder pathBuilder, float x, float y, float dx, float y2) {
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y2);
    }

    public static void vRelHToVRelHTo(PathBuilder pathBuilder, float dy, float x, float dy2, float x2) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineTo(x2);
    }

    public static void vRelHRelVToHRel(PathBuilder pathBuilder, float dy, float dx, float y, float dx2) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx2);
    }

    /**
     * Evaluated left to right as (first + second) - third + fourth in int arithmetic, so it wraps
     * silently on overflow; for example, 5, 3, 2, 4 gives 10.
     */
    public static int addSubtractAdd(int first, int second, int third, int fourth) {
        return first + second - third + fourth;
    }

    /**
     * caller serves only for the null check below; the Intent targets context, not caller.
     */
    public static Intent checkedIntentWithExtra(Context caller, Context context, Class target, String key, String value) {
        // Throws if the caller context is null.
        caller.getClass();
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        return intent;
    }

    /**
     * Builds an explicit Intent for the target class carrying a single string extra under key.
     */
    public static Intent intentWithExtra(Context context, Class target, String key, String value) {
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        return intent;
    }

    /**
     * Returns a new builder whose first subpath starts at (x, y) and runs horizontally to x2 at
     * height y; callers keep appending to it.
     */
    public static PathBuilder newPathMoveHTo(float x, float y, float x2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(x2);
        return pathBuilder;
    }

    public static PathBuilder newPathMoveLineTo(float x, float y, float x2, float y2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.lineTo(x2, y2);
        return pathBuilder;
    }

    public static PathBuilder newPathMoveVToLineTo(float x, float y, float y2, float x2, float y3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.lineTo(x2, y3);
        return pathBuilder;
    }

    /**
     * Closes the subpath and returns the accumulated nodes, so it belongs at the end of a shape.
     * For example, from (0,0) with dx=4, y=4, the pen visits (4,0) and (4,4), and close draws back
     * to the subpath start.
     */
    public static List hRelVToCloseNodes(PathBuilder pathBuilder, float dx, float y) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Uses the same finishing pattern with two straight segments. For example, start (0,0), then
     * (4,0), then (2,3), then close yields a triangle.
     */
    public static List lineToLineToCloseNodes(PathBuilder pathBuilder, float x, float y, float x2, float y2) {
        pathBuilder.lineTo(x, y);
        pathBuilder.lineTo(x2, y2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void hToVRelHRel(PathBuilder pathBuilder, float x, float dy, float dx) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
    }

    public static void closeMoveVRelHTo(PathBuilder pathBuilder, float x, float y, float dy, float x2) {
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x2);
    }

    /**
     * The int is boxed when stored as the composer's remembered value, and block is then passed to
     * Composer.apply with applied as its value.
     */
    public static void rememberAndApply(Function2 block, int remembered, Composer composer, int applied) {
        composer.updateRememberedValue(remembered);
        composer.apply(applied, block);
    }

    /**
     * Ends two nested nodes in one call, so the caller must have started two. It then returns
     * ComposerKt.isTraceInProgress() to the caller.
     */
    public static boolean endNodesAndCheckTracing(Composer composer) {
        composer.endNode();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * For example, x=0, y=0, x2=5, y2=2, dx=-3 traces (0,0) to (5,0) to (5,2) to (2,2).
     */
    public static PathBuilder newPathMoveHToVToHRel(float x, float y, float x2, float y2, float dx) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineToRelative(dx);
        return pathBuilder;
    }

    public static void hRelVRelHTo(PathBuilder pathBuilder, float dx, float dy, float x) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
    }

    public static void vRelHToVRelHRel(PathBuilder pathBuilder, float dy, float x, float dy2, float dx) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * Ends with a relative diagonal. For example, from (1,1) with x=3, dy=2, dx=1, dy2=1, the pen
     * passes (3,1) and (3,3) and ends at (4,4).
     */
    public static void hToVRelLineRel(PathBuilder pathBuilder, float x, float dy, float dx, float dy2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineToRelative(dx, dy2);
    }

    public static void vToHRelVToHTo(PathBuilder pathBuilder, float y, float dx, float y2, float x) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineTo(x);
    }

    public static void closeMoveLineRel(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
        pathBuilder.lineToRelative(dx, dy);
    }

    public static void vToLineRelVRel(PathBuilder pathBuilder, float y, float dx, float dy, float dy2) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.verticalLineToRelative(dy2);
    }

    public static void vRelLineRelVTo(PathBuilder pathBuilder, float dy, float dx, float dy2, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineToRelative(dx, dy2);
        pathBuilder.verticalLineTo(y);
    }

    /**
     * Closes after three edges. For example, from (0,0) with dy=2, dx=3, y=0, the pen passes
     * (0,2), (3,2) and (3,0), and close returns along y=0.
     */
    public static void vRelHRelVToClose(PathBuilder pathBuilder, float dy, float dx, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
    }

    /**
     * Draws four relative edges then closes. With dy2=-dy and dx2=-dx the pen already sits at the
     * start, so close adds no visible edge.
     */
    public static void vRelHRelVRelHRelClose(PathBuilder pathBuilder, float dy, float dx, float dy2, float dx2) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.close();
    }

    public static void hRelVToHRelVTo(PathBuilder pathBuilder, float dx, float y, float dx2, float y2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineTo(y2);
    }

    public static void hToVRelHToVRel(PathBuilder pathBuilder, float x, float dy, float x2, float dy2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineToRelative(dy2);
    }

    public static void hRelVToHToVRel(PathBuilder pathBuilder, float dx, float y, float x, float dy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
    }
}
