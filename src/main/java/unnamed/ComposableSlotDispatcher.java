/*
 * Stores the captured values of six different composable or layout calls in one Function2: six
 * untyped Object slots, one Function, a boolean and an int. Each constructor writes a fixed kind
 * and fills the slots in its own order. invoke reads kind, casts each slot back to the type that
 * constructor stored and forwards the values to the target. Five kinds take a Composer and an
 * Integer, while kind 3 takes a SubcomposeMeasureScope and Constraints. The slot names do not
 * follow argument order, so a constructor and its invoke branch must always be changed together.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.MutableWindowInsets;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.ui.PaymentElementKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared holder for several composable lambdas; each constructor fixes the kind and what the captured slots hold.
public final class ComposableSlotDispatcher implements Function2 {
    /**
     * Final and written only by the constructors, each of which sets a distinct value from 0 to 5.
     */
    public final int kind;
    /**
     * The six Object slots hold different types for each kind, and their names do not tell which
     * argument they carry. Check the matching constructor before reading or moving one.
     */
    public final Object secondArg;
    public final Object firstArg;
    public final boolean flag;
    public final Object sixthArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    /**
     * Always a lambda from the constructor: the content for kind 0, the last Function3 for kind 1,
     * the Function1 for kind 2, the first Function2 for kinds 3 and 4, and the track for kind 5.
     */
    public final Function function;
    /**
     * Forwarded unchanged as the int parameter of every target. It sits before the flag in the
     * kind 3 call and after it in the kind 4 call, matching the order of each call.
     */
    public final int number;

    /**
     * Builds kind 5, which invoke handles in its default branch. The modifier goes to secondArg
     * and the state to firstArg, the reverse of the parameter order.
     */
    public ComposableSlotDispatcher(Modifier modifier, RangeSliderState rangeSliderState, boolean flag,
            MutableInteractionSource startInteractionSource, MutableInteractionSource endInteractionSource,
            Function3 startThumb, Function3 endThumb, Function3 track, int number) {
        this.kind = 5;
        this.secondArg = modifier;
        this.firstArg = rangeSliderState;
        this.flag = flag;
        this.sixthArg = startInteractionSource;
        this.thirdArg = endInteractionSource;
        this.fourthArg = startThumb;
        this.fifthArg = endThumb;
        this.function = track;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // The six constructors fix kind at 0 to 5 and the field is final, so the default branch
        // only ever runs for kind 5.
        switch (this.kind) {
            case 0: {
                Function0 onClick = (Function0) this.firstArg;
                Modifier modifier = (Modifier) this.secondArg;
                Shape shape = (Shape) this.thirdArg;
                IconButtonColors iconButtonColors = (IconButtonColors) this.fourthArg;
                BorderStroke borderStroke = (BorderStroke) this.fifthArg;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.sixthArg;
                Function2 content = (Function2) this.function;
                // The Composer and Integer come from the callback arguments, not from the captured
                // slots; a null Integer throws NullPointerException when unboxed.
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                // flag and number are the only values not cast from Object, because they have
                // their own typed fields.
                return IconButtonKt.q(onClick, modifier, this.flag, shape, iconButtonColors, borderStroke, mutableInteractionSource, content, this.number, composer, intValue);
            }
            case 1: {
                // Both strings are read from secondArg and thirdArg and the first callback from
                // firstArg, mirroring how the kind 1 constructor stored them.
                String firstText = (String) this.secondArg;
                String secondText = (String) this.thirdArg;
                Function0 firstCallback = (Function0) this.firstArg;
                Function0 secondCallback = (Function0) this.fourthArg;
                Function3 firstSlot = (Function3) this.fifthArg;
                Function3 secondSlot = (Function3) this.sixthArg;
                Function3 thirdSlot = (Function3) this.function;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return InputAddressScreenKt.l(this.flag, firstText, secondText, firstCallback, secondCallback, firstSlot, secondSlot, thirdSlot, this.number, composer, intValue);
            }
            case 2: {
                String text = (String) this.secondArg;
                List list = (List) this.thirdArg;
                FormArguments formArguments = (FormArguments) this.fourthArg;
                USBankAccountFormArguments usBankAccountFormArguments = (USBankAccountFormArguments) this.fifthArg;
                PaddingValues paddingValues = (PaddingValues) this.sixthArg;
                // Kind 2 keeps its Function1 in the function slot and its trailing Function0 in
                // firstArg, so the two lambdas are cast back to different functional types.
                Function1 function1 = (Function1) this.function;
                Function0 function0 = (Function0) this.firstArg;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return PaymentElementKt.a(this.flag, text, list, formArguments, usBankAccountFormArguments, paddingValues, function1, function0, this.number, composer, intValue);
            }
            case 3: {
                Function2 firstSlot = (Function2) this.function;
                Function2 secondSlot = (Function2) this.firstArg;
                Function2 thirdSlot = (Function2) this.secondArg;
                WindowInsets windowInsets = (WindowInsets) this.thirdArg;
                // Cast to the same scaffold-layout padding type the kind 3 constructor accepted;
                // any other object fails here.
                _ScaffoldLayout$contentPadding$1$1 contentPadding = (_ScaffoldLayout$contentPadding$1$1) this.fourthArg;
                Function2 fourthSlot = (Function2) this.fifthArg;
                Function3 content = (Function3) this.sixthArg;
                // Unlike the other kinds, this branch receives a SubcomposeMeasureScope and
                // Constraints, which makes it a measure callback rather than a composable. Passing
                // a Composer here throws ClassCastException.
                SubcomposeMeasureScope measureScope = (SubcomposeMeasureScope) first;
                Constraints constraints = (Constraints) second;
                return ScaffoldKt.i(firstSlot, secondSlot, thirdSlot, this.number, this.flag, windowInsets, contentPadding, fourthSlot, content, measureScope, constraints);
            }
            case 4: {
                Function2 firstSlot = (Function2) this.function;
                // Kind 4 stores two Function3 lambdas, in firstArg and fifthArg, beside three
                // Function2 lambdas. Swapping two lambdas of the same type still runs but routes
                // them wrongly, and swapping across types fails the cast.
                Function3 content = (Function3) this.firstArg;
                Function2 secondSlot = (Function2) this.secondArg;
                MutableWindowInsets mutableWindowInsets = (MutableWindowInsets) this.thirdArg;
                Function2 thirdSlot = (Function2) this.fourthArg;
                Function3 secondContent = (Function3) this.fifthArg;
                ScaffoldState scaffoldState = (ScaffoldState) this.sixthArg;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return ScaffoldKt.l(this.flag, this.number, firstSlot, content, secondSlot, mutableWindowInsets, thirdSlot, secondContent, scaffoldState, composer, intValue);
            }
            default: {
                Modifier modifier = (Modifier) this.secondArg;
                RangeSliderState rangeSliderState = (RangeSliderState) this.firstArg;
                // The start interaction source comes from sixthArg and the end one from thirdArg,
                // where the kind 5 constructor placed them.
                MutableInteractionSource startInteractionSource = (MutableInteractionSource) this.sixthArg;
                MutableInteractionSource endInteractionSource = (MutableInteractionSource) this.thirdArg;
                Function3 startThumb = (Function3) this.fourthArg;
                Function3 endThumb = (Function3) this.fifthArg;
                Function3 track = (Function3) this.function;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return SliderKt.d(modifier, rangeSliderState, this.flag, startInteractionSource, endInteractionSource, startThumb, endThumb, track, this.number, composer, intValue);
            }
        }
    }

    /**
     * Builds kind 0, with onClick in firstArg and the content lambda in function.
     */
    public ComposableSlotDispatcher(Function0 onClick, Modifier modifier, boolean flag, Shape shape,
            IconButtonColors iconButtonColors, BorderStroke borderStroke,
            MutableInteractionSource mutableInteractionSource, Function2 content, int number) {
        this.kind = 0;
        this.firstArg = onClick;
        this.secondArg = modifier;
        this.flag = flag;
        this.thirdArg = shape;
        this.fourthArg = iconButtonColors;
        this.fifthArg = borderStroke;
        this.sixthArg = mutableInteractionSource;
        this.function = content;
        this.number = number;
    }

    /**
     * Builds kind 3; the first three slot lambdas go to function, firstArg and secondArg, in that
     * order.
     */
    public ComposableSlotDispatcher(Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, int number,
            boolean flag, WindowInsets windowInsets, _ScaffoldLayout$contentPadding$1$1 contentPadding,
            Function2 fourthSlot, Function3 content) {
        this.kind = 3;
        this.function = firstSlot;
        this.firstArg = secondSlot;
        this.secondArg = thirdSlot;
        this.number = number;
        this.flag = flag;
        this.thirdArg = windowInsets;
        this.fourthArg = contentPadding;
        this.fifthArg = fourthSlot;
        this.sixthArg = content;
    }

    /**
     * Builds kind 4; flag and number come first here, in the same order they are passed on to the
     * target.
     */
    public ComposableSlotDispatcher(boolean flag, int number, Function2 firstSlot, Function3 content,
            Function2 secondSlot, MutableWindowInsets mutableWindowInsets, Function2 thirdSlot,
            Function3 secondContent, ScaffoldState scaffoldState) {
        this.kind = 4;
        this.flag = flag;
        this.number = number;
        this.function = firstSlot;
        this.firstArg = content;
        this.secondArg = secondSlot;
        this.thirdArg = mutableWindowInsets;
        this.fourthArg = thirdSlot;
        this.fifthArg = secondContent;
        this.sixthArg = scaffoldState;
    }

    /**
     * Builds kind 1, keeping the two strings in secondArg and thirdArg.
     */
    public ComposableSlotDispatcher(boolean flag, String firstText, String secondText, Function0 firstCallback,
            Function0 secondCallback, Function3 firstSlot, Function3 secondSlot, Function3 thirdSlot, int number) {
        this.kind = 1;
        this.flag = flag;
        this.secondArg = firstText;
        this.thirdArg = secondText;
        this.firstArg = firstCallback;
        this.fourthArg = secondCallback;
        this.fifthArg = firstSlot;
        this.sixthArg = secondSlot;
        this.function = thirdSlot;
        this.number = number;
    }

    /**
     * Builds kind 2; the Function0 passed last is kept in firstArg and the Function1 in function.
     */
    public ComposableSlotDispatcher(boolean flag, String text, List list, FormArguments formArguments,
            USBankAccountFormArguments usBankAccountFormArguments, PaddingValues paddingValues, Function1 function1,
            Function0 function0, int number) {
        this.kind = 2;
        this.flag = flag;
        this.secondArg = text;
        this.thirdArg = list;
        this.fourthArg = formArguments;
        this.fifthArg = usBankAccountFormArguments;
        this.sixthArg = paddingValues;
        this.function = function1;
        this.firstArg = function0;
        this.number = number;
    }
}
