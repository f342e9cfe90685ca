/*
 * Bundles thirty zero-argument providers into one Function0 type whose constructor stores only a
 * variant number. invoke calls the matching static function and returns its result as Object. The
 * targets include serializer creators for Mention and MyProfile.Advanced, a profile reader, a
 * comparator factory, and a range of Compose, navigation, Stripe, Intercom and Ktor functions.
 * Callers must cast the result to the type the chosen target returns.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.navigationevent.compose.NavigationEventHandlerKt;

import com.bellenor.compose.nav.NavExtKt;
import com.bellenor.sdk.domain.model.mention.Mention;
import com.bellenor.sdk.domain.model.profile.MyProfile;
import com.bellenor.sdk.platform.MixpanelKt;
import com.bellenor.view.activities.MergeAccountsActivity;
import com.bellenor.view.activities.MessageTaskInviteesFlow2Activity;
import com.stripe.android.model.MobileFallbackWebviewParams;
import com.stripe.android.ui.core.elements.NameSpec;
import com.stripe.android.uicore.address.NameType;

import io.intercom.android.sdk.m5.conversation.ui.components.MessageListKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.ktor.http.MimesKt;

import kotlin.jvm.functions.Function0;

public final class SingletonProvider implements Function0 {
    // Selects which lambda body this instance runs.
    public final int variant;

    public SingletonProvider(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The variant is the only state, so two instances with the same number call the same
        // target; whether they get back the same object depends on that target.
        switch (this.variant) {
            case 0:
                return Mention.createSerializer();
            case 1:
                return MergeAccountsActivity.readCurrentProfile();
            case 2:
                return MessageComposerKt.r();
            case 3:
                return MessageComposerKt.n();
            case 4:
                return MessageComposerKt.b();
            case 5:
                return MessageListKt.p();
            case 6:
                return MessageListKt.r();
            case 7:
                return MessageTaskInviteesFlow2Activity.createTaskComparator();
            case 8:
                return MimesKt.a();
            case 9:
                return MixpanelKt.resolveMixpanel();
            case 10:
                return MobileFallbackWebviewParams.c();
            case 11:
                return MobileFallbackWebviewParams.WebviewRequirementType.a();
            case 12:
                return ModalBottomSheet_androidKt.a();
            case 13:
                // Variants 13 to 15 each call a different MyProfile.Advanced serializer function;
                // the branch order is the only link between number and serializer.
                return MyProfile.Advanced.genderSerializer();
            case 14:
                return MyProfile.Advanced.alternateEmailsSerializer();
            case 15:
                return MyProfile.Advanced.groupPushSettingsSerializer();
            case 16:
                return NameSpec.c();
            case 17:
                return NameType.a();
            case 18:
                return NavBackStackEntryImpl.c();
            case 19:
                return NavBackStackEntryImpl.b();
            case 20:
                return NavExtKt.getNavigationLoggerValue();
            case 21:
                return NavigationBarKt.j();
            case 22:
                // Variants 22 to 29 all call NavigationEventHandlerKt, each a different one of its
                // eight functions, chosen purely by position in this switch.
                return NavigationEventHandlerKt.q();
            case 23:
                return NavigationEventHandlerKt.a();
            case 24:
                return NavigationEventHandlerKt.o();
            case 25:
                return NavigationEventHandlerKt.l();
            case 26:
                return NavigationEventHandlerKt.i();
            case 27:
                return NavigationEventHandlerKt.p();
            case 28:
                return NavigationEventHandlerKt.d();
            default:
                return NavigationEventHandlerKt.g();
        }
    }
}
