/*
 * Stores the arguments of one of two large composable calls and replays them when invoked with a
 * Composer and an Integer. Index 0 feeds Stripe's ManualEntryScreenKt function, and index 1 feeds
 * Material 3's OutlinedTextFieldKt function. Both constructors fill the same thirteen generic
 * slots, so each slot's real type depends on the index. Invoke casts every slot back to the type
 * its branch expects.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt;
import com.stripe.android.financialconnections.presentation.Async;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldComposable5 implements Function2 {
    public final int index;
    /**
     * arg1 to arg13 are shared slots. For example, arg1 is a String for index 0 but a Modifier for
     * index 1, and so on for the rest.
     */
    public final Object arg1;
    public final Object arg10;
    /**
     * arg11 and arg12 are typed Function because both constructors put function values in them.
     */
    public final Function arg11;
    public final Function arg12;
    public final Object arg13;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final Object arg9;
    public final Function1 callback;
    public final boolean enabled;
    public final int changedBits;
    public final int changedBits2;

    /**
     * Slots are not filled in parameter order. str, str2 and str3 go to arg1, arg2 and arg3, while
     * the three Integers go to arg4, arg5 and arg6, and function0 lands in arg12 while the later
     * function14 lands in arg11.
     */
    public TextFieldComposable5(String str, Integer num, String str2, Integer num2, String str3, Integer num3, boolean z, Async async, Async async2, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function1 function14, Function0 function02, int i, int i2) {
        this.index = 0;
        this.arg1 = str;
        this.arg4 = num;
        this.arg2 = str2;
        this.arg5 = num2;
        this.arg3 = str3;
        this.arg6 = num3;
        this.enabled = z;
        this.arg7 = async;
        this.arg8 = async2;
        this.callback = function1;
        this.arg9 = function12;
        this.arg10 = function13;
        this.arg12 = function0;
        this.arg11 = function14;
        this.arg13 = function02;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object intValue) {
        switch (this.index) {
            case 0:
                // Reading arg1, arg4, arg2, arg5, arg3 and arg6, and then arg12 before arg11,
                // restores the constructor's parameter order. Any change to the slot mapping above
                // must be mirrored here.
                return ManualEntryScreenKt.j((String) this.arg1, (Integer) this.arg4, (String) this.arg2, (Integer) this.arg5, (String) this.arg3, (Integer) this.arg6, this.enabled, (Async) this.arg7, (Async) this.arg8, this.callback, (Function1) this.arg9, (Function1) this.arg10, (Function0) this.arg12, (Function1) this.arg11, (Function0) this.arg13, this.changedBits, this.changedBits2, (Composer) composer, ((Integer) intValue).intValue());
            default:
                // Slots arg1 to arg13 are read in order here, matching the second constructor. A
                // slot holding a value of another type makes its cast throw.
                return OutlinedTextFieldKt.a((Modifier) this.arg1, (Function2) this.arg2, (Function3) this.arg3, (Function2) this.arg4, (Function2) this.arg5, (Function2) this.arg6, (Function2) this.arg7, (Function2) this.arg8, this.enabled, (TextFieldLabelPosition) this.arg9, (FloatProducer) this.arg10, this.callback, (Function2) this.arg11, (Function2) this.arg12, (PaddingValues) this.arg13, this.changedBits, this.changedBits2, (Composer) composer, ((Integer) intValue).intValue());
        }
    }

    public TextFieldComposable5(Modifier modifier, Function2 function2, Function3 function3, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, boolean z, TextFieldLabelPosition textFieldLabelPosition, FloatProducer floatProducer, Function1 function1, Function2 function27, Function2 function28, PaddingValues paddingValues, int i, int i2) {
        this.index = 1;
        this.arg1 = modifier;
        this.arg2 = function2;
        this.arg3 = function3;
        this.arg4 = function22;
        this.arg5 = function23;
        this.arg6 = function24;
        this.arg7 = function25;
        this.arg8 = function26;
        this.enabled = z;
        this.arg9 = textFieldLabelPosition;
        this.arg10 = floatProducer;
        this.callback = function1;
        this.arg11 = function27;
        this.arg12 = function28;
        this.arg13 = paddingValues;
        this.changedBits = i;
        this.changedBits2 = i2;
    }
}
