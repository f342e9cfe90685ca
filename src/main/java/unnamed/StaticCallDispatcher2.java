/*
 * Stateless single-argument function that routes its argument to one of thirty static functions,
 * chosen by an int fixed at construction. The targets span campaign screens, database access
 * objects, card entry UI, carousel code and a case-insensitive map. The argument is cast to the
 * type the chosen target expects, and the target's result is returned unchanged. Instances with
 * equal selectors behave identically.
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.CampaignTemplateDao_Impl;
import com.bellenor.sdk.CampaignThemeDao_Impl;
import com.bellenor.sdk.CampaignsOverviewDao_Impl;
import com.bellenor.view.activities.fundraising.campaign.CampaignPrizesActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignProductsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignRemoveParticipantsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignSuperDrawPrizesActivity;
import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt;
import com.stripe.android.ui.core.elements.CardBillingAddressElement$cardBillingAddressElementSectionErrorController$1;
import com.stripe.android.ui.core.elements.CardDetailsElement;
import com.stripe.android.ui.core.elements.CardDetailsSectionElementUIKt;
import com.stripe.android.uicore.forms.FormFieldEntry;
import com.stripe.android.view.CardNumberEditText;

import io.ktor.util.CaseInsensitiveMap;
import io.ktor.util.CaseInsensitiveString;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class StaticCallDispatcher2 implements Function1 {
    public final int selector;

    /**
     * The selector is not range-checked here; it is only read in invoke.
     */
    public StaticCallDispatcher2(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            // Cases 0 to 6 serve campaign activities and take either a String or a Throwable, so
            // the argument type alone does not identify the case.
            case 0:
                return CampaignPrizesActivity.K((String) obj);
            case 1:
                return CampaignPrizesActivity.N((Throwable) obj);
            case 2:
                return CampaignProductsActivity.U((Throwable) obj);
            case 3:
                return CampaignProductsActivity.K((String) obj);
            case 4:
                return CampaignRemoveParticipantsActivity.O((Throwable) obj);
            case 5:
                return CampaignRemoveParticipantsActivity.T((Throwable) obj);
            case 6:
                return CampaignSuperDrawPrizesActivity.O((String) obj);
            case 7:
                // Cases 7 to 9 take a SQLite connection as their only argument, and the caller
                // must supply it.
                return CampaignTemplateDao_Impl.e((SQLiteConnection) obj);
            case 8:
                return CampaignThemeDao_Impl.b((SQLiteConnection) obj);
            case 9:
                return CampaignsOverviewDao_Impl.b((SQLiteConnection) obj);
            case 10:
                // Cases 10 to 20 belong to card entry code. Cases 11, 12, 17 and 18 all take a
                // CardBrand, and 13 and 14 both take a form field entry.
                return CardBillingAddressElement$cardBillingAddressElementSectionErrorController$1.c((List) obj);
            case 11:
                return CardDetailsElement.e((CardBrand) obj);
            case 12:
                return CardDetailsElement.f((CardBrand) obj);
            case 13:
                return CardDetailsElement.c((FormFieldEntry) obj);
            case 14:
                return CardDetailsElement.b((FormFieldEntry) obj);
            case 15:
                return CardDetailsSectionElementUIKt.d((SemanticsPropertyReceiver) obj);
            case 16:
                return CardDetailsUIKt.j((FocusProperties) obj);
            case 17:
                return CardNumberEditText.k((CardBrand) obj);
            case 18:
                return CardNumberEditText.d((CardBrand) obj);
            case 19:
                return CardNumberEditText.c((List) obj);
            case 20:
                return CardNumberEditText.f((Boolean) obj);
            case 21:
                // Cases 21 to 25 go to carousel code, and 21 and 22 both take a semantics
                // receiver.
                return CarouselKt.h((SemanticsPropertyReceiver) obj);
            case 22:
                return CarouselKt.k((SemanticsPropertyReceiver) obj);
            case 23:
                return CarouselKt.f((Placeable.PlacementScope) obj);
            case 24:
                return CarouselPagerState.h((List) obj);
            case 25:
                return CarouselState.a((List) obj);
            case 26:
                // Cases 26 to 28 and the default belong to the case-insensitive map. Cases 26 and
                // 27 take a map entry and 28 takes a case-insensitive string.
                return CaseInsensitiveMap.a((Map.Entry) obj);
            case 27:
                return CaseInsensitiveMap.c((Map.Entry) obj);
            case 28:
                return CaseInsensitiveMap.b((CaseInsensitiveString) obj);
            // The default catches 29 and every value outside 0 to 28, casting the argument to
            // String.
            default:
                return CaseInsensitiveMap.d((String) obj);
        }
    }
}
