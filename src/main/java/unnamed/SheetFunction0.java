/*
 * No-argument callback that serves two families. Values 0 to 2 call the first, second or third
 * option click handler of the group-age screen. 3, which the first constructor always sets, calls
 * SheetDefaultsKt.c. The fields are typed loosely so both families fit: state holds a MutableState
 * or a SheetValue, action holds a Function2 or a Function0, and handler holds a StartStopCallback
 * or a Function0. invoke casts them back per branch.
 */
package unnamed;

import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetFunction0 implements Function0 {
    public final int switching_field;
    public final Function1 callback;
    public final boolean secondFlag;
    public final boolean firstFlag;
    public final Object state;
    public final Function action;
    public final Object handler;

    /**
     * Fixes switching_field to 3. This form therefore always reaches the SheetDefaultsKt branch,
     * with action and handler as Function0 and state as a SheetValue.
     */
    public SheetFunction0(boolean firstFlag, Function0 action, Function0 handler, SheetValue sheetValue, Function1 callback, boolean secondFlag) {
        this.switching_field = 3;
        this.firstFlag = firstFlag;
        this.action = action;
        this.handler = handler;
        this.state = sheetValue;
        this.callback = callback;
        this.secondFlag = secondFlag;
    }

    /**
     * The casts in invoke succeed only for i of 0, 1 or 2. From 3 up, the sheet branch would cast
     * the MutableState to SheetValue and throw.
     */
    public SheetFunction0(int i, MutableState mutableState, StartStopCallback startStopCallback, Function1 function1, Function2 function2, boolean firstFlag, boolean secondFlag) {
        this.switching_field = i;
        this.firstFlag = firstFlag;
        this.state = mutableState;
        this.callback = function1;
        this.secondFlag = secondFlag;
        this.action = function2;
        this.handler = startStopCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // All three option handlers take the same six values in the same order. Only the
                // called function differs.
                return SelectGroupAgeScreenKt.onFirstOptionClick(this.firstFlag, this.callback, this.secondFlag, (Function2) this.action, (StartStopCallback) this.handler, (MutableState) this.state);
            case 1:
                return SelectGroupAgeScreenKt.onSecondOptionClick(this.firstFlag, this.callback, this.secondFlag, (Function2) this.action, (StartStopCallback) this.handler, (MutableState) this.state);
            case 2:
                return SelectGroupAgeScreenKt.onThirdOptionClick(this.firstFlag, this.callback, this.secondFlag, (Function2) this.action, (StartStopCallback) this.handler, (MutableState) this.state);
            default:
                // The arguments go in the order firstFlag, action, handler, state, callback,
                // secondFlag, which matches the first constructor's parameter order.
                return SheetDefaultsKt.c(this.firstFlag, (Function0) this.action, (Function0) this.handler, (SheetValue) this.state, this.callback, this.secondFlag);
        }
    }
}
