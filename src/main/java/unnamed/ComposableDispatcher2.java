/*
 * Holds the arguments of one of ten composable calls so Compose can run it again as a Function2 of
 * (Composer, Integer flags). Each case casts the two stored objects, first and second, to the
 * types it needs. changed, defaults and the unboxed flags pass through to the target untouched.
 * Most cases pair a Modifier with one content value. Cases 4, 5 and the default instead hold a
 * theme, an appearance state or a view model in first and a lambda in second.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.components.BellenorListImageKt;
import com.bellenor.compose.screens.ViewInvitationsScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.GroupSignupsViewModel;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.model.OauthPrepane;
import com.stripe.android.financialconnections.ui.theme.Theme;
import com.stripe.android.financialconnections.ui.theme.ThemeKt;
import com.stripe.android.link.LinkAppearance;
import com.stripe.android.link.ui.ScrollableTopLevelColumnKt;
import com.stripe.android.uicore.elements.FieldValidationMessage;
import com.stripe.android.uicore.elements.SectionUIKt;

import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.TicketStatusHeaderArgs;
import io.intercom.android.sdk.models.EmptyState;
import io.intercom.android.sdk.tickets.TicketTimelineCardKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardState;
import io.intercom.android.sdk.tickets.list.ui.TicketsEmptyScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableDispatcher2 implements Function2 {
    public final int classId;
    /**
     * Content for the chosen case, depending on classId: a composable lambda, validation message,
     * prepane, header args, timeline state, empty state, image value or Function0.
     */
    public final Object second;
    /**
     * A Modifier for ids 0 to 3 and 6 to 8. A Theme, LinkAppearance.State or GroupSignupsViewModel
     * for ids 4, 5 and any other id.
     */
    public final Object first;
    public final int changed;
    public final int defaults;

    /**
     * Here the two ints come first and classId sits third. A call that swaps changed, defaults or
     * classId still compiles but routes to the wrong case or passes wrong flags.
     */
    public ComposableDispatcher2(int changed, int defaults, int classId, Modifier modifier, Object value) {
        this.classId = classId;
        this.second = value;
        this.first = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.classId) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                Function3 function3 = (Function3) this.second;
                // Case 0 passes the modifier before the content lambda, while cases 1, 2, 7 and 8
                // pass the content before the modifier.
                return ScrollableTopLevelColumnKt.a(modifier, function3, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                FieldValidationMessage fieldValidationMessage = (FieldValidationMessage) this.second;
                Modifier modifier2 = (Modifier) this.first;
                return SectionUIKt.c(fieldValidationMessage, modifier2, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                OauthPrepane oauthPrepane = (OauthPrepane) this.second;
                Modifier modifier3 = (Modifier) this.first;
                int i = this.changed;
                return SharedPartnerAuthKt.i(oauthPrepane, modifier3, i, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 3:
                Modifier modifier4 = (Modifier) this.first;
                // second is passed without a cast, so any object stored there reaches the image
                // target as is.
                return BellenorListImageKt.recomposeBellenorListImage(this.second, modifier4, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 4:
                Theme theme = (Theme) this.first;
                return ThemeKt.b(theme, (Function2) this.second, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 5:
                LinkAppearance.State state = (LinkAppearance.State) this.first;
                // This ThemeKt lives in the link theme package, not the one imported for case 4.
                // The full name keeps the two apart.
                return com.stripe.android.link.theme.ThemeKt.e(state, (Function2) this.second, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 6:
                Modifier modifier5 = (Modifier) this.first;
                TicketStatusHeaderArgs ticketStatusHeaderArgs = (TicketStatusHeaderArgs) this.second;
                return TicketHeaderKt.a(modifier5, ticketStatusHeaderArgs, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 7:
                TicketTimelineCardState ticketTimelineCardState = (TicketTimelineCardState) this.second;
                Modifier modifier6 = (Modifier) this.first;
                return TicketTimelineCardKt.a(ticketTimelineCardState, modifier6, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 8:
                EmptyState emptyState = (EmptyState) this.second;
                Modifier modifier7 = (Modifier) this.first;
                return TicketsEmptyScreenKt.b(emptyState, modifier7, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            default:
                GroupSignupsViewModel groupSignupsViewModel = (GroupSignupsViewModel) this.first;
                // Any id outside 0 to 8 lands here. It needs a GroupSignupsViewModel in first and
                // a Function0 in second; anything else throws ClassCastException.
                return ViewInvitationsScreenKt.recomposeViewInvitationsScreen(groupSignupsViewModel, (Function0) this.second, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
        }
    }

    /**
     * Takes first and second as plain Objects, so it can build cases 4, 5 and the default, whose
     * first value is not a Modifier.
     */
    public ComposableDispatcher2(Object first, Object second, int changed, int defaults, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }
}
