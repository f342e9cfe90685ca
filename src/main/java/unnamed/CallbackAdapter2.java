/*
 * Adapts one object to three callback roles (failure callback, directory-entry parser and success
 * callback) and picks the failure handler by the id fixed at construction. It also carries static
 * helpers that return platform ColorSpace.Named constants or cast to ColorSpace types, and helpers
 * that build a message and throw. The parse and success paths ignore the id, so one instance can
 * serve any of the three roles.
 */
package unnamed;

import android.graphics.ColorSpace;

import com.bellenor.model.persist.ChatFileStorage;
import com.bellenor.model.persist.DirStorage;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.actions.ClickOnUploadingPostAction;
import com.bellenor.view.activities.ChatAddGroupPeopleActivity;
import com.bellenor.view.activities.ClubPaymentPickProductsActivity;

import kotlin.Unit;

public final class CallbackAdapter2
implements CatchingHandle.FailureCallback,
DirStorage.Parser,
CatchingHandle.SuccessCallback {
    /**
     * Selects the failure handler in invoke(Throwable). Only 1 and 6 are matched explicitly, and
     * every other value shares the fallback branch.
     */
    public final int id;

    public CallbackAdapter2(int id) {
        this.id = id;
    }

    public static ColorSpace.Named linearSrgb() {
        return ColorSpace.Named.LINEAR_SRGB;
    }

    /**
     * The unchecked cast throws ClassCastException when the argument is not a ColorSpace.Rgb. A
     * null argument passes through as null.
     */
    public static ColorSpace.Rgb asRgb(Object object) {
        return (ColorSpace.Rgb)object;
    }

    public static ColorSpace asColorSpace(Object object) {
        return (ColorSpace)object;
    }

    /**
     * The int is cast to char before concatenation, so it appears as a character and not as
     * digits. For example, a prefix of "bad ", a value of 65 and an object of "x" produce "bad
     * Ax".
     */
    public static void throwIllegalArgumentChar(Object object, int value, String string) {
        throw new IllegalArgumentException(string + (char)value + object);
    }

    public static void throwRuntime(String string, Object object) {
        throw new RuntimeException(string + object);
    }

    public static ColorSpace.Named ntsc1953() {
        return ColorSpace.Named.NTSC_1953;
    }

    /**
     * Puts the value between the given prefix and the quoted range text. For example, a prefix of
     * "Value \"", a value of 5 and an object of "0..3" give Value "5" is not in "0..3" range.
     */
    public static void throwOutOfRange(Object object, int value, String string) {
        throw new IllegalArgumentException(new StringBuilder(string).append(value).append((Object)"\" is not in \"").append(object).append((Object)"\" range").toString());
    }

    public static void throwIllegalArgument(String string, Object object) {
        throw new IllegalArgumentException(string + object);
    }

    public static ColorSpace.Named cieLab() {
        return ColorSpace.Named.CIE_LAB;
    }

    public static ColorSpace.Named proPhotoRgb() {
        return ColorSpace.Named.PRO_PHOTO_RGB;
    }

    public static ColorSpace.Named aces() {
        return ColorSpace.Named.ACES;
    }

    public static ColorSpace.Named smpteC() {
        return ColorSpace.Named.SMPTE_C;
    }

    public static ColorSpace.Named acesCg() {
        return ColorSpace.Named.ACESCG;
    }

    public static ColorSpace.Named adobeRgb() {
        return ColorSpace.Named.ADOBE_RGB;
    }

    public static ColorSpace.Named bt2020() {
        return ColorSpace.Named.BT2020;
    }

    public static ColorSpace.Named srgb() {
        return ColorSpace.Named.SRGB;
    }

    public static ColorSpace.Named bt709() {
        return ColorSpace.Named.BT709;
    }

    /**
     * Id 1 goes to the group-people FAB error and id 6 to the upload-delete error. Any other id,
     * including 0, falls through to ClubPaymentPickProductsActivity.showError.
     */
    @Override
    public void invoke(Throwable throwable) {
        switch (this.id) {
            case 1: {
                ChatAddGroupPeopleActivity.showFabClickError(throwable);
                return;
            }
            case 6: {
                ClickOnUploadingPostAction.handleDeleteError(throwable);
                return;
            }
        }
        ClubPaymentPickProductsActivity.showError(throwable);
    }

    /**
     * Every instance parses the same way, whatever its id, by handing both strings to
     * ChatFileStorage.parseEntry.
     */
    @Override
    public Object parse(String first, String second) {
        return ChatFileStorage.parseEntry(first, second);
    }

    /**
     * The cast requires a kotlin.Unit argument, and any other type throws ClassCastException.
     * Every id reaches handleDeleteSuccess.
     */
    @Override
    public void invoke(Object object) {
        ClickOnUploadingPostAction.handleDeleteSuccess((Unit)object);
    }
}
