/*
 * Turns one integer variant into thirty distinct single-argument callbacks: invoke() casts its
 * argument to the type the selected target expects and returns that target's result. Variants 0
 * through 19 go to PostRecipientsDetailScreenKt selectors and semantics helpers, 20 to 28 to
 * activity, repository, preference and preview helpers, and every other value to
 * PrimaryButtonKt.b. The instance holds no other state, so the caller must pair each variant with
 * an argument of the matching type.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.work.impl.utils.PreferenceUtils;

import com.bellenor.compose.components.PreferenceSwitchKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.model.persist.Preferences;
import com.bellenor.sdk.data.repository.PostRepositoryImpl;
import com.bellenor.sdk.domain.model.BadgeCounts;
import com.bellenor.sdk.domain.model.payment.PaymentRespondent;
import com.bellenor.sdk.domain.model.poll.PollRespondent;
import com.bellenor.sdk.domain.model.post.PaymentPost;
import com.bellenor.sdk.domain.model.post.PostRespondent;
import com.bellenor.view.activities.PostReminderActivity;
import com.bellenor.view.activities.PostSeenDetailsActivity;
import com.stripe.android.paymentsheet.ui.PrimaryButtonKt;

import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;
import io.intercom.android.sdk.ui.preview.ui.PreviewRootScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScreenCallbackDispatcher implements Function1 {
    // Selects which callback invoke() dispatches to.
    public final int variant;

    public ScreenCallbackDispatcher(int i) {
        variant = i;
    }

    /**
     * A mismatched argument, such as a String under variant 0, makes the cast throw
     * ClassCastException; a null passes every cast and reaches the target as null.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                return PostRecipientsDetailScreenKt.postRespondentSelector1((PostRespondent) obj);
            case 1:
                return PostRecipientsDetailScreenKt.postRespondentSelector2((PostRespondent) obj);
            case 2:
                return PostRecipientsDetailScreenKt.postRespondentSelector3((PostRespondent) obj);
            case 3:
                return PostRecipientsDetailScreenKt.paymentPostSelector1((PaymentPost) obj);
            case 4:
                return PostRecipientsDetailScreenKt.paymentPostSelector2((PaymentPost) obj);
            case 5:
                return PostRecipientsDetailScreenKt.postRespondentSelector4((PostRespondent) obj);
            case 6:
                // Variants 6 and 7 take a SemanticsPropertyReceiver instead of a respondent or
                // post, the only non-model inputs in the 0 to 19 range.
                return PostRecipientsDetailScreenKt.applySemantics1((SemanticsPropertyReceiver) obj);
            case 7:
                return PostRecipientsDetailScreenKt.applySemantics2((SemanticsPropertyReceiver) obj);
            case 8:
                return PostRecipientsDetailScreenKt.paymentPostSelector3((PaymentPost) obj);
            case 9:
                return PostRecipientsDetailScreenKt.paymentPostSelector4((PaymentPost) obj);
            case 10:
                return PostRecipientsDetailScreenKt.paymentRespondentSelector1((PaymentRespondent) obj);
            case 11:
                return PostRecipientsDetailScreenKt.postRespondentSelector5((PostRespondent) obj);
            case 12:
                return PostRecipientsDetailScreenKt.pollRespondentSelector1((PollRespondent) obj);
            case 13:
                return PostRecipientsDetailScreenKt.pollRespondentSelector2((PollRespondent) obj);
            case 14:
                return PostRecipientsDetailScreenKt.paymentRespondentSelector2((PaymentRespondent) obj);
            case 15:
                return PostRecipientsDetailScreenKt.paymentPostSelector5((PaymentPost) obj);
            case 16:
                return PostRecipientsDetailScreenKt.paymentPostSelector6((PaymentPost) obj);
            case 17:
                return PostRecipientsDetailScreenKt.postRespondentSelector6((PostRespondent) obj);
            case 18:
                return PostRecipientsDetailScreenKt.postRespondentSelector7((PostRespondent) obj);
            case 19:
                return PostRecipientsDetailScreenKt.postRespondentSelector8((PostRespondent) obj);
            case 20:
                // Variants 20 and 23 both take a String but go to different activities,
                // PostReminderActivity and PostSeenDetailsActivity.
                return PostReminderActivity.handleString((String) obj);
            case 21:
                return PostRepositoryImpl.badgeCountSelector1((BadgeCounts) obj);
            case 22:
                return PostRepositoryImpl.badgeCountSelector2((BadgeCounts) obj);
            case 23:
                return PostSeenDetailsActivity.handleString((String) obj);
            case 24:
                return PreferenceSwitchKt.applySemantics((SemanticsPropertyReceiver) obj);
            case 25:
                // The argument is cast to Long, not unboxed, so a null Long reaches
                // PreferenceUtils.a as is.
                return PreferenceUtils.a((Long) obj);
            case 26:
                return Preferences.editPreferences((SharedPreferences.Editor) obj);
            case 27:
                return PreviewRootScreenKt.a((IntercomPreviewFile) obj);
            case 28:
                // The raw List cast does not check element types, so it succeeds for any List.
                return PreviewRootScreenKt.c((List) obj);
            // Any variant above 28 or below 0 reaches PrimaryButtonKt.b.
            default:
                return PrimaryButtonKt.b((SemanticsPropertyReceiver) obj);
        }
    }
}
