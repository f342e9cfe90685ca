/*
 * Routes a click on a LinkAnnotation in Compose text to one of nine handler functions, chosen by
 * kind when the listener is built. Each handler receives the stored Function0 and the clicked
 * annotation. onClick returns nothing, so any effect happens inside the handler. The one class
 * serves the change-password, primary-email, get-started, group, member-request and
 * looking-for-group screens and two Stripe text components.
 */
package unnamed;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import com.bellenor.compose.screens.ChangePasswordScreenKt;
import com.bellenor.compose.screens.PickNewPrimaryEmailScreenKt;
import com.bellenor.compose.screens.groups.GroupItemCardKt;
import com.bellenor.compose.screens.groups.LookingForGroupViewKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.compose.screens.onboarding.GetStartedScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.paymentsheet.addresselement.EnterManuallyTextKt;

import kotlin.jvm.functions.Function0;

public final class LinkClickListener2 implements LinkInteractionListener {
    public final int kind;
    /**
     * The action is passed unchanged to whichever handler kind selects; this class never calls it
     * itself.
     */
    public final Function0 action;

    public LinkClickListener2(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // androidx.compose.ui.text.LinkInteractionListener
    public final void onClick(LinkAnnotation linkAnnotation) {
        int i = this.kind;
        Function0 function0 = this.action;
        // Kinds 0 to 7 are listed explicitly; 8 and any value outside that range reach
        // ViewMemberRequestProfileScreenKt.onLinkClick.
        switch (i) {
            case 0:
                ChangePasswordScreenKt.onLinkClick(function0, linkAnnotation);
                return;
            case 1:
                EnterManuallyTextKt.a(function0, linkAnnotation);
                return;
            case 2:
                // Kinds 2 and 3 both go to GetStartedScreenKt, to its terms handler and its
                // privacy handler respectively.
                GetStartedScreenKt.onTermsLinkClicked(function0, linkAnnotation);
                return;
            case 3:
                GetStartedScreenKt.onPrivacyLinkClicked(function0, linkAnnotation);
                return;
            case 4:
                GroupItemCardKt.onLinkClicked(function0, linkAnnotation);
                return;
            case 5:
                LookingForGroupViewKt.onDescriptionLinkClicked(function0, linkAnnotation);
                return;
            case 6:
                PickNewPrimaryEmailScreenKt.onNoteLinkClick(function0, linkAnnotation);
                return;
            case 7:
                SignUpScreenKt.k(function0, linkAnnotation);
                return;
            default:
                ViewMemberRequestProfileScreenKt.onLinkClick(function0, linkAnnotation);
                return;
        }
    }
}
