/*
 * Holds the arguments of a button-like composable call so that it can run later as a Function2 of
 * Composer and boxed Integer. Two constructors with different parameter orders set mode to 0 or 1,
 * and invoke uses mode to choose the target. Both targets receive the same stored fields in the
 * same order.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.bellenor.compose.components.ContactButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactButtonContentLambda implements Function2 {

    public final int mode;
    public final String label;
    public final ImageVector icon;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Passed through unchanged to the target together with defaultFlags; neither is read here.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ContactButtonContentLambda(String label, ImageVector icon, Modifier modifier, boolean enabled,
            Function0 onClick, int changedFlags, int defaultFlags) {
        this.mode = 0;
        this.label = label;
        this.icon = icon;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The swapped parameter order is what tells the two constructors apart and selects mode 1.
     */
    public ContactButtonContentLambda(Function0 onClick, ImageVector icon, String label, Modifier modifier,
            boolean enabled, int changedFlags, int defaultFlags) {
        this.mode = 1;
        this.onClick = onClick;
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int mode1 = this.mode;
        if (mode1 == 0) {
            // Only the Composer and Integer come from invoke; everything else is fixed at
            // construction, so the same instance can be run again with a new Composer.
            return ContactButtonKt.contactButtonContent(this.label, this.icon, this.modifier, this.enabled, this.onClick, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) (p1)).intValue());
        }
        // Any mode other than 0 reaches this call; since only the two constructors set mode, that
        // means mode 1.
        return DatePickerKt.e(this.label, this.icon, this.modifier, this.enabled, this.onClick, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) (p1)).intValue());
    }
}
