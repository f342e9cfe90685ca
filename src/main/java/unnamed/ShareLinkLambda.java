/*
 * Binds a Context and a link string into a Function0 that passes both to one of ten helpers chosen
 * by mode when invoked. The two constructors take the same pair in either order and fill the same
 * fields, so the result does not depend on which one is used. Cases 0 to 3 call the recommend
 * screen's share helpers and 5 to 8 the group link screen's helpers. Case 4 goes to
 * PlacesClientProxy.Companion.a and the default goes to VideoFileBlockKt.b.
 */
package unnamed;

import android.content.Context;

import com.bellenor.compose.screens.ComposableSingletons$RecommendScreenKt;
import com.bellenor.compose.screens.ShareGroupLinkScreenKt;
import com.stripe.android.ui.core.elements.autocomplete.PlacesClientProxy;

import io.intercom.android.sdk.survey.block.VideoFileBlockKt;

import kotlin.jvm.functions.Function0;

public final class ShareLinkLambda implements Function0 {
    public final Context context;
    public final String link;
    public final int mode;

    public ShareLinkLambda(Context context, String link, int mode) {
        this.mode = mode;
        this.context = context;
        this.link = link;
    }

    public ShareLinkLambda(String link, Context context, int mode) {
        this.mode = mode;
        this.link = link;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch receives the same two captured values; only the helper that gets them
        // changes.
        switch (this.mode) {
            case 0:
                String facebookLink = this.link;
                return ComposableSingletons$RecommendScreenKt.shareWithFacebook(this.context, facebookLink);
            case 1:
                return ComposableSingletons$RecommendScreenKt.sendSmsShare(this.context, this.link);
            case 2:
                String whatsAppLink = this.link;
                return ComposableSingletons$RecommendScreenKt.shareWithWhatsApp(this.context, whatsAppLink);
            case 3:
                String messengerLink = this.link;
                return ComposableSingletons$RecommendScreenKt.shareWithMessenger(this.context, messengerLink);
            case 4:
                return PlacesClientProxy.Companion.a(this.context, this.link);
            case 5:
                return ShareGroupLinkScreenKt.copyGroupLink(this.context, this.link);
            case 6:
                return ShareGroupLinkScreenKt.openInBrowser(this.context, this.link);
            case 7:
                return ShareGroupLinkScreenKt.sendSms(this.context, this.link);
            case 8:
                return ShareGroupLinkScreenKt.sendMail(this.context, this.link);
            // Any mode outside 0 to 8 lands here and passes the context and link to
            // VideoFileBlockKt.b.
            default:
                String videoLink = this.link;
                return VideoFileBlockKt.b(this.context, videoLink);
        }
    }
}
