/*
 * Packs many small two-argument callbacks into one class: each instance captures an int index and
 * an int flag value, and invoke uses the index to pick one static function from the survey,
 * team-presence, text, tap-to-add and test-mode-banner UI files. Whichever target is picked
 * receives the captured flags first, then the Composer and the Integer handed to invoke, and its
 * result is returned unchanged. Both fields are final, so one object can be invoked any number of
 * times and makes the same call each time.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.common.taptoadd.ui.TapToAddCardKt;
import com.stripe.android.financialconnections.ui.components.TestModeBannerKt;
import com.stripe.android.financialconnections.ui.components.TextFieldKt;

import io.intercom.android.sdk.m5.components.TeamPresenceRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.TeammateSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TeamIntroKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.TextInputPillKt;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import kotlin.jvm.functions.Function2;

public final class ComposeComponentLambda implements Function2 {
    /**
     * Selects the target in invoke: 0 through 28 each map to their own call, and any other value,
     * including negatives, falls to the TextInputPillKt default.
     */
    public final int index;
    /**
     * Read only when it is forwarded as the first argument of the chosen target; being final, it
     * cannot change after construction.
     */
    public final int changedFlags;

    /**
     * Takes the flags first and the index second, so swapping the two arguments at a call site
     * still compiles but dispatches to a different target with a different flag value.
     */
    public ComposeComponentLambda(int changedFlags, int index) {
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both casts run inside each branch before the target is called: a composerArg that is not
        // a Composer or a changedArg that is not an Integer throws ClassCastException, while null
        // passes the casts.
        switch (this.index) {
            case 0:
                return SurveyComponentKt.k(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 1:
                return SurveyCtaButtonComponentKt.e(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 2:
                return SurveyCtaButtonComponentKt.a(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 3:
                return SurveyCtaButtonComponentKt.d(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            // For example, new ComposeComponentLambda(5, 4) makes invoke run
            // SurveyTopBarComponentKt.a(5, composer, changed) and return its result.
            case 4:
                return SurveyTopBarComponentKt.a(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 5:
                return SurveyTopBarComponentKt.c(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 6:
                return TapToAddCardKt.c(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 7:
                return TeamIntroKt.b(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 8:
                return TeamPresenceComponentKt.i(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 9:
                return TeamPresenceComponentKt.f(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 10:
                return TeamPresenceRowKt.b(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 11:
                return TeammateSheetContentKt.a(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 12:
                return TestModeBannerKt.a(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 13:
                return TestModeBannerKt.d(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 14:
                return TextAttributeCollectorKt.f(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 15:
                return TextAttributeCollectorKt.h(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 16:
                return TextAttributeCollectorKt.d(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 17:
                return TextAttributeCollectorKt.m(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 18:
                return TextAttributeCollectorKt.e(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 19:
                return TextAttributeCollectorKt.b(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 20:
                return TextBlockKt.d(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 21:
                return TextBlockKt.n(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 22:
                return TextBlockKt.e(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 23:
                return TextBlockKt.a(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 24:
                return TextBlockKt.c(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 25:
                return TextBlockKt.g(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 26:
                return TextBlockKt.m(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 27:
                return TextBlockKt.i(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            case 28:
                return TextFieldKt.a(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
            // Reached for index 29 and anything outside 0 to 28, so an index meant for a new entry
            // needs its own case above this line or it calls TextInputPillKt.d instead of failing.
            default:
                return TextInputPillKt.d(this.changedFlags, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
