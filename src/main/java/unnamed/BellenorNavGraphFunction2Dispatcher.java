/*
 * Adapts a navigation controller to the two-argument function interface, so one class can stand in
 * for ten different two-argument navigation callbacks. The variant given at construction picks
 * which static helper receives the controller plus both arguments, and that helper's return value
 * becomes the function result.
 */
package unnamed;

import androidx.navigation.NavHostController;

import com.bellenor.compose.nav.BellenorNavGraphKt;
import com.bellenor.model.pojo.Country;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function2;

public final class BellenorNavGraphFunction2Dispatcher implements Function2 {
    /**
     * Fixed at construction: 0 to 8 select named cases, and any other value, including negatives,
     * falls through to the default branch instead of failing.
     */
    public final int variant;
    public final NavHostController navController;

    public BellenorNavGraphFunction2Dispatcher(NavHostController navController, int i) {
        this.variant = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return BellenorNavGraphKt.navigateWithStrings(this.navController, (String) p1, (String) p2);
            case 1:
                return BellenorNavGraphKt.openWithStrings(this.navController, (String) p1, (String) p2);
            case 2:
                return BellenorNavGraphKt.showWithStrings(this.navController, (String) p1, (String) p2);
            case 3:
                return BellenorNavGraphKt.pushWithStrings(this.navController, (String) p1, (String) p2);
            case 4:
                return BellenorNavGraphKt.routeWithStrings(this.navController, (String) p1, (String) p2);
            case 5:
                return BellenorNavGraphKt.launchWithStrings(this.navController, (String) p1, (String) p2);
            case 6:
                // Only variants 6 and 7 expect a Country and a StartStopCallback; every other
                // variant casts both arguments to String, so passing the wrong types for the
                // chosen variant throws ClassCastException at the cast.
                return BellenorNavGraphKt.selectCountry(this.navController, (Country) p1, (StartStopCallback) p2);
            case 7:
                return BellenorNavGraphKt.submitCountry(this.navController, (Country) p1, (StartStopCallback) p2);
            case 8:
                return BellenorNavGraphKt.goToWithStrings(this.navController, (String) p1, (String) p2);
            default:
                return BellenorNavGraphKt.enterWithStrings(this.navController, (String) p1, (String) p2);
        }
    }
}
