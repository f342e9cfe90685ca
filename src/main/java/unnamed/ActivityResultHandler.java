/*
 * Turns one Activity into a one-argument callback whose action is fixed by the variant given at
 * construction. invoke casts its argument to the type the selected handler needs and passes it
 * with the stored activity, returning that handler's result.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import com.bellenor.compose.nav.BellenorNavGraphKt;
import com.bellenor.compose.screens.CreateChatStep1ScreenKt;
import com.bellenor.sdk.domain.model.post.PaymentPost;

import kotlin.jvm.functions.Function1;

public final class ActivityResultHandler implements Function1 {

    /**
     * 0 expects an ActivityResult; 1 and every other value expect a PaymentPost, so a mismatched
     * argument fails with ClassCastException.
     */
    public final int variant;
    public final Activity activity;

    public ActivityResultHandler(Activity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Activity activity = this.activity;
        switch (this.variant) {
            case 0:
                return CreateChatStep1ScreenKt.finishOnResult(activity, (ActivityResult) obj);
            case 1:
                return BellenorNavGraphKt.onPaymentPost(activity, (PaymentPost) obj);
            default:
                return BellenorNavGraphKt.onPaymentPostAlternate(activity, (PaymentPost) obj);
        }
    }
}
