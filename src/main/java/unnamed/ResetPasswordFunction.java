/*
 * Defers one of two large calls behind a Function0 that keeps ten Object slots and one flag. Kind
 * 0, set by the address constructor, rebuilds the arguments for AutocompleteAddressElement.a; kind
 * 1, set by the password constructor, rebuilds them for SetNewPasswordScreenKt.submitNewPassword.
 * Each branch casts the slots back in the arrangement its constructor used, so a constructor and
 * its branch must be edited together, and the call's result is returned as is.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import com.bellenor.compose.screens.SetNewPasswordScreenKt;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.ResetPasswordViewModel;
import com.stripe.android.uicore.elements.AddressFieldConfiguration;
import com.stripe.android.uicore.elements.AutocompleteAddressElement;
import com.stripe.android.uicore.elements.AutocompleteAddressInteractor;
import com.stripe.android.uicore.elements.DropdownFieldController;
import com.stripe.android.uicore.elements.SameAsShippingElement;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class ResetPasswordFunction implements Function0 {

    public final int kind;
    /**
     * Slot types depend on kind; the constructors show which argument lands in each slot.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;
    /**
     * Passed as the last argument to the address call and between the third MutableState and the
     * State in the password call.
     */
    public final boolean flag;

    /**
     * Address shape: slots are not filled in argument order; the factory and every argument after
     * it land one slot later, fourth to tenth, and the trailing second Map takes third.
     */
    public ResetPasswordFunction(AutocompleteAddressElement autocompleteAddressElement, Map map, AutocompleteAddressInteractor.Factory factory, Set set, DropdownFieldController dropdownFieldController, AddressFieldConfiguration addressFieldConfiguration, AddressFieldConfiguration secondAddressFieldConfiguration, AddressFieldConfiguration thirdAddressFieldConfiguration, SameAsShippingElement sameAsShippingElement, Map secondMap, boolean flag) {
        this.kind = 0;
        this.first = autocompleteAddressElement;
        this.second = map;
        this.fourth = factory;
        this.fifth = set;
        this.sixth = dropdownFieldController;
        this.seventh = addressFieldConfiguration;
        this.eighth = secondAddressFieldConfiguration;
        this.ninth = thirdAddressFieldConfiguration;
        this.tenth = sameAsShippingElement;
        this.third = secondMap;
        this.flag = flag;
    }

    /**
     * Password shape: the first eight arguments fill first to eighth in order, the flag is stored
     * apart, and the State and final MutableState take ninth and tenth.
     */
    public ResetPasswordFunction(Context context, FocusRequester focusRequester, ResetPasswordViewModel resetPasswordViewModel, String string, StartStopCallback startStopCallback, MutableState mutableState, MutableState secondMutableState, MutableState thirdMutableState, boolean flag, State state, MutableState fourthMutableState) {
        this.kind = 1;
        this.first = context;
        this.second = focusRequester;
        this.third = resetPasswordViewModel;
        this.fourth = string;
        this.fifth = startStopCallback;
        this.sixth = mutableState;
        this.seventh = secondMutableState;
        this.eighth = thirdMutableState;
        this.flag = flag;
        this.ninth = state;
        this.tenth = fourthMutableState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 breaks out to the address call at the end; kind 1 and any other value take the
        // default branch.
        switch (this.kind) {
            default: {
                Context context = (Context) this.first;
                FocusRequester focusRequester = (FocusRequester) this.second;
                ResetPasswordViewModel resetPasswordViewModel = (ResetPasswordViewModel) this.third;
                String string = (String) this.fourth;
                StartStopCallback startStopCallback = (StartStopCallback) this.fifth;
                MutableState mutableState = (MutableState) this.sixth;
                MutableState secondMutableState = (MutableState) this.seventh;
                MutableState thirdMutableState = (MutableState) this.eighth;
                State state = (State) this.ninth;
                MutableState fourthMutableState = (MutableState) this.tenth;
                // The flag is passed between the third MutableState and the State, mirroring its
                // position in the constructor.
                return SetNewPasswordScreenKt.submitNewPassword(context, focusRequester, resetPasswordViewModel, string, startStopCallback, mutableState, secondMutableState, thirdMutableState, this.flag, state, fourthMutableState);
            }
            case 0:
        }
        AutocompleteAddressElement autocompleteAddressElement = (AutocompleteAddressElement) this.first;
        Map map = (Map) this.second;
        AutocompleteAddressInteractor.Factory factory = (AutocompleteAddressInteractor.Factory) this.fourth;
        Set set = (Set) this.fifth;
        DropdownFieldController dropdownFieldController = (DropdownFieldController) this.sixth;
        AddressFieldConfiguration addressFieldConfiguration = (AddressFieldConfiguration) this.seventh;
        AddressFieldConfiguration secondAddressFieldConfiguration = (AddressFieldConfiguration) this.eighth;
        AddressFieldConfiguration thirdAddressFieldConfiguration = (AddressFieldConfiguration) this.ninth;
        SameAsShippingElement sameAsShippingElement = (SameAsShippingElement) this.tenth;
        // Third is read last because it holds the trailing second Map, which the call takes just
        // before the flag.
        Map secondMap = (Map) this.third;
        return AutocompleteAddressElement.a(autocompleteAddressElement, map, factory, set, dropdownFieldController, addressFieldConfiguration, secondAddressFieldConfiguration, thirdAddressFieldConfiguration, sameAsShippingElement, secondMap, this.flag);
    }
}
