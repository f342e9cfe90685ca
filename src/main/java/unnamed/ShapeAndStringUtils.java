package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.dsl.OptionDSLKt;

// Small shared helpers for path building, hashing, string building, parcels, Koin and kotlinx.io.
public abstract class ShapeAndStringUtils {

    // === PathBuilder trace patterns ===

    // hLine(a); vLineRel(b); hLineRel(c); vLine(d); close
    public static void traceSteppedOutline(PathBuilder p, float x0, float dy, float dx, float y) {
        // From (0,0), arguments 10, 5, 3, 20 visit (10,0), (10,5), (13,5), (13,20), then close.
        p.horizontalLineTo(x0); p.verticalLineToRelative(dy); p.horizontalLineToRelative(dx);
        p.verticalLineTo(y); p.close();
    }

    // hLineRel(a); vLineRel(b); hLineRel(c); vLine(d); close
    public static void traceSteppedOutlineRelative(PathBuilder p, float dx, float dy, float dx2, float y) {
        p.horizontalLineToRelative(dx); p.verticalLineToRelative(dy);
        p.horizontalLineToRelative(dx2); p.verticalLineTo(y); p.close();
    }

    // hLine(a); vLine(b); close; moveTo(c, d)
    public static void traceNotchWithMove(PathBuilder p, float a, float b, float c, float d) {
        p.horizontalLineTo(a); p.verticalLineTo(b); p.close(); p.moveTo(c, d);
    }

    // hLine(a); lineTo(b, c); hLine(d)
    public static void traceZigzag(PathBuilder p, float a, float b, float c, float d) {
        p.horizontalLineTo(a); p.lineTo(b, c); p.horizontalLineTo(d);
    }

    // hLine(a); vLine(b); hLineRel(c); vLine(d); close
    public static void traceRectangularInset(PathBuilder p, float x, float y, float dx, float y2) {
        p.horizontalLineTo(x); p.verticalLineTo(y); p.horizontalLineToRelative(dx); p.verticalLineTo(y2); p.close();
    }

    // hLineRel(a); lineToRel(b, c); close
    public static void traceRelativeTriangle(PathBuilder p, float dx, float dx2, float dy) {
        // dx is a horizontal step, and dx2 and dy are the step of the diagonal. From (2,2),
        // arguments 4, -2, 3 reach (6,2), then (4,5), then close.
        p.horizontalLineToRelative(dx); p.lineToRelative(dx2, dy); p.close();
    }

    // close; moveTo(a, b); vLine(c)
    public static void traceMoveVertical(PathBuilder p, float a, float b, float c) {
        p.close(); p.moveTo(a, b); p.verticalLineTo(c);
    }

    // moveTo(a, b); hLine(c); vLine(d)
    public static void traceMoveStepped(PathBuilder p, float a, float b, float c, float d) {
        p.moveTo(a, b); p.horizontalLineTo(c); p.verticalLineTo(d);
    }

    // vLine(a); lineTo(b, c); close
    public static void traceVerticalDiagonal(PathBuilder p, float a, float b, float c) {
        p.verticalLineTo(a); p.lineTo(b, c); p.close();
    }

    // close; moveTo(a, b); hLine(c); vLineRel(d)  (close-prev + moveTo + step)
    public static void traceMoveClosedStep(PathBuilder p, float a, float b, float c, float d) {
        p.close(); p.moveTo(a, b); p.horizontalLineTo(c); p.verticalLineToRelative(d);
    }

    // hLineRel(a); vLine(b); close; moveTo(c, d)
    public static void traceRelativeNotch(PathBuilder p, float dx, float y, float x, float y2) {
        p.horizontalLineToRelative(dx); p.verticalLineTo(y); p.close(); p.moveTo(x, y2);
    }

    // moveTo(a, b); hLineRel(c); vLine(d); hLine(e)
    public static PathBuilder createLShapeAbsolute(float x, float y, float dx, float y2, float x2) {
        PathBuilder p = new PathBuilder();
        // Modes are mixed: dx is relative to x, but x2 is an absolute x. There is no close, so
        // the returned builder is left open.
        p.moveTo(x, y); p.horizontalLineToRelative(dx); p.verticalLineTo(y2); p.horizontalLineTo(x2);
        return p;
    }

    // moveTo(a, b); hLine(c); vLine(d); hLine(e) (absolute, no close)
    public static PathBuilder createPathStartAbsolute(float x, float y, float x2, float y2, float x3) {
        PathBuilder p = new PathBuilder();
        p.moveTo(x, y); p.horizontalLineTo(x2); p.verticalLineTo(y2); p.horizontalLineTo(x3);
        return p;
    }

    // === Hashing tails ===

    // (Float.hashCode(base) + h) * factor
    public static int hashFloatCombine(float base, int h, int factor) {
        // Overflow wraps silently. Float.hashCode uses the float's bits, so 0f and -0f hash
        // differently. With base 0f, h 7 and factor 31 the result is 217.
        return ((Float.hashCode(base) + h) * factor);
    }

    // (s.hashCode() + h) * prime
    public static int hashThisSignedOctet(int h, int prime, String callerSignature) {
        return (callerSignature.hashCode() + h) * prime;
    }

    // === StringBuilder append/toString tails ===

    public static String appendLongBetween(long position, String offset, String noteId, StringBuilder sb) {
        // Output order is offset, position, noteId: 42, "a=", ";" appends "a=42;". sb keeps the
        // change.
        return sb.append(offset).append(position).append(noteId).toString();
    }
    public static String appendTwoArgsBetween(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
    public static String appendFullObjectBetween(File file, String a) {
        // a must not be null; a null file appends "null".
        return new StringBuilder(a).append(file).toString();
    }
    public static String appendListObject(String a, String b, List list) {
        return new StringBuilder(a).append(list).append(b).toString();
    }
    public static String appendSpecialObject(String a, Type type) {
        return new StringBuilder(a).append(type).toString();
    }
    public static String appendDoubleStringBetween(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }
    public static String appendFourStrings(StringBuilder cursor, String a, String b, String partitionIdString, String c) {
        return cursor.append(a).append(b).append(partitionIdString).append(c).toString();
    }
    public static StringBuilder appendFiveStringsBetween(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    // Puts a fresh list under the key and returns it.
    public static ArrayList putNewList(LinkedHashMap map, Object key) {
        ArrayList list = new ArrayList();
        // Replaces any list already under key, and the key keeps its original insertion position.
        map.put(key, list);
        return list;
    }
    public static Iterator writeListSizeIterator(List list, Parcel parcel) {
        // The size goes first so the reader knows how many items follow; the caller writes the
        // items in iterator order.
        parcel.writeInt(list.size());
        return list.iterator();
    }

    // === PathBuilder close + nodes ===
    public static List closeAndGetNodes(PathBuilder p, float r, float width) {
        p.verticalLineToRelative(r); p.horizontalLineTo(width); p.close();
        return p.getNodes();
    }

    // === Parcelable.Creator.createFromParcel + ArrayList fill ===
    public static int readParcelableInto(Parcelable.Creator creator, Parcel parcel, ArrayList list, int x, int i) {
        // Reads one item per call and returns i + x for the caller's loop counter.
        list.add(creator.createFromParcel(parcel));
        return i + x;
    }

    // === Parcel writes ===
    public static void writeIntAndBoolean(Parcel out, int value, Boolean selected) {
        // The Boolean is written as int 1 or 0 after value. It must not be null, since it is
        // unboxed.
        out.writeInt(value);
        out.writeInt(selected ? 1 : 0);
    }

    // === Koin DSL ===
    public static KoinDefinition createOptionedDefinition(
        org.koin.core.module.Module koinDefinitionClass, FactoryInstanceFactory factory, Function1 options) {
        return OptionDSLKt.onOptions(new KoinDefinition<>(koinDefinitionClass, factory), options);
    }

    // === kotlinx.io stitch helpers ===

}
