/*
 * Packages the arguments of one of nine composable calls so they can be replayed later as a
 * two-argument function that receives the Composer and an int. Each constructor stores its values
 * in the shared first, second, third, fourth and flag slots plus two ints. invoke casts the slots
 * back according to kind, so a constructor and the kind it is used with must agree on which slot
 * holds which type. The two stored ints are handed on unchanged ahead of the Composer and the
 * unboxed invoke argument.
 */
package unnamed;

import android.os.Parcelable;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderPositions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.Dp;

import com.stripe.android.financialconnections.features.common.VerificationSectionKt;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.uicore.elements.AddressController;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.OTPElement;
import com.stripe.android.uicore.elements.SameAsShippingElement;
import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Composable content lambda whose body is chosen by kind. */
public final class ComposeContentFunction22 implements Function2 {
    /**
     * Selects the target in invoke: 0 and 1 go to the SliderDefaults calls, 2 and 3 to
     * SuccessContentKt, 4 to TextAttributeCollectorKt, 5 to TextFieldUIKt, 6 and 7 to
     * USBankAccountFormKt, and 8 or any other value to VerificationSectionKt.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object fourth;
    public final Object third;

    /**
     * Kinds 0 and 1 are built here. For kind 0, second must be a SliderPositions, and for kind 1 a
     * RangeSliderState, because invoke casts it by kind. The modifier goes to fourth and the
     * colors to third, matching those casts.
     */
    public ComposeContentFunction22(SliderDefaults sliderDefaults, Object obj2, Modifier modifier, SliderColors sliderColors, boolean z, int i2, int i3, int i4) {
        this.kind = i4;
        this.first = sliderDefaults;
        this.second = obj2;
        this.fourth = modifier;
        this.third = sliderColors;
        this.flag = z;
        this.changed = i2;
        this.defaults = i3;
    }

    /**
     * Declared after the first constructor but, being final, assigned by every constructor. invoke
     * passes both on as the two ints before the Composer.
     */
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A slot holding the wrong type for the kind fails here with ClassCastException. A null
        // second argument fails when intValue unboxes it.
        switch (this.kind) {
            case 0:
                return SliderDefaults.w((SliderDefaults) this.first, (SliderPositions) this.second, (Modifier) this.fourth, (SliderColors) this.third, this.flag, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SliderDefaults.u((SliderDefaults) this.first, (RangeSliderState) this.second, (Modifier) this.fourth, (SliderColors) this.third, this.flag, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return SuccessContentKt.e(this.flag, (Dp) this.first, (TextResource) this.second, (TextResource) this.third, (Modifier) this.fourth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return SuccessContentKt.f(this.flag, (Dp) this.first, (Async) this.second, (Async) this.fourth, (Function0) this.third, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return TextAttributeCollectorKt.k((Modifier) this.fourth, (AttributeData) this.first, this.flag, (Function1) this.second, (Function1) this.third, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return TextFieldUIKt.p((Modifier) this.fourth, (TextFieldController) this.first, this.flag, (Integer) this.second, (Function2) this.third, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return USBankAccountFormKt.b(this.flag, (AddressController) this.first, (IdentifierSpec) this.second, (SameAsShippingElement) this.third, (Modifier) this.fourth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return USBankAccountFormKt.n((FormArguments) this.first, (USBankAccountFormArguments) this.second, (Function0) this.third, (Modifier) this.fourth, this.flag, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return VerificationSectionKt.b((FocusRequester) this.first, (OTPElement) this.second, this.flag, (Throwable) this.third, (Modifier) this.fourth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fixes kind to 8, which reaches the default VerificationSectionKt branch. The throwable sits
     * in third, where that branch casts it.
     */
    public ComposeContentFunction22(FocusRequester focusRequester, OTPElement otpElement, boolean z, Throwable throwable, Modifier modifier, int i2, int i3) {
        this.kind = 8;
        this.first = focusRequester;
        this.second = otpElement;
        this.flag = z;
        this.third = throwable;
        this.fourth = modifier;
        this.changed = i2;
        this.defaults = i3;
    }

    /**
     * The slot layout here, with the modifier in fourth and a function in third, fits kinds 4 and
     * 5. For kind 4, first must be an AttributeData and second a Function1. For kind 5, first must
     * be a TextFieldController and second an Integer.
     */
    public ComposeContentFunction22(int i2, int i3, int i4, Modifier modifier, Object obj, Object obj2, Function function, boolean z) {
        this.kind = i4;
        this.fourth = modifier;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
        this.third = function;
        this.changed = i2;
        this.defaults = i3;
    }

    /**
     * Fixes kind to 7, with the slots laid out as the USBankAccountFormKt.n call in invoke reads
     * them.
     */
    public ComposeContentFunction22(FormArguments formArguments, USBankAccountFormArguments usBankAccountFormArguments, Function0 function0, Modifier modifier, boolean z, int i2, int i3) {
        this.kind = 7;
        this.first = formArguments;
        this.second = usBankAccountFormArguments;
        this.third = function0;
        this.fourth = modifier;
        this.flag = z;
        this.changed = i2;
        this.defaults = i3;
    }

    /**
     * Fixes kind to 3. The second Async goes to fourth and the callback to third, which is where
     * case 3 reads them.
     */
    public ComposeContentFunction22(boolean z, Dp dp, Async async, Async async2, Function0 function0, int i2, int i3) {
        this.kind = 3;
        this.flag = z;
        this.first = dp;
        this.second = async;
        this.fourth = async2;
        this.third = function0;
        this.changed = i2;
        this.defaults = i3;
    }

    /**
     * The slot layout fits the casts of kind 2 and of kind 6. For kind 2, first is a Dp and second
     * and third are TextResource values. For kind 6, first is an AddressController, second an
     * IdentifierSpec and third a SameAsShippingElement.
     */
    public ComposeContentFunction22(boolean z, Object obj, Parcelable parcelable, Object obj2, Modifier modifier, int i2, int i3, int i4) {
        this.kind = i4;
        this.flag = z;
        this.first = obj;
        this.second = parcelable;
        this.third = obj2;
        this.fourth = modifier;
        this.changed = i2;
        this.defaults = i3;
    }
}
