package unnamed;

import android.os.Bundle;

import androidx.compose.ui.unit.Dp;
import androidx.savedstate.SavedStateReader;

/**
 * The merged members of VectorPathHelper that call library or app members under names no published library or
 * app class has; nothing references them. VectorPathHelper keeps the members the app calls.
 */
public final class VectorPathHelperLambdas {
    /**
     * Appends the Dp text first and the suffix str after it.
     */
    public static void appendDp(StringBuilder sb, String str, float dpValue) {
        sb.append(Dp.toString_impl(dpValue));
        sb.append(str);
    }

    /**
     * getClass() is used only to throw NullPointerException early when bundle or str is null.
     * Neither value is passed on, and only bundle2 is wrapped.
     */
    public static Bundle readSavedState(Bundle bundle, String str, Bundle bundle2) {
        bundle.getClass();
        str.getClass();
        return SavedStateReader.constructor_impl(bundle2);
    }
}
