/*
 * Adapts many different single-argument static functions to one Function1 type, with the integer
 * given at construction picking the target. invoke casts its argument to the type the selected
 * target expects, calls it and returns its result unchanged. The only state is the selector, so an
 * instance routes every call to the same target. An argument whose type does not match the
 * selected case fails at the cast with ClassCastException before the target runs.
 */
package unnamed;

import android.view.View;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.compose.NavHostKt;

import com.bellenor.view.fragments.fundraising.campaign.NewCampaignListFragment;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupViewModel;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.paymentsheet.navigation.NavigationHandler;
import com.stripe.android.uicore.navigation.NavigationEffectsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigationCallback implements Function1 {
    // Selects which callback the argument is passed to.
    public final int caseIndex;

    /**
     * The argument type depends on the case: 0 to 5 take an AnimatedContentTransitionScope, 6 to 8
     * a PopUpToBuilder, 9 and 10 a View, and later cases take semantics receivers, states,
     * strings, lists or throwables, so the selector and the argument must be paired by the caller.
     */
    @Override
    public final Object invoke(final Object p1) {
        switch (this.caseIndex) {
            case 0 -> {
                return NavHostKt.w((AnimatedContentTransitionScope)p1);
            }
            case 1 -> {
                return NavHostKt.k((AnimatedContentTransitionScope)p1);
            }
            case 2 -> {
                return NavHostKt.p((AnimatedContentTransitionScope)p1);
            }
            case 3 -> {
                return NavHostKt.a((AnimatedContentTransitionScope)p1);
            }
            case 4 -> {
                return NavHostKt.B((AnimatedContentTransitionScope)p1);
            }
            case 5 -> {
                return NavHostKt.o((AnimatedContentTransitionScope)p1);
            }
            case 6 -> {
                // Cases 6 to 8 each receive a PopUpToBuilder and differ only in which
                // NavOptionsBuilder function they call.
                return NavOptionsBuilder.c((PopUpToBuilder)p1);
            }
            case 7 -> {
                return NavOptionsBuilder.b((PopUpToBuilder)p1);
            }
            case 8 -> {
                return NavOptionsBuilder.a((PopUpToBuilder)p1);
            }
            case 9 -> {
                // Cases 9 and 10 both take a View; the cast throws if the argument is any other
                // type.
                return Navigation.a((View)p1);
            }
            case 10 -> {
                return Navigation.b((View)p1);
            }
            case 11 -> {
                return NavigationDrawerKt.u((SemanticsPropertyReceiver)p1);
            }
            case 12 -> {
                return NavigationDrawerKt.b((DrawerValue)p1);
            }
            case 13 -> {
                // A null argument passes the Boolean cast without error, since casting null to a
                // reference type always succeeds.
                return NavigationEffectsKt.a((Boolean)p1);
            }
            case 14 -> {
                // The List casts use the raw type, so element types are not checked here and a
                // mismatch would only surface inside the target.
                return NavigationHandler.b((List)p1);
            }
            case 15 -> {
                return NavigationHandler.a((List)p1);
            }
            case 16 -> {
                // Case 16 is the one case that receives a NavOptionsBuilder itself rather than a
                // PopUpToBuilder.
                return Navigator.a((NavOptionsBuilder)p1);
            }
            case 17 -> {
                return NetworkingLinkLoginWarmupScreenKt.j((SemanticsPropertyReceiver)p1);
            }
            case 18 -> {
                return NetworkingLinkLoginWarmupScreenKt.f((SemanticsPropertyReceiver)p1);
            }
            case 19 -> {
                return NetworkingLinkLoginWarmupScreenKt.o((SemanticsPropertyReceiver)p1);
            }
            case 20 -> {
                // Cases 20, 27 and 28 each take a Throwable, while 21 to 23 take a String, so one
                // instance per case is needed even where the target class repeats.
                return NetworkingLinkSignupScreenKt.l((Throwable)p1);
            }
            case 21 -> {
                return NetworkingLinkSignupScreenKt.g((String)p1);
            }
            case 22 -> {
                return NetworkingLinkSignupScreenKt.f((String)p1);
            }
            case 23 -> {
                return NetworkingLinkSignupScreenKt.i((String)p1);
            }
            case 24 -> {
                return NetworkingLinkSignupScreenKt.d((SemanticsPropertyReceiver)p1);
            }
            case 25 -> {
                // Cases 25 and 26 take a NetworkingLinkSignupState and pass it to two different
                // view-model functions.
                return NetworkingLinkSignupViewModel.a((NetworkingLinkSignupState)p1);
            }
            case 26 -> {
                return NetworkingLinkSignupViewModel.e((NetworkingLinkSignupState)p1);
            }
            case 27 -> {
                return NetworkingLinkVerificationScreenKt.l((Throwable)p1);
            }
            case 28 -> {
                return NetworkingSaveToLinkVerificationScreenKt.o((Throwable)p1);
            }
            // Every selector outside 0 to 28, including negatives, lands here and expects a Unit
            // argument; for example new NavigationCallback(40) invoked with a String throws
            // ClassCastException.
            default -> {
                return NewCampaignListFragment.invokeDeleteSuccess((Unit)p1);
            }
        }
    }


    /**
     * Only the selector is stored; each invocation takes all of its input from the argument.
     */
    public NavigationCallback(int i) {
        this.caseIndex = i;
    }
}
