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
     * The number follows prefix with no separator, so "size " and 3 gives "size 3". prefix must carry
     * its own spacing.
     */
    public static void throwIllegalStateWithNumber(int number, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(number).toString());
    }

    /**
     * The values follow prefix in the order first, second, third, fourth, with nothing between them.
     * Any spacing must come from prefix or the values.
     */
    public static void throwIllegalArgumentWithValues(Object first, String prefix, Object second, Object third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The float is appended right after prefix and before suffix. For example, "bad " and 1.5f and "px"
     * gives "bad 1.5px".
     */
    public static void throwIllegalArgumentWithFloat(String prefix, float value, Object suffix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    public static void throwIllegalArgumentWithFloats(String prefix, float first, Object separator, float second, Object suffix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString());
    }

    public static void throwIllegalStateWithValue(String prefix, Object value) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwDependencyException(String prefix, Object first, Object second) {
        throw new DependencyException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    // Finishes the message with the number and a closing parenthesis, then throws.
    public static void throwIllegalArgumentWithNumber(StringBuilder builder, int number) {
        // This mutates the caller's builder before throwing, so the builder keeps the added text.
        // For example, "index (" and 5 gives "index (5)".
        builder.append(number);
        builder.append(')');
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwUnsupportedWithMessage(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwRuntimeException(String message) {
        throw new RuntimeException(message);
    }

}
