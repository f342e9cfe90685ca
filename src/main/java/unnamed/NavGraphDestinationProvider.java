/*
 * Holds a NavHostController and a case number, and on every invoke forwards that same controller
 * to one static BellenorNavGraphKt function, returning its result. Many instances can share one
 * controller, and none can replace it, since both fields are final.
 */
package unnamed;

import androidx.navigation.NavHostController;

import com.bellenor.compose.nav.BellenorNavGraphKt;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 type serves sixteen navigation callbacks. The index fixed at construction picks
 * which BellenorNavGraphKt callback runs against the captured nav controller.
 */
public final class NavGraphDestinationProvider implements Function0 {
    /**
     * Numbers 0 to 14 pick the first fifteen callbacks in order. The meaning of each number lives
     * only in the switch below, so reordering cases changes every caller.
     */
    public final int index;
    public final NavHostController navController;

    public NavGraphDestinationProvider(NavHostController navHostController, int i) {
        this.index = i;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, index 3 calls fourthNavCallback and index 14 calls fifteenthNavCallback.
        // Index 15, any larger number and every negative number all fall through to
        // sixteenthNavCallback rather than failing.
        switch (this.index) {
            case 0:
                return BellenorNavGraphKt.firstNavCallback(this.navController);
            case 1:
                return BellenorNavGraphKt.secondNavCallback(this.navController);
            case 2:
                return BellenorNavGraphKt.thirdNavCallback(this.navController);
            case 3:
                return BellenorNavGraphKt.fourthNavCallback(this.navController);
            case 4:
                return BellenorNavGraphKt.fifthNavCallback(this.navController);
            case 5:
                return BellenorNavGraphKt.sixthNavCallback(this.navController);
            case 6:
                return BellenorNavGraphKt.seventhNavCallback(this.navController);
            case 7:
                return BellenorNavGraphKt.eighthNavCallback(this.navController);
            case 8:
                return BellenorNavGraphKt.ninthNavCallback(this.navController);
            case 9:
                return BellenorNavGraphKt.tenthNavCallback(this.navController);
            case 10:
                return BellenorNavGraphKt.eleventhNavCallback(this.navController);
            case 11:
                return BellenorNavGraphKt.twelfthNavCallback(this.navController);
            case 12:
                return BellenorNavGraphKt.thirteenthNavCallback(this.navController);
            case 13:
                return BellenorNavGraphKt.fourteenthNavCallback(this.navController);
            case 14:
                return BellenorNavGraphKt.fifteenthNavCallback(this.navController);
            // No bounds check guards this default, so a mistyped index quietly runs the sixteenth
            // callback.
            default:
                return BellenorNavGraphKt.sixteenthNavCallback(this.navController);
        }
    }
}
