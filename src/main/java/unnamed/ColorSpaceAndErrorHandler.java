/*
 * Bundles several unrelated callback interfaces into one class whose behavior is chosen by the
 * integer kind fixed at construction. The same instance can act as a Compose color-space transfer
 * function, a Firebase registrar processor, a display-string mapper, a failure callback and an
 * object constructor for either Gson package. Each interface method switches on kind and forwards
 * to a static helper, so a kind without its own case in a given method falls to that method's
 * default branch. The static members stand alone: they return Android named color spaces, cast an
 * object to a scroll capture session, or throw Gson JSON I/O errors.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.view.ScrollCaptureSession;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.nimbusds.jose.shaded.gson.JsonIOException;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.ComposeMembershipActivity;
import com.bellenor.view.activities.ConfirmGroupInviteActivity;
import com.bellenor.view.widgets.ComposeMemberFieldsView;
import com.bellenor.view.widgets.SelectableInputLayout;

import java.util.List;

public final class ColorSpaceAndErrorHandler implements
        DoubleFunction,
        ComponentRegistrarProcessor,
        SelectableInputLayout.DataMapper,
        CatchingHandle.FailureCallback,
        ObjectConstructor,
        com.google.gson.internal.ObjectConstructor {
    /**
     * Read by construct, invoke(double) and invoke(Throwable), whose case ranges do not overlap:
     * kind 24 selects a constructor, but invoke(double) sends 24 to its default ColorSpaces.d and
     * invoke(Throwable) sends it to ConfirmGroupInviteActivity.S.
     */
    public final int kind;

    public ColorSpaceAndErrorHandler(int kind) {
        this.kind = kind;
    }

    public static ColorSpace.Named cieXyz() {
        return ColorSpace.Named.CIE_XYZ;
    }

    /**
     * This is an unchecked cast, so a non-null object of another type throws ClassCastException,
     * while null is returned as null.
     */
    public static ScrollCaptureSession toScrollCaptureSession(Object object) {
        return (ScrollCaptureSession) object;
    }

    /**
     * This always throws and never returns; toString is called on object, so a null object throws
     * NullPointerException instead of JsonIOException, and the message is prefix followed directly
     * by the object's text with no separator.
     */
    public static void throwJsonIoException(String prefix, Object object) {
        throw new JsonIOException(new StringBuilder(prefix)
                .append(object.toString())
                .toString());
    }

    public static ColorSpace.Named dciP3() {
        return ColorSpace.Named.DCI_P3;
    }

    /**
     * Same message building as throwJsonIoException, but it raises the JsonIOException from the
     * com.google.gson package rather than the shaded copy.
     */
    public static void throwGsonJsonIoException(String prefix, Object object) {
        throw new com.google.gson.JsonIOException(new StringBuilder(prefix)
                .append(object.toString())
                .toString());
    }

    public static ColorSpace.Named displayP3() {
        return ColorSpace.Named.DISPLAY_P3;
    }

    public static ColorSpace.Named extendedSrgb() {
        return ColorSpace.Named.EXTENDED_SRGB;
    }

    public static ColorSpace.Named linearExtendedSrgb() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB;
    }

    public static ColorSpace.Named bt2020Hlg() {
        return ColorSpace.Named.BT2020_HLG;
    }

    public static ColorSpace.Named bt2020Pq() {
        return ColorSpace.Named.BT2020_PQ;
    }

    @Override
    public Object construct() {
        // Kinds 24 to 28 pick a helper, and only kind 27 uses the com.google.gson
        // ConstructorConstructor among them; any other kind, for example 0, also reaches the
        // com.google.gson class, through its c() in the default.
        switch (kind) {
            case 24:
                return ConstructorConstructor.i();
            case 25:
                return ConstructorConstructor.s();
            case 26:
                return ConstructorConstructor.c();
            case 27:
                return com.google.gson.internal.ConstructorConstructor.p();
            case 28:
                return ConstructorConstructor.a();
            default:
                return com.google.gson.internal.ConstructorConstructor.c();
        }
    }

    @Override
    public String getDisplayString(Object object) {
        return ComposeMemberFieldsView.f(object);
    }

    @Override
    public double invoke(double value) {
        // Kinds 7 to 11 each map to their own ColorSpaces helper (7 to a, 8 to e, 9 to f, 10 to c,
        // 11 to b); every other kind, such as 0 or 12, applies d to the value.
        switch (kind) {
            case 7:
                return ColorSpaces.a(value);
            case 8:
                return ColorSpaces.e(value);
            case 9:
                return ColorSpaces.f(value);
            case 10:
                return ColorSpaces.c(value);
            case 11:
                return ColorSpaces.b(value);
            default:
                return ColorSpaces.d(value);
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        // Returns the registrar's component list as is, so this processor adds no filtering or
        // reordering of its own.
        return registrar.getComponents();
    }

    @Override
    public void invoke(Throwable throwable) {
        // Kind 18 has no case, so it reaches ConfirmGroupInviteActivity.S through the default,
        // just like 21 or any other unlisted kind; each branch makes one forwarded call and
        // returns.
        switch (kind) {
            case 16:
                ComposeMembershipActivity.V(throwable);
                return;
            case 17:
                ComposeMembershipActivity.U(throwable);
                return;
            case 19:
                ConfirmGroupInviteActivity.W(throwable);
                return;
            case 20:
                ConfirmGroupInviteActivity.Q(throwable);
                return;
            default:
                ConfirmGroupInviteActivity.S(throwable);
                return;
        }
    }
}
