/*
 * Two-argument composable callback that stores an icon row's ImageVector, string, Modifier and two
 * ints. On invoke it passes them, with the Composer and Integer, to restartIconRow of either the
 * contact or the guardian profile screen.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.bellenor.compose.screens.membership.ViewContactProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewGuardianProfileScreenKt;

import kotlin.jvm.functions.Function2;

public final class ProfileScreenComposable implements Function2 {
    public final String contentDescription;
    public final ImageVector vector;
    public final Modifier modifier;
    public final int bitsLow;
    public final int kind;
    public final int bitsHigh;

    /**
     * Takes kind last, after the two ints. bitsLow and bitsHigh are forwarded in that order as
     * restartIconRow's fourth and fifth arguments.
     */
    public ProfileScreenComposable(ImageVector imageVector, String string, Modifier modifier, int n, int n2, int n3) {
        this.kind = n3;
        this.vector = imageVector;
        this.contentDescription = string;
        this.modifier = modifier;
        this.bitsLow = n;
        this.bitsHigh = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Kind 0 falls through to the contact screen. Every other value uses the guardian screen.
        switch (this.kind) {
            default: {
                return ViewGuardianProfileScreenKt.restartIconRow(this.vector, this.contentDescription, this.modifier, this.bitsLow, this.bitsHigh, (Composer)object, (Integer)object2);
            }
            case 0: 
        }
        return ViewContactProfileScreenKt.restartIconRow(this.vector, this.contentDescription, this.modifier, this.bitsLow, this.bitsHigh, (Composer)object, (Integer)object2);
    }
}
