/*
 * Routes a clicked text link to one of fourteen screen-level handlers, each of which receives the
 * stored Context and the clicked LinkAnnotation. The kind fixed at construction selects the
 * handler: each value from 0 to 12 has its own handler, and any other value falls to the payout
 * account view's help article.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import com.bellenor.compose.components.payout.PayoutExtraOwnersViewKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow1ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.PrivacyAndTermsScreenKt;
import com.bellenor.compose.screens.SelectPayoutCountryScreenKt;
import com.bellenor.compose.screens.ShareGroupLinkScreenKt;
import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.compose.screens.groups.GroupsScreenKt;
import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;

public final class LinkContextClickHandler implements LinkInteractionListener
{
    public final int kind;
    public final Context context;
    
    /**
     * kind is not range-checked, so 13, -1 or any value outside 0 to 12 selects the default branch
     * without an error.
     */
    public LinkContextClickHandler(final Context context, final int kind) {
        super();
        this.kind = kind;
        this.context = context;
    }
    
    @Override
    public final void onClick(final LinkAnnotation linkAnnotation) {
        // Each branch returns right after its call, so exactly one handler runs per click.
        switch (this.kind) {
            // Reached for every kind outside 0 to 12, for example 13.
            default: {
                ViewPayoutAccountScreenKt.openHelpArticle(this.context, linkAnnotation);
                return;
            }
            case 12: {
                ShareGroupLinkScreenKt.openHelpArticle(this.context, linkAnnotation);
                return;
            }
            case 11: {
                SelectPayoutCountryScreenKt.onSupportEmailClicked(this.context, linkAnnotation);
                return;
            }
            case 10: {
                SelectGroupAgeScreenKt.openGroupAgeHelp(this.context, linkAnnotation);
                return;
            }
            case 9: {
                PrivacyAndTermsScreenKt.openPrivacyLink(this.context, linkAnnotation);
                return;
            }
            case 8: {
                PayoutExtraOwnersViewKt.openArticle(this.context, linkAnnotation);
                return;
            }
            case 7: {
                GroupsScreenKt.openHelpArticle(this.context, linkAnnotation);
                return;
            }
            // Kinds 3 to 6 all call the same payout setup screen and differ only in which help
            // article method runs.
            case 6: {
                CreatePayoutAccountFlow3ScreenKt.openIbanHelpArticle(this.context, linkAnnotation);
                return;
            }
            case 5: {
                CreatePayoutAccountFlow3ScreenKt.openPayoutHelpArticle(this.context, linkAnnotation);
                return;
            }
            case 4: {
                CreatePayoutAccountFlow3ScreenKt.openTaxHelpArticle(this.context, linkAnnotation);
                return;
            }
            case 3: {
                CreatePayoutAccountFlow3ScreenKt.openBankHelpArticle(this.context, linkAnnotation);
                return;
            }
            case 2: {
                CreatePayoutAccountFlow1ScreenKt.openStripeTermsLink(this.context, linkAnnotation);
                return;
            }
            case 1: {
                CreateAccountStep1ScreenKt.onTermsOfUseClick(this.context, linkAnnotation);
                return;
            }
            // Kinds 0 and 1 both go to the first account creation step: 0 to its privacy handler
            // and 1 to its terms-of-use handler.
            case 0: {
                CreateAccountStep1ScreenKt.onPrivacyClick(this.context, linkAnnotation);
                return;
            }
        }
    }
}
