/*
 * Exposes many stateless composable content blocks through one Function2 class whose only state is
 * classId. invoke casts its first argument to Composer and its second to Integer and hands both,
 * unchanged, to the holder method that classId selects, returning its result directly. Ids 0 to 28
 * each map to one method, and any other id, including negatives, falls to the country screen's
 * searchLabel. Since an instance captures nothing beyond its id, two instances with the same id
 * behave the same.
 */
package unnamed;

import androidx.compose.material.ComposableSingletons$ScaffoldKt;
import androidx.compose.runtime.ComposableSingletons$RecomposerKt;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.ComposableSingletons$PreferenceViewKt;
import com.bellenor.compose.components.ComposableSingletons$ProgressScaffoldKt;
import com.bellenor.compose.screens.ComposableSingletons$PrivacyAndTermsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$PushNotificationsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$RecommendScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectCalendarAlertScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectCalendarScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectCountryScreenKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ProfileBasicInfoViewKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ProfileFieldsViewKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ProfileGuardiansViewKt;
import com.stripe.android.financialconnections.features.reset.ComposableSingletons$ResetScreenKt;
import com.stripe.android.link.ui.ComposableSingletons$PrimaryButtonKt;
import com.stripe.android.link.ui.ComposableSingletons$SecondaryButtonKt;
import com.stripe.android.paymentsheet.ui.ComposableSingletons$SavedPaymentMethodTabKt;
import com.stripe.android.paymentsheet.ui.ComposableSingletons$SavedPaymentMethodTabLayoutUIKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsLambda implements Function2 {
    /**
     * Fixed at construction and never range-checked; it only selects the target in invoke.
     */
    public final int classId;

    public ComposableSingletonsLambda(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        Composer composer = (Composer) p;
        // Casting to Integer keeps the value boxed; a value of any other type throws
        // ClassCastException before any target runs.
        Integer changed = (Integer) p2;
        switch (this.classId) {
            case 0:
                // Id 0 is the only PreferenceView entry.
                return ComposableSingletons$PreferenceViewKt.preferenceViewContent(composer, changed);
            case 1:
                return ComposableSingletons$PrimaryButtonKt.c(composer, changed);
            case 2:
                // Two PrimaryButtonKt holders exist. The import names the Stripe one used by id 1,
                // so this fully qualified name is needed to reach the com.bellenor one.
                return com.bellenor.compose.components.button.ComposableSingletons$PrimaryButtonKt.primaryButtonSampleContent(composer, changed);
            case 3:
                return ComposableSingletons$PrivacyAndTermsScreenKt.privacyAndTermsContent(composer, changed);
            case 4:
                return ComposableSingletons$ProfileBasicInfoViewKt.renderProfileSample(composer, changed);
            case 5:
                return ComposableSingletons$ProfileFieldsViewKt.renderFieldsPreview(composer, changed);
            case 6:
                return ComposableSingletons$ProfileGuardiansViewKt.renderGuardiansPreview(composer, changed);
            // Ids 7, 8 and 9 all reach ProgressScaffoldKt in the order first, third, second, so id
            // 8 gives the third content block and id 9 the second.
            case 7:
                return ComposableSingletons$ProgressScaffoldKt.progressScaffoldFirstContent(composer, changed);
            case 8:
                return ComposableSingletons$ProgressScaffoldKt.progressScaffoldThirdContent(composer, changed);
            case 9:
                return ComposableSingletons$ProgressScaffoldKt.progressScaffoldSecondContent(composer, changed);
            case 10:
                return ComposableSingletons$PushNotificationsScreenKt.pushNotificationsContent(composer, changed);
            case 11:
                return ComposableSingletons$RecommendScreenKt.recommendScreenContent(composer, changed);
            // Ids 12 and 13 reach holders from the Compose runtime and the Stripe reset screen,
            // imported by simple name.
            case 12:
                return ComposableSingletons$RecomposerKt.a(composer, changed);
            case 13:
                return ComposableSingletons$ResetScreenKt.a(composer, changed);
            // Ids 14 to 16 call f, a and d on the same holder; the ids do not follow the letters,
            // so find a target by its case value.
            case 14:
                return ComposableSingletons$SavedPaymentMethodTabKt.f(composer, changed);
            case 15:
                return ComposableSingletons$SavedPaymentMethodTabKt.a(composer, changed);
            case 16:
                return ComposableSingletons$SavedPaymentMethodTabKt.d(composer, changed);
            case 17:
                return ComposableSingletons$SavedPaymentMethodTabLayoutUIKt.e(composer, changed);
            case 18:
                return ComposableSingletons$SavedPaymentMethodTabLayoutUIKt.b(composer, changed);
            // Ids 19 to 24 all go to the material Scaffold holder, again in an order unrelated to
            // the method letters.
            case 19:
                return ComposableSingletons$ScaffoldKt.d(composer, changed);
            case 20:
                return ComposableSingletons$ScaffoldKt.f(composer, changed);
            case 21:
                return ComposableSingletons$ScaffoldKt.a(composer, changed);
            case 22:
                return ComposableSingletons$ScaffoldKt.e(composer, changed);
            case 23:
                return ComposableSingletons$ScaffoldKt.h(composer, changed);
            case 24:
                return ComposableSingletons$ScaffoldKt.g(composer, changed);
            // Id 25 uses the imported Stripe SecondaryButtonKt, and id 26 needs the fully
            // qualified name to reach the com.bellenor holder of the same simple name, as with ids
            // 1 and 2.
            case 25:
                return ComposableSingletons$SecondaryButtonKt.b(composer, changed);
            case 26:
                return com.bellenor.compose.components.button.ComposableSingletons$SecondaryButtonKt.secondaryButtonSampleContent(composer, changed);
            case 27:
                return ComposableSingletons$SelectCalendarAlertScreenKt.getSelectCalendarAlertScreenPreview(composer, changed);
            case 28:
                return ComposableSingletons$SelectCalendarScreenKt.getSelectCalendarScreenPreview(composer, changed);
            // Every id outside 0 to 28 lands here, so an out-of-range id calls searchLabel instead
            // of failing.
            default:
                return ComposableSingletons$SelectCountryScreenKt.searchLabel(composer, changed);
        }
    }
}
