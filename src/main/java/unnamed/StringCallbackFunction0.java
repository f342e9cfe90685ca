/*
 * Pairs a string with a one-argument callback and exposes them as a no-argument Kotlin function,
 * so a UI element can later run the chosen screen helper with both. The selector picks among eight
 * helpers: cases 0 to 6 are listed, and every other value uses the payout account screen helper.
 */
package unnamed;

import com.bellenor.compose.screens.SignupGroupFlowBasicInfoScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackFunction0 implements Function0 {

    public final Function1 function;

    public final String text;

    public final int selector;

    /**
     * The selector comes first here, before the string and the function; both values are stored as
     * given and reused on every invoke.
     */
    public StringCallbackFunction0(int i, String text, Function1 function) {
        this.selector = i;
        this.function = function;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return ChoicePillKt.b(this.text, this.function);
            }
            case 1: {
                return MergedConversationRowKt.a(this.text, this.function);
            }
            case 2: {
                return SignUpScreenKt.b(this.text, this.function);
            }
            case 3: {
                return SignupGroupFlowBasicInfoScreenKt.c(this.text, this.function);
            }
            case 4: {
                return SignupGroupFlowBasicInfoScreenKt.p(this.text, this.function);
            }
            case 5: {
                return SignupGroupFlowBasicInfoScreenKt.l(this.text, this.function);
            }
            case 6: {
                return SignupGroupFlowEditCustomFieldScreenKt.c(this.text, this.function);
            }
        }
        // Default branch, reached by 7 or any value outside 0 to 6, including negatives.
        return ViewPayoutAccountScreenKt.k(this.text, this.function);
    }
}
