/*
 * Holds the captured arguments of one of three composable calls and replays them when invoked with
 * a Composer and an Integer. Each constructor fixes kind and fills the shared first-to-sixth
 * slots, the two flags and changed. invoke then casts the slots back to the types that constructor
 * stored before calling the target. Slot layout differs per kind, so each branch's casts must stay
 * in step with its constructor.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;

import com.bellenor.compose.screens.SignupGroupFlowBindExistingMemberScreenKt;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda implements Function2 {
    /**
     * Untyped slots shared by the three kinds. The type held in each depends on which constructor
     * ran.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final boolean flag1;
    public final boolean flag2;
    /**
     * Stored at construction and handed to the target just before the Composer. It is separate
     * from the Integer that invoke receives as its second argument.
     */
    public final int changed;
    public final int kind;

    /**
     * Kind 0 stores text-field selection inputs. The Function1 lands in third, and the remaining
     * slots hold value, mapping and density.
     */
    public ComposeLambda(TextFieldSelectionManager first, LegacyTextFieldState second, boolean flag1, boolean flag2, Function1 third, TextFieldValue fourth, OffsetMapping fifth, Density sixth, int changed) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * Kind 1 stores an embedded PaymentSheet appearance, padding and modifier, plus three
     * functions. fourth and sixth hold Function3 values and fifth holds the Function0.
     */
    public ComposeLambda(PaymentSheet.Appearance.Embedded first, boolean flag1, boolean flag2, PaddingValues second, Modifier third, Function3 fourth, Function0 fifth, Function3 sixth, int changed) {
        this.kind = 1;
        this.first = first;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * Kind 2's last parameter goes into slot third, while its four Strings fill first, second,
     * fourth and fifth. invoke reads third last so the Function1 reaches the target after the
     * Function0.
     */
    public ComposeLambda(String first, String second, boolean flag1, boolean flag2, String fourth, String fifth, Function0 sixth, Function1 third, int changed) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Only the constructors set kind, to 0, 1 or 2, so the default branch serves kind 2.
        switch (kind) {
            case 0: {
                TextFieldSelectionManager manager = (TextFieldSelectionManager) this.first;
                LegacyTextFieldState state = (LegacyTextFieldState) this.second;
                Function1 selectionSource = (Function1) this.third;
                TextFieldValue value = (TextFieldValue) this.fourth;
                OffsetMapping mapping = (OffsetMapping) this.fifth;
                Density density = (Density) this.sixth;
                // The flags and changed come from construction. Only the Composer and the unboxed
                // Integer come from this call.
                return CoreTextFieldKt.d(manager, state, flag1, flag2, selectionSource, value, mapping, density, changed, (Composer) first, ((Integer) second).intValue());
            }
            case 1: {
                PaymentSheet.Appearance.Embedded config = (PaymentSheet.Appearance.Embedded) this.first;
                PaddingValues padding = (PaddingValues) this.second;
                Modifier modifier = (Modifier) this.third;
                Function3 slot1 = (Function3) this.fourth;
                Function0 clickSlot = (Function0) this.fifth;
                Function3 trailingSlot = (Function3) this.sixth;
                return PaymentMethodRowButtonKt.e(config, flag1, flag2, padding, modifier, slot1, clickSlot, trailingSlot, changed, (Composer) first, ((Integer) second).intValue());
            }
            default: {
                String title = (String) this.first;
                String subtitle = (String) this.second;
                String primaryText = (String) this.fourth;
                String secondaryText = (String) this.fifth;
                Function0 action = (Function0) this.sixth;
                Function1 callback = (Function1) this.third;
                return SignupGroupFlowBindExistingMemberScreenKt.j(title, subtitle, flag1, flag2, primaryText, secondaryText, action, callback, changed, (Composer) first, ((Integer) second).intValue());
            }
        }
    }
}
