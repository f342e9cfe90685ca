/*
 * Acts as a Compose link click listener for two screens, chosen by the kind each constructor sets.
 * Kind 0 sends a Context and two strings to the terms screen's handler. Kind 1 sends a callback, a
 * list and a member profile to the guardian link handler. The three Object fields serve both
 * shapes and are cast back in onClick.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.compose.screens.onboarding.AcceptTermsScreenKt;
import com.bellenor.sdk.domain.model.group.MembershipRequest;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LinkClickHandler2 implements LinkInteractionListener
{
    public final int kind;
    public final Object primary;
    public final Object subject;
    public final Object secondary;
    
    /**
     * The two strings go into primary and secondary, and the Context goes into subject. onClick
     * hands them back in primary, subject, secondary order.
     */
    public LinkClickHandler2(final Context subject, final String primary, final String secondary) {
        super();
        this.kind = 0;
        this.primary = primary;
        this.subject = subject;
        this.secondary = secondary;
    }
    
    public LinkClickHandler2(final Function1 primary, final List secondary, final MembershipRequest.Profile subject) {
        super();
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.subject = subject;
    }
    
    @Override
    public final void onClick(final LinkAnnotation linkAnnotation) {
        final int kind = this.kind;
        final Object subject = this.subject;
        final Object secondary = this.secondary;
        final Object primary = this.primary;
        switch (kind) {
            default: {
                ViewMemberRequestProfileScreenKt.onGuardianLinkClick((Function1)primary, (List)secondary, (MembershipRequest.Profile)subject, linkAnnotation);
                return;
            }
            case 0: {
                AcceptTermsScreenKt.onTermsLinkClicked((String)primary, (Context)subject, (String)secondary, linkAnnotation);
                return;
            }
        }
    }
}
