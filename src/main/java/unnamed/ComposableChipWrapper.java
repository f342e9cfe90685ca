/*
 * Captures every argument of one of three Compose UI calls so the call can be replayed later as a
 * two-argument function that takes a Composer and an int. Each constructor fixes the variant and
 * stores its arguments in a shared set of untyped slots. invoke reads those slots back, casts them
 * to the types the chosen target expects and appends the Composer and the unboxed int. Slot
 * meaning differs per variant, so a slot must be read with the mapping of the constructor that
 * wrote it.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.bellenor.compose.components.payout.PayoutAccountFormViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableChipWrapper implements Function2 {
    // 0 renders a chip, 1 a payout form field, 2 a search bar input field.
    public final int variant;
    /**
     * The nine Object slots are untyped so the three constructors can share them; for example
     * secondArg holds a Function2 in variant 0, a Function1 in variant 1 and a String in variant
     * 2.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final boolean firstFlag;
    public final Object fifthArg;
    public final Object sixthArg;
    public final boolean secondFlag;
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final Object seventhArg;
    public final Object eighthArg;
    public final Object ninthArg;
    /**
     * changed, changed1 and defaults are forwarded unchanged as the last three ints before the
     * Composer in every variant.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The slots are not filled in parameter order (modifier goes to sixthArg, function2 to
     * seventhArg, function22 to secondArg). invoke's case 0 reads them back in matching positions,
     * so the chip gets its arguments in this constructor's order.
     */
    public ComposableChipWrapper(boolean firstFlag, Function0 function0, Function2 firstContent, Modifier modifier, boolean secondFlag, Function2 secondContent, Function2 function2, Function2 function22, Shape shape, SelectableChipColors colors, SelectableChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, int changed, int changed1, int defaults) {
        this.variant = 0;
        this.firstFlag = firstFlag;
        this.firstArg = function0;
        this.firstContent = firstContent;
        this.sixthArg = modifier;
        this.secondFlag = secondFlag;
        this.secondContent = secondContent;
        this.seventhArg = function2;
        this.secondArg = function22;
        this.thirdArg = shape;
        this.fourthArg = colors;
        this.fifthArg = elevation;
        this.eighthArg = border;
        this.ninthArg = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // obj2 is unboxed with intValue in every case, so a null second argument throws
                // NullPointerException and a non-Integer one throws ClassCastException.
                return ChipKt.o(this.firstFlag, (Function0) this.firstArg, this.firstContent, (Modifier) this.sixthArg, this.secondFlag, this.secondContent, (Function2) this.seventhArg, (Function2) this.secondArg, (Shape) this.thirdArg, (SelectableChipColors) this.fourthArg, (SelectableChipElevation) this.fifthArg, (BorderStroke) this.eighthArg, (MutableInteractionSource) this.ninthArg, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // Uses the variant 1 mapping: seventhArg is the first String, secondArg the
                // Function1, then sixthArg, thirdArg, fourthArg, fifthArg and eighthArg are the
                // remaining five Strings in order.
                return PayoutAccountFormViewKt.PayoutFormField((String) this.seventhArg, (Function1) this.secondArg, (String) this.sixthArg, (String) this.thirdArg, (String) this.fourthArg, (String) this.fifthArg, (String) this.eighthArg, this.firstFlag, this.secondFlag, (Function0) this.firstArg, (KeyboardOptions) this.ninthArg, this.firstContent, this.secondContent, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Variant 2 fills the slots in order from firstArg to ninthArg, with the flags and
                // content lambdas in between, so this call reads them almost in sequence. No
                // constructor sets any variant other than 0, 1 or 2.
                return SearchBarDefaults.j((SearchBarDefaults) this.firstArg, (String) this.secondArg, (Function1) this.thirdArg, (Function1) this.fourthArg, this.firstFlag, (Function1) this.fifthArg, (Modifier) this.sixthArg, this.secondFlag, this.firstContent, this.secondContent, (Function2) this.seventhArg, (TextFieldColors) this.eighthArg, (MutableInteractionSource) this.ninthArg, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Both flags, the Function0 and the KeyboardOptions go into slots that variant 0 uses for
     * other types; invoke's case 1 casts them back with this same mapping.
     */
    public ComposableChipWrapper(String str, Function1 function1, String str2, String str3, String str4, String str5, String str6, boolean firstFlag, boolean secondFlag, Function0 function0, KeyboardOptions keyboardOptions, Function2 function2, Function2 function22, int changed, int changed1, int defaults) {
        this.variant = 1;
        this.seventhArg = str;
        this.secondArg = function1;
        this.sixthArg = str2;
        this.thirdArg = str3;
        this.fourthArg = str4;
        this.fifthArg = str5;
        this.eighthArg = str6;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstArg = function0;
        this.ninthArg = keyboardOptions;
        this.firstContent = function2;
        this.secondContent = function22;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * The SearchBarDefaults instance is stored in firstArg and passed as the first argument to the
     * static target.
     */
    public ComposableChipWrapper(SearchBarDefaults searchBarDefaults, String str, Function1 function1, Function1 function12, boolean firstFlag, Function1 function13, Modifier modifier, boolean secondFlag, Function2 function2, Function2 function22, Function2 function23, TextFieldColors textFieldColors, MutableInteractionSource mutableInteractionSource, int changed, int changed1, int defaults) {
        this.variant = 2;
        this.firstArg = searchBarDefaults;
        this.secondArg = str;
        this.thirdArg = function1;
        this.fourthArg = function12;
        this.firstFlag = firstFlag;
        this.fifthArg = function13;
        this.sixthArg = modifier;
        this.secondFlag = secondFlag;
        this.firstContent = function2;
        this.secondContent = function22;
        this.seventhArg = function23;
        this.eighthArg = textFieldColors;
        this.ninthArg = mutableInteractionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
