/*
 * Packages a label and a MutableState as a one-argument Kotlin function whose meaning is fixed by
 * kind. Kind 0 treats the argument as Unit and returns onPhoneRemovedSuccess's result. Any other
 * kind treats the argument as a SemanticsPropertyReceiver and returns WideNavigationRailKt.a's
 * result.
 */
package unnamed;

import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bellenor.compose.screens.ContactInformationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactRailActionLambda implements Function1 {
    public final int kind;
    public final String label;
    public final MutableState state;

    /**
     * Parameter order is kind, state, label, and both branches receive label and state unchanged.
     */
    public ContactRailActionLambda(int kind, MutableState state, String label) {
        this.kind = kind;
        this.label = label;
        this.state = state;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                MutableState state = this.state;
                Unit unit = (Unit) argument;
                return ContactInformationScreenKt.onPhoneRemovedSuccess(label, state, unit);
            }
            default: {
                MutableState state = this.state;
                SemanticsPropertyReceiver semanticsReceiver = (SemanticsPropertyReceiver) argument;
                return WideNavigationRailKt.a(label, state, semanticsReceiver);
            }
        }
    }
}
