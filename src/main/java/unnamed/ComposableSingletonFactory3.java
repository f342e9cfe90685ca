/*
 * Routes a three-argument call from Compose to one of many static composable helpers, picked by an
 * id that is fixed when the instance is built. invoke casts its first argument to the type that
 * helper expects, which is a RowScope, LazyItemScope, AnnotatedString, ImageBitmap,
 * ContextMenuColors, NavBackStackEntry or Function2. It casts the second argument to Composer and
 * unboxes the third from Integer. Ids 0 to 28 each have their own case, and any other id goes to
 * the default. A given instance therefore reaches the same helper on every call. Nothing is
 * cached, so each call runs the helper again.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.ComposableSingletons$CoreTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NavBackStackEntry;

import com.bellenor.compose.components.ComposableSingletons$CollapsableTopBarKt;
import com.bellenor.compose.screens.ComposableSingletons$CreateChatStep1ScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$CreatePayoutAccountFlow1ScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$CreateSubgroupPickAdminScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$DeleteGroupConfirmationScreenKt;
import com.bellenor.compose.screens.groups.ComposableSingletons$ConfirmContactPointViewKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$CreateAccountStep1ScreenKt;
import com.stripe.android.financialconnections.features.consent.ui.ComposableSingletons$ConsentLogoHeaderKt;
import com.stripe.android.financialconnections.navigation.ComposableSingletons$DestinationKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletonFactory3 implements kotlin.jvm.functions.Function3 {
    /**
     * Set once in the constructor and never range-checked, so a negative id or one above 28 lands
     * in the default case without any error.
     */
    public final int id;

    public ComposableSingletonFactory3(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A first argument of the wrong type throws ClassCastException at its cast. A null third
        // argument throws NullPointerException at intValue, but a null first argument passes its
        // cast and reaches the helper.
        switch (this.id) {
            case 0:
                // Example: new ComposableSingletonFactory3(0).invoke(rowScope, composer, 0) casts
                // rowScope to RowScope and returns whatever CollapsableTopBarKt.e returns.
                return ComposableSingletons$CollapsableTopBarKt.e((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ComposableSingletons$ConfirmContactPointViewKt.a((AnnotatedString) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ComposableSingletons$ConsentLogoHeaderKt.a((ImageBitmap) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ComposableSingletons$ContextMenuUiKt.a((ContextMenuColors) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                // Case 4 is the only case that reorders its arguments. The Function2 arrives first
                // but is passed last, after the Composer and the unboxed int, because that is this
                // helper's parameter order.
                return ComposableSingletons$CoreTextFieldKt.a((Composer) obj2, ((Integer) obj3).intValue(), (Function2) obj);
            case 5:
                return ComposableSingletons$CreateAccountStep1ScreenKt.f((AnnotatedString) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                // Ids 6 to 10 all reach CreateChatStep1ScreenKt with a LazyItemScope, through g,
                // d, a, c and f in that order. The id order does not follow the helper names, so
                // renumbering a case changes what existing instances render.
                return ComposableSingletons$CreateChatStep1ScreenKt.g((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$CreateChatStep1ScreenKt.d((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$CreateChatStep1ScreenKt.a((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$CreateChatStep1ScreenKt.c((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return ComposableSingletons$CreateChatStep1ScreenKt.f((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return ComposableSingletons$CreatePayoutAccountFlow1ScreenKt.e((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return ComposableSingletons$CreatePayoutAccountFlow1ScreenKt.a((AnnotatedString) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                return ComposableSingletons$CreatePayoutAccountFlow2ScreenKt.b((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                return ComposableSingletons$CreatePayoutAccountFlow3ScreenKt.b((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return ComposableSingletons$CreatePayoutAccountFlow3ScreenKt.a((AnnotatedString) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                return ComposableSingletons$CreateSubgroupPickAdminScreenKt.b((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                return ComposableSingletons$DeleteGroupConfirmationScreenKt.e((AnnotatedString) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                // Ids 18 to 28 and the default all take a NavBackStackEntry and call
                // DestinationKt, each through a different helper.
                return ComposableSingletons$DestinationKt.s((NavBackStackEntry) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                return ComposableSingletons$DestinationKt.b((NavBackStackEntry) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                return ComposableSingletons$DestinationKt.f((NavBackStackEntry) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21:
                return ComposableSingletons$DestinationKt.p((NavBackStackEntry) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 22:
                return ComposableSingletons$DestinationKt.d((NavBackStackEntry) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 23:
                return ComposableSingletons$DestinationKt.e((NavBackStackEntry) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 24:
                return ComposableSingletons$DestinationKt.t((NavBackStackEntry) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 25:
                return ComposableSingletons$DestinationKt.l((NavBackStackEntry) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 26:
                return ComposableSingletons$DestinationKt.h((NavBackStackEntry) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 27:
                return ComposableSingletons$DestinationKt.m((NavBackStackEntry) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 28:
                return ComposableSingletons$DestinationKt.j((NavBackStackEntry) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Id 29 and every id not listed above end here. An unknown id passed a
                // non-NavBackStackEntry first argument therefore fails with ClassCastException
                // instead of reaching a screen helper.
                return ComposableSingletons$DestinationKt.o((NavBackStackEntry) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
