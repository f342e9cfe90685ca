/*
 * Holds a String and a flags int and renders one of twelve composables that share the shape
 * (String, int, Composer, int), so a caller can pass Compose a content lambda over a single
 * string. One target is the app's list item text; the other eleven come from Stripe payment sheet,
 * financial connections and Link screens. invoke casts its arguments to Composer and Integer and
 * appends them after the captured pair.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.item.BaseListItemKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.paymentsheet.ui.CommonTextFieldKt;
import com.stripe.android.paymentsheet.ui.WalletsDividerKt;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenIconsKt;

import kotlin.jvm.functions.Function2;

public final class StringComposableLambda2 implements Function2 {
    public final int classId;
    /**
     * Forwarded as the second argument to the target, separate from the change int Compose
     * supplies at invoke time.
     */
    public final int changedFlags;
    public final String text;

    public StringComposableLambda2(String text, int changedFlags, int classId) {
        this.classId = classId;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Ids 1 to 10 map to Stripe targets: CommonTextFieldKt, ManageScreenIconsKt, the warmup
        // screen, two signup screen methods, four consent screen methods and the wallet screen.
        switch (this.classId) {
            case 0:
                return BaseListItemKt.baseListItemTextContent(this.text, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return CommonTextFieldKt.d(this.text, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return ManageScreenIconsKt.b(this.text, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return NetworkingLinkLoginWarmupScreenKt.c(this.text, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return NetworkingLinkSignupScreenKt.p(this.text, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return NetworkingLinkSignupScreenKt.A(this.text, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return OAuthConsentScreenKt.c(this.text, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return OAuthConsentScreenKt.w(this.text, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return OAuthConsentScreenKt.u(this.text, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                return OAuthConsentScreenKt.f(this.text, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                return WalletScreenKt.h(this.text, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            // Reached by id 11 and by any id outside 0 to 10.
            default:
                return WalletsDividerKt.a(this.text, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
