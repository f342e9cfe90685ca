/*
 * Wraps six composable content builders behind one three-argument function, and all six share a
 * MutableState and a Function1. invoke casts its untyped arguments to a receiver, a Composer and
 * an int, then calls the builder picked by the index fixed at construction. The receiver type
 * changes with the index, so the caller must construct the instance with the index that matches
 * the scope it will be invoked under.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.GlobalNotificationSettingScreenKt;
import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.bellenor.compose.screens.SelectGenderForResultScreenKt;
import com.bellenor.compose.screens.TipMembersStep2ScreenKt;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingsScreenContentFactory implements Function3 {
    public final int index;
    public final MutableState state;
    public final Function1 function;

    public SettingsScreenContentFactory(MutableState mutableState, Function1 function1, int i) {
        this.index = i;
        this.state = mutableState;
        this.function = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Cases 0 to 2 expect a ColumnScope in the first position, case 3 a LazyItemScope, and
        // case 4 and the default a StartStopCallback; a wrong receiver throws ClassCastException.
        switch (this.index) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return GlobalNotificationSettingScreenKt.acceptsGroupContent(this.state, this.function, columnScope, composer, intValue);
            case 1:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return GlobalNotificationSettingScreenKt.availabilityGroupContent(this.state, this.function, columnScope2, composer2, intValue2);
            case 2:
                ColumnScope columnScope3 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return GlobalNotificationSettingScreenKt.scheduledGroupContent(this.state, this.function, columnScope3, composer3, intValue3);
            case 3:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                return SelectCalendarScreenKt.buildCalendarItem(this.state, this.function, lazyItemScope, composer4, intValue4);
            case 4:
                // Casts inline instead of through locals, but passes the same values in the same
                // order as the other cases.
                return SelectGenderForResultScreenKt.buildDoneButton(this.state, this.function, (StartStopCallback) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Index 5 and any other value not matched above build the floating button.
            default:
                StartStopCallback startStopCallback = (StartStopCallback) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                return TipMembersStep2ScreenKt.buildFloatingButton(this.state, this.function, startStopCallback, composer5, intValue5);
        }
    }
}
