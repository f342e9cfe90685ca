/*
 * Static helpers that each run a short, fixed sequence of calls. They cover PathBuilder command
 * runs, StringBuilder appends, preparing a Room raw query's SQL on a connection, and registering
 * or looking up Koin singletons. Path helpers do one of three things: extend a caller's builder in
 * place, start a new builder with moveTo, or finish with close and return the node list. A caller
 * can therefore start a path with one helper, extend it with others and end it with one that
 * returns nodes. No helper keeps state between calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.reflect.KClass;

import org.koin.core.component.KoinComponent;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.ext.KClassExtKt;

/**
 * Small shared helpers for vector path building, string assembly, Room queries and Koin.
 */
public abstract class PathAndUtilHelpers {

    // --- PathBuilder helpers -------------------------------------------------

    public static void appendRelativeLineClose(PathBuilder b, float rx, float ry, float tx) {
        // Draws a relative line by (rx, ry), then an absolute horizontal line to x = tx, then
        // closes. For example, from (2,3) with rx=1, ry=4 and tx=0, the pen goes to (3,7), then
        // (0,7), then back to the subpath start.
        b.lineToRelative(rx, ry);
        b.horizontalLineTo(tx);
        b.close();
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        // Appends the four strings in argument order; StringBuilder appends a null argument as the
        // text "null".
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static void appendVerticalRelativeStep(PathBuilder b, float a, float bb, float c, float d) {
        b.verticalLineToRelative(a);
        b.horizontalLineToRelative(bb);
        b.lineToRelative(c, d);
    }

    public static void appendStepThenMove(PathBuilder b, float a, float bx, float by) {
        b.horizontalLineToRelative(a);
        b.close();
        // The subpath is closed before moveTo, so (bx, by) begins a new subpath instead of
        // extending the closed one.
        b.moveTo(bx, by);
    }

    public static void appendStepClosedPath(PathBuilder b, float a, float bb, float c, float d) {
        b.horizontalLineToRelative(a);
        b.verticalLineToRelative(bb);
        // lineTo is absolute here, unlike in appendRelativeStepClosedPath, so (c, d) is a fixed
        // point whatever the preceding relative steps were.
        b.lineTo(c, d);
        b.close();
    }

    public static void appendRelativeStepClosedPath(PathBuilder b, float a, float bb, float c, float d) {
        b.horizontalLineToRelative(a);
        b.verticalLineToRelative(bb);
        b.lineToRelative(c, d);
        b.close();
    }

    public static void appendRelativeZigzag(PathBuilder b, float rx, float ry, float tx, float dy) {
        b.lineToRelative(rx, ry);
        b.horizontalLineTo(tx);
        b.verticalLineToRelative(dy);
    }

    public static void appendFullName(KClass kClass, StringBuilder sb, char sep) {
        sb.append(KClassExtKt.getFullName(kClass));
        sb.append(sep);
    }

    public static void appendMoveStepPath(PathBuilder b, float a, float bb, float c, float d) {
        b.moveTo(a, bb);
        b.horizontalLineToRelative(c);
        b.verticalLineTo(d);
    }

    public static void appendThreeStepClose(PathBuilder b, float a, float bb, float c) {
        b.horizontalLineToRelative(a);
        b.verticalLineToRelative(bb);
        b.horizontalLineToRelative(c);
        b.close();
    }

    public static void appendFourStepClose(PathBuilder b, float a, float bb, float c, float d) {
        b.horizontalLineToRelative(a);
        b.verticalLineToRelative(bb);
        b.horizontalLineToRelative(c);
        b.verticalLineToRelative(d);
        b.close();
    }

    public static List buildFiveStepNodes(PathBuilder b, float a, float bb, float c, float d) {
        b.horizontalLineToRelative(a);
        b.verticalLineToRelative(bb);
        b.horizontalLineToRelative(c);
        b.verticalLineTo(d);
        b.close();
        return b.getNodes();
    }

    public static PathBuilder createVerticalPath(float nx, float ny, float vx, float tx, float ty) {
        PathBuilder b = new PathBuilder();
        b.moveTo(nx, ny);
        b.verticalLineToRelative(vx);
        b.lineTo(tx, ty);
        return b;
    }

    public static PathBuilder createPathStart(float nx, float ny, float tx, float ty, float hx) {
        PathBuilder b = new PathBuilder();
        b.moveTo(nx, ny);
        b.lineTo(tx, ty);
        b.horizontalLineTo(hx);
        return b;
    }

    public static List buildStepNodes(PathBuilder b, float rx1, float ry1, float vx, float vy) {
        b.horizontalLineToRelative(rx1);
        b.verticalLineToRelative(ry1);
        // After two relative steps, horizontalLineTo and verticalLineTo are absolute, so vx and vy
        // are coordinates. For example, from (0,0) with rx1=2, ry1=3, vx=5 and vy=1, the pen goes
        // to (2,0), (2,3), (5,3), (5,1), then closes.
        b.horizontalLineTo(vx);
        b.verticalLineTo(vy);
        b.close();
        return b.getNodes();
    }

    public static PathBuilder createRelativePath(float nx, float ny, float rx, float ry, float tx) {
        PathBuilder b = new PathBuilder();
        b.moveTo(nx, ny);
        b.lineToRelative(rx, ry);
        b.horizontalLineTo(tx);
        return b;
    }

    public static List buildClosedLineNodes(PathBuilder b, float tx, float ty) {
        b.lineTo(tx, ty);
        b.close();
        return b.getNodes();
    }

    public static List buildTriangleNodes(PathBuilder b, float nx, float ny, float tx) {
        b.lineTo(nx, ny);
        b.horizontalLineTo(tx);
        b.close();
        return b.getNodes();
    }

    public static List buildVerticalNodes(PathBuilder b, float y, float dx) {
        b.verticalLineTo(y);
        b.horizontalLineToRelative(dx);
        b.close();
        return b.getNodes();
    }

    public static List buildQuadNodes(PathBuilder b, float nx, float ny, float vx, float vy) {
        b.lineTo(nx, ny);
        b.horizontalLineTo(vx);
        b.verticalLineTo(vy);
        b.close();
        return b.getNodes();
    }

    // --- DAO query helpers ----------------------------------------------------

    public static SQLiteStatement prepareQuery(SQLiteConnection conn, RoomRawQuery query) {
        // getClass() throws NullPointerException at once when conn is null, before the SQL is
        // read.
        conn.getClass();
        String sql = query.getSql();
        // The returned statement is prepared but not stepped; the caller owns it and has to bind,
        // step and close it.
        return conn.prepare(sql);
    }

    // --- Koin helpers --------------------------------------------------------

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static SingleInstanceFactory indexSingleton(BeanDefinition beanDefinition, Module module) {
        SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        return factory;
    }

    public static Scope rootScopeOf(KoinComponent component) {
        return component.getKoin().getScopeRegistry().getRootScope();
    }

    // --- Misc string/number helpers -----------------------------------------

    public static String concatIntString(int prefix, String suffix) {
        return prefix + suffix;
    }

    public static String substringBetween(int offset, int start, String text) {
        // Drops start characters from the front and offset characters from the end. For example,
        // "abcdef" with start 1 and offset 2 gives "bcd". It throws
        // StringIndexOutOfBoundsException when either value is negative or when start is greater
        // than text.length() minus offset.
        return text.substring(start, text.length() - offset);
    }

    public static Object consumeLocalContext(Composer composer, int key) {
        // Opens a replace group under key before reading LocalContext, so the caller must end that
        // group on the composer afterwards.
        composer.startReplaceGroup(key);
        return composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
    }

    public static StringBuilder newBuilderFor(String value) {
        // value is only null-checked; the returned builder is empty and does not contain it.
        value.getClass();
        return new StringBuilder();
    }

    public static String concatClassName(String prefix, Class clazz) {
        // append(Object) uses Class.toString, so the result includes the "class " or "interface "
        // word before the type name.
        return new StringBuilder(prefix).append(clazz).toString();
    }

    public static String appendQualified(StringBuilder sb, String prefix, char sep, Qualifier q) {
        // Appends into the caller's builder and returns its whole content, so any text already in
        // sb appears at the front of the result.
        sb.append(prefix);
        sb.append(sep);
        sb.append(q);
        return sb.toString();
    }
}
