/*
 * Implements LinkInteractionListener so a text link click can be forwarded to a static handler
 * fixed at construction. onClick passes the clicked LinkAnnotation unchanged to one of four
 * functions and returns nothing.
 */
package unnamed;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import com.bellenor.compose.screens.ComposableSingletons$GlobalNotificationSettingScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.groups.ConfirmContactPointViewKt;
import com.bellenor.compose.screens.groups.GroupInviteItemViewKt;

/** Routes a link click to one of several screens, chosen by {@code kind}. */
public final class LinkClickDispatcher implements LinkInteractionListener {
    public final int kind;

    @Override
    public final void onClick(final LinkAnnotation annotation) {
        // default is written first but only runs for kinds other than 0, 1 and 2, such as 3 or -1,
        // because case order in a Java switch does not affect matching.
        switch (kind) {
            default: {
                GroupInviteItemViewKt.ignoreLinkAnnotation(annotation);
                break;
            }
            case 2: {
                CreatePayoutAccountFlow3ScreenKt.ignoreLinkClick(annotation);
                break;
            }
            case 1: {
                ConfirmContactPointViewKt.ignoreLinkClick(annotation);
                break;
            }
            case 0: {
                ComposableSingletons$GlobalNotificationSettingScreenKt.onLinkClick(annotation);
                break;
            }
        }
    }

    public LinkClickDispatcher(final int kind) {
        this.kind = kind;
    }
}
