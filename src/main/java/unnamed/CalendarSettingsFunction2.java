/*
 * Bundles two flags, two callbacks and a changed-flags int into one Function2 that a composable is
 * invoked through. invoke receives a Composer and an Integer, and switching_field routes them to
 * either the sync AR settings header lambda or the sync event settings header lambda in
 * CalendarSettingsScreenKt. Both lambdas get all captured values unchanged and in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.CalendarSettingsScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CalendarSettingsFunction2 implements Function2 {
    /**
     * Set once per instance. 0 selects the AR header lambda, and every other value selects the
     * event header lambda.
     */
    public final int switching_field;
    public final boolean firstFlag;
    public final Function1 firstCallback;
    public final boolean secondFlag;
    public final Function1 secondCallback;
    /**
     * Passed through as-is just before the Composer in both branches. This class never reads it.
     */
    public final int changedFlags;

    public CalendarSettingsFunction2(boolean firstFlag, Function1 firstCallback, boolean secondFlag, Function1 secondCallback, int changedFlags, int i) {
        this.switching_field = i;
        this.firstFlag = firstFlag;
        this.firstCallback = firstCallback;
        this.secondFlag = secondFlag;
        this.secondCallback = secondCallback;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be a boxed Integer. A null or another type throws here,
                // before the target lambda runs.
                int intValue = ((Integer) obj2).intValue();
                return CalendarSettingsScreenKt.updateSyncArSettingsHeader$lambda$12(this.firstFlag, this.firstCallback, this.secondFlag, this.secondCallback, this.changedFlags, composer, intValue);
            default:
                Composer eventComposer = (Composer) obj;
                int eventIntValue = ((Integer) obj2).intValue();
                return CalendarSettingsScreenKt.updateSyncEventSettingsHeader$lambda$6(this.firstFlag, this.firstCallback, this.secondFlag, this.secondCallback, this.changedFlags, eventComposer, eventIntValue);
        }
    }
}
