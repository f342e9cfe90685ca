/*
 * Defers one of five calls behind a no-argument function: two chat-message repository calls, two
 * exposed-dropdown-menu helpers and a signup-flow screen. Three untyped slots plus an int hold the
 * captured values, and each case casts the slots to what its target expects, so their meaning
 * changes with the selector. The two constructors fill the same fields from different argument
 * orders.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.WindowBoundsCalculator;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.Ref;

import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreenKt;
import com.bellenor.sdk.data.repository.ChatMessageCoreRepositoryImpl;
import com.bellenor.sdk.domain.model.reaction.Reaction;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExtraInfoScreenAction implements Function0 {
    public final Object receiver;
    public final Object argument;
    public final Object extra;
    public final int number;
    public final int switching_field;

    /**
     * Argument order is number, selector, receiver, argument, extra, so the selector comes second
     * here.
     */
    public ExtraInfoScreenAction(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.switching_field = i2;
        this.receiver = obj;
        this.argument = obj2;
        this.number = i;
        this.extra = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // In cases 0 and 1 the receiver must be the repository and the argument a String.
                // The extra slot holds a Reaction in case 0 and a String in case 1.
                return ChatMessageCoreRepositoryImpl.f((ChatMessageCoreRepositoryImpl) this.receiver, (String) this.argument, this.number, (Reaction) this.extra);
            case 1:
                return ChatMessageCoreRepositoryImpl.h((ChatMessageCoreRepositoryImpl) this.receiver, (String) this.argument, this.number, (String) this.extra);
            case 2:
                return ExposedDropdownMenuKt.d((WindowBoundsCalculator) this.receiver, this.number, (MutableState) this.argument, (MutableIntState) this.extra);
            case 3:
                return ExposedDropdownMenu_androidKt.h((androidx.compose.material.WindowBoundsCalculator) this.receiver, (Ref) this.argument, this.number, (MutableIntState) this.extra);
            default:
                return SignupGroupFlowExtraInfoScreenKt.s((SignupGroupFlowState) this.receiver, this.number, (Function1) this.argument, (MutableState) this.extra);
        }
    }

    /**
     * Here the order is receiver, number, argument, extra, selector, with the selector last and
     * the extra slot typed as MutableState.
     */
    public ExtraInfoScreenAction(Object obj, int i, Object obj2, MutableState mutableState, int i2) {
        this.switching_field = i2;
        this.receiver = obj;
        this.number = i;
        this.argument = obj2;
        this.extra = mutableState;
    }
}
