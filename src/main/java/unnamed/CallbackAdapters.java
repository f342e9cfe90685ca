package unnamed;

import android.adservices.adselection.AdSelectionManager;
import android.adservices.adselection.AdSelectionOutcome;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

import kotlin.NoWhenBranchMatchedException;

public final class CallbackAdapters {
    /**
     * Unchecked cast: a non-matching object throws ClassCastException, while null passes through
     * as null.
     */
    public static AdSelectionManager asAdSelectionManager(Object o) {
        return (AdSelectionManager) o;
    }

    public static AdSelectionOutcome asAdSelectionOutcome(Object o) {
        return (AdSelectionOutcome) o;
    }

    public static Duration getMinDurationBetweenContentChanges(AccessibilityNodeInfo info) {
        return info.getMinDurationBetweenContentChanges();
    }

    /**
     * Always throws. Because it is declared void, a caller that must return a value still needs
     * its own throw or return after it.
     */
    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    // Throws with the message prefix followed by the character.
    public static void throwWithAppendedChar(int character, String prefix) {
        // The int is narrowed to char, so only its low 16 bits count. With prefix "bad " and character 65 the
        // message is "bad A".
        throw new IllegalArgumentException(new StringBuilder(prefix).append((char) character).toString());
    }

    public static void setMinDurationBetweenContentChanges(AccessibilityNodeInfo info, Duration duration) {
        info.setMinDurationBetweenContentChanges(duration);
    }

    /**
     * A null argument fails on toString() with NullPointerException before the
     * IllegalStateException is built.
     */
    public static void throwIllegalState(Object o) {
        throw new IllegalStateException(o.toString());
    }

    // Appends value to the builder and throws with the resulting message.
    public static void throwWithAppendedLong(StringBuilder builder, long value) {
        // The caller's builder is changed before the throw. With a builder holding "size " and value
        // 42, the message is "size 42".
        builder.append(value);
        throw new IllegalArgumentException(builder.toString());
    }

}
