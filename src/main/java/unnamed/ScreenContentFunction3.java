/*
 * Captures the inputs of either an address-input screen body or a group-name edit body so Compose
 * can call it later with a scope or callback, the Composer and an int. The first constructor takes
 * its kind from the caller and fills the fields for the two address variants; the second fixes
 * kind 2 for the group-name body. invoke casts the shared fields back to the types each
 * constructor stored.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.bellenor.compose.screens.EditGroupNameScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.ui.viewmodel.group.SubgroupViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ScreenContentFunction3
implements Function3 {
    public final int kind;
    /**
     * Holds the second String for the address kinds and the SoftwareKeyboardController for kind 2,
     * so its type depends on which constructor ran.
     */
    public final Object first;
    public final Object second;
    public final String label;
    public final Object third;
    public final boolean enabled;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Kind 1 targets InputAddressScreenKt.h with a ColumnScope argument, and kind 0 targets
     * InputAddressScreenKt.k with PaddingValues. The first String goes to label and the second to
     * first.
     */
    public ScreenContentFunction3(String string, Function3 function3, Function3 function32, Function3 function33, String string2, boolean bl, FocusManager focusManager, Function0 function0, int n) {
        this.kind = n;
        this.label = string;
        this.second = function3;
        this.third = function32;
        this.fourth = function33;
        this.first = string2;
        this.enabled = bl;
        this.fifth = focusManager;
        this.sixth = function0;
    }

    public ScreenContentFunction3(SoftwareKeyboardController softwareKeyboardController, MutableState mutableState, String string, State state, boolean bl, Context context, SubgroupViewModel subgroupViewModel, GroupViewModel groupViewModel) {
        this.kind = 2;
        this.first = softwareKeyboardController;
        this.second = mutableState;
        this.label = string;
        this.third = state;
        this.enabled = bl;
        this.fourth = context;
        this.fifth = subgroupViewModel;
        this.sixth = groupViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Kind 2 has no numbered case and is served by the default branch. The last argument is
        // unboxed from Integer, so a null there throws NullPointerException.
        switch (this.kind) {
            default: {
                return EditGroupNameScreenKt.editGroupNameContent((SoftwareKeyboardController)this.first, (MutableState)this.second, this.label, (State)this.third, this.enabled, (Context)this.fourth, (SubgroupViewModel)this.fifth, (GroupViewModel)this.sixth, (StartStopCallback)object, (Composer)object2, (int)((Integer)object3));
            }
            case 1: {
                return InputAddressScreenKt.h(this.label, (Function3)this.second, (Function3)this.third, (Function3)this.fourth, (String)this.first, this.enabled, (FocusManager)this.fifth, (Function0)this.sixth, (ColumnScope)object, (Composer)object2, (int)((Integer)object3));
            }
            case 0: 
        }
        return InputAddressScreenKt.k(this.label, (Function3)this.second, (Function3)this.third, (Function3)this.fourth, (String)this.first, this.enabled, (FocusManager)this.fifth, (Function0)this.sixth, (PaddingValues)object, (Composer)object2, (int)((Integer)object3));
    }
}
