/*
 * Stores the full argument list of one of two composable functions and replays it when invoked
 * with a Composer and an Integer. Each constructor fixes the kind itself, so the kind always
 * matches the types held in the shared fields. The three Object fields change meaning with the
 * kind, and invoke casts them back by that same kind. The stored changed value and the Integer
 * argument reach the target as two separate int parameters.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.SignupGroupFlowEditAddressScreenKt;
import com.bellenor.sdk.domain.model.group.Address;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerOrAddressEditDispatcher implements Function2 {
    // 0 recomposes the date picker content, 1 the address edit content.
    public final int kind;
    /**
     * Holds a Modifier when the kind is 0 and an Address when it is 1; invoke casts it
     * accordingly.
     */
    public final Object modifierOrAddress;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    /**
     * Holds a String for the date picker and a List for the address edit.
     */
    public final Object textOrItems;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    /**
     * Holds DatePickerColors for kind 0 and a Function1 for kind 1.
     */
    public final Object colorsOrCallback;
    /**
     * Passed through unchanged as the int just before the Composer. The second invoke argument is
     * a separate value.
     */
    public final int changed;

    /**
     * Sets the kind to 0 itself rather than taking it from the caller, so invoke's casts for this
     * shape always succeed.
     */
    public DatePickerOrAddressEditDispatcher(Modifier modifier, boolean firstFlag, boolean secondFlag,
            boolean thirdFlag, String text, Function0 firstAction, Function0 secondAction, Function0 thirdAction,
            DatePickerColors datePickerColors, int changed) {
        this.kind = 0;
        this.modifierOrAddress = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.textOrItems = text;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.colorsOrCallback = datePickerColors;
        this.changed = changed;
    }

    /**
     * The parameter order interleaves the flags with the address and list. invoke passes them back
     * to the address content in this same order, so the two must be changed together.
     */
    public DatePickerOrAddressEditDispatcher(boolean firstFlag, Address address, boolean secondFlag, List items,
            boolean thirdFlag, Function0 firstAction, Function1 callback, Function0 secondAction,
            Function0 thirdAction, int changed) {
        this.kind = 1;
        this.firstFlag = firstFlag;
        this.modifierOrAddress = address;
        this.secondFlag = secondFlag;
        this.textOrItems = items;
        this.thirdFlag = thirdFlag;
        this.firstAction = firstAction;
        this.colorsOrCallback = callback;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.changed = changed;
    }

    /**
     * p2 is unboxed with intValue, so a null second argument throws NullPointerException in both
     * branches.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.modifierOrAddress;
                String str = (String) this.textOrItems;
                DatePickerColors datePickerColors = (DatePickerColors) this.colorsOrCallback;
                return DatePickerKt.p(modifier, this.firstFlag, this.secondFlag, this.thirdFlag, str, this.firstAction,
                        this.secondAction, this.thirdAction, datePickerColors, this.changed, (Composer) p1,
                        ((Integer) p2).intValue());
            // Only kinds 0 and 1 are ever set, so the default branch serves exactly the
            // address-edit shape.
            default:
                return SignupGroupFlowEditAddressScreenKt.recomposeSignupGroupFlowEditAddressContent(this.firstFlag,
                        (Address) this.modifierOrAddress, this.secondFlag, (List) this.textOrItems, this.thirdFlag,
                        this.firstAction, (Function1) this.colorsOrCallback, this.secondAction, this.thirdAction,
                        this.changed, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
