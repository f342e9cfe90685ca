/*
 * Holds the arguments for one of two composable calls and makes that call when Compose invokes
 * this object with a Composer and an Integer. Each constructor fixes kind and decides what the
 * generic first, second and third fields hold, and invoke casts them back to those same types.
 * Kind 0 renders HeaderMenuItemRowKt.f from a Modifier, two strings and an int. Kind 1 renders
 * renderRecipientsDetailScreen from a Bellenor, a response type, an int and a Function2.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType;

import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda4 implements Function2 {
    public final int kind;
    /**
     * The meaning of first, second and third changes with kind. Only the constructor that set that
     * kind fills them, which keeps the unchecked casts in invoke valid.
     */
    public final Object first;
    public final Object second;
    public final int number;
    public final Object third;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 action;
    public final boolean thirdFlag;
    public final int changed;
    public final int defaults;

    /**
     * For kind 0, first is the Modifier, second the text and third the label, and action sits
     * between the second and third flag.
     */
    public ScreenContentLambda4(Modifier modifier, String text, int number, String label, boolean firstFlag,
            boolean secondFlag, Function0 action, boolean thirdFlag, int changed, int defaults) {
        this.kind = 0;
        this.first = modifier;
        this.second = text;
        this.number = number;
        this.third = label;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.action = action;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * For kind 1, first is the Bellenor, second the response type and third the content Function2,
     * and action follows all three flags.
     */
    public ScreenContentLambda4(Bellenor bellenor, BellenorResponseType responseType, int number, boolean firstFlag,
            boolean secondFlag, boolean thirdFlag, Function0 action, Function2 content, int changed, int defaults) {
        this.kind = 1;
        this.first = bellenor;
        this.second = responseType;
        this.number = number;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.action = action;
        this.third = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the two constructors set kind, to 0 or 1, so the default branch is reached only for
        // kind 1.
        switch (kind) {
            case 0:
                return HeaderMenuItemRowKt.f((Modifier) this.first, (String) this.second, this.number, (String) this.third, this.firstFlag, this.secondFlag, this.action, this.thirdFlag, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BellenorRecipientsDetailScreenKt.renderRecipientsDetailScreen((Bellenor) this.first, (BellenorResponseType) this.second, this.number, this.firstFlag, this.secondFlag, this.thirdFlag, this.action, (Function2) this.third, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
