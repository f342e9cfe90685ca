package unnamed;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.window.SplashScreenView;

import com.google.firebase.components.DependencyException;

import java.time.Instant;

public final class CallbackAdapter {

    /**
     * A non-ShortcutInfo argument throws ClassCastException. A null argument is returned as null.
     */
    public static ShortcutInfo asShortcutInfo(Object obj) {
        return (ShortcutInfo) obj;
    }

    /**
     * A non-ShortcutManager argument throws ClassCastException. A null argument is returned as
     * null.
     */
    public static ShortcutManager asShortcutManager(Object obj) {
        return (ShortcutManager) obj;
    }

    public static Class shortcutManagerClass() {
        return ShortcutManager.class;
    }

    public static Instant iconAnimationStart(SplashScreenView splashScreenView) {
        return splashScreenView.getIconAnimationStart();
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * The number follows str with no separator, so "size " and 3 gives "size 3". str must carry
     * its own spacing.
     */
    public static void throwIllegalStateWithNumber(int i, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(i).toString());
    }

    /**
     * The values follow str in the order first, second, third, fourth, with nothing between them.
     * Any spacing must come from str or the values.
     */
    public static void throwIllegalArgumentWithValues(Object first, String str, Object second, Object third, Object fourth) {
        String message = new StringBuilder(str).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    /**
     * The float is appended right after str and before obj. For example, "bad " and 1.5f and "px"
     * gives "bad 1.5px".
     */
    public static void throwIllegalArgumentWithFloat(String str, float f, Object obj) {
        throw new IllegalArgumentException(new StringBuilder(str).append(f).append(obj).toString());
    }

    public static void throwIllegalArgumentWithFloats(String str, float f, Object obj, float f1, Object obj1) {
        throw new IllegalArgumentException(new StringBuilder(str).append(f).append(obj).append(f1).append(obj1).toString());
    }

    public static void throwIllegalStateWithValue(String str, Object obj) {
        String message = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(message);
    }

    public static void throwDependencyException(String str, Object obj, Object obj1) {
        throw new DependencyException(new StringBuilder(str).append(obj).append(obj1).toString());
    }

    // Finishes the message with the number and a closing parenthesis, then throws.
    public static void throwIllegalArgumentWithNumber(StringBuilder builder, int i) {
        // This mutates the caller's builder before throwing, so the builder keeps the added text.
        // For example, "index (" and 5 gives "index (5)".
        builder.append(i);
        builder.append(')');
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwUnsupportedWithMessage(String str) {
        throw new UnsupportedOperationException(str);
    }

    public static void throwRuntimeException(String str) {
        throw new RuntimeException(str);
    }

}
