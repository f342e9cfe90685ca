/*
 * Bundles the full argument list of one of two composables so it can be called later with only a
 * Composer and an int. The targets are the Material 3 date picker dialog function a and the
 * payment sheet screen function m. Each constructor fixes the variant and spreads its arguments
 * across shared Object slots, and invoke reads the same slots back, casting them to the types its
 * variant expects. The float, modifier, callback and the two trailing ints mean the same thing in
 * both variants.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import com.stripe.android.CardBrandFilter;
import com.stripe.android.CardFundingFilter;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DatePickerOrPaymentSheetLambda implements Function2 {
    /**
     * 0 selects the date picker dialog and 1 the payment sheet screen. It is set by whichever
     * constructor is used, never by a caller.
     */
    public final int variant;
    /**
     * firstArg to sixthArg are untyped slots whose contents depend on variant. The constructors
     * and invoke must agree slot by slot, so changing an assignment in one without the other ends
     * in a ClassCastException when the lambda runs.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Function0 callback;
    public final Object thirdArg;
    public final Object fourthArg;
    public final float floatArg;
    public final Modifier modifier;
    public final Object fifthArg;
    public final Object sixthArg;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Variant 1 lands in invoke's default branch. Slot map: firstArg holds the WalletsState,
     * secondArg the WalletsProcessingState, thirdArg and fourthArg the second and third Function0,
     * fifthArg the CardBrandFilter and sixthArg the CardFundingFilter.
     */
    public DatePickerOrPaymentSheetLambda(WalletsState walletsState, WalletsProcessingState walletsProcessingState,
            Function0 callback, Function0 function02, Function0 function03, float floatArg, Modifier modifier,
            CardBrandFilter cardBrandFilter, CardFundingFilter cardFundingFilter, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.firstArg = walletsState;
        this.secondArg = walletsProcessingState;
        this.callback = callback;
        this.thirdArg = function02;
        this.fourthArg = function03;
        this.floatArg = floatArg;
        this.modifier = modifier;
        this.fifthArg = cardBrandFilter;
        this.sixthArg = cardFundingFilter;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Function2 function2 = (Function2) this.firstArg;
                    Function2 function22 = (Function2) this.secondArg;
                    Shape shape = (Shape) this.thirdArg;
                    DatePickerColors datePickerColors = (DatePickerColors) this.fourthArg;
                    DialogProperties dialogProperties = (DialogProperties) this.fifthArg;
                    Function3 function3 = (Function3) this.sixthArg;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The call order differs from the slot order: callback goes first, and
                    // floatArg sits between the shape and the colors. This follows the
                    // constructor's parameter order rather than the field numbering.
                    return DatePickerDialog_androidKt.a(callback, function2, modifier, function22, shape, floatArg,
                            datePickerColors, dialogProperties, function3, changedFlags, defaultFlags, composer, intValue);
                }
            default:
                {
                    WalletsState walletsState = (WalletsState) this.firstArg;
                    WalletsProcessingState walletsProcessingState = (WalletsProcessingState) this.secondArg;
                    Function0 function02 = (Function0) this.thirdArg;
                    Function0 function03 = (Function0) this.fourthArg;
                    CardBrandFilter cardBrandFilter = (CardBrandFilter) this.fifthArg;
                    CardFundingFilter cardFundingFilter = (CardFundingFilter) this.sixthArg;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // callback, the first Function0 given to this variant's constructor, is passed
                    // third, between the processing state and the other two Function0 values.
                    return PaymentSheetScreenKt.m(walletsState, walletsProcessingState, callback, function02, function03,
                            floatArg, modifier, cardBrandFilter, cardFundingFilter, changedFlags, defaultFlags, composer,
                            intValue);
                }
        }
    }

    /**
     * Slot map for variant 0: firstArg and secondArg hold the two Function2 values, thirdArg the
     * Shape, fourthArg the DatePickerColors, fifthArg the DialogProperties and sixthArg the
     * Function3.
     */
    public DatePickerOrPaymentSheetLambda(Function0 callback, Function2 function2, Modifier modifier,
            Function2 function22, Shape shape, float floatArg, DatePickerColors datePickerColors,
            DialogProperties dialogProperties, Function3 function3, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.callback = callback;
        this.firstArg = function2;
        this.modifier = modifier;
        this.secondArg = function22;
        this.thirdArg = shape;
        this.floatArg = floatArg;
        this.fourthArg = datePickerColors;
        this.fifthArg = dialogProperties;
        this.sixthArg = function3;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
