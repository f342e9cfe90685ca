/*
 * One-argument focus callback that holds a CoroutineScope and a BringIntoViewRequester. Each call
 * passes them, with the incoming FocusState, to a phone-number, short-text or text-input-pill
 * helper chosen by variant, and returns that helper's result.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.ui.focus.FocusState;

import com.stripe.android.uicore.elements.PhoneNumberElementUIKt;

import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.TextInputPillKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class FocusRelocateAction implements Function1 {
    public final int variant;
    public final CoroutineScope scope;
    public final BringIntoViewRequester requester;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        // The argument is cast to FocusState in all three branches, so a non-FocusState fails with
        // ClassCastException; variants other than 0 and 1, such as 2, use TextInputPillKt.f.
        switch (this.variant) {
            case 0:
                return PhoneNumberElementUIKt.c(this.scope, this.requester, (FocusState) state);
            case 1:
                return ShortTextQuestionKt.e(this.scope, this.requester, (FocusState) state);
            default:
                return TextInputPillKt.f(this.scope, this.requester, (FocusState) state);
        }
    }

    public FocusRelocateAction(CoroutineScope scope, BringIntoViewRequester requester, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.requester = requester;
    }
}
