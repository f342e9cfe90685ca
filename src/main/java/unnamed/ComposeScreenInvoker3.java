/*
 * Holds up to six screen arguments, one Function0 callback and two flag ints, and replays them
 * into one of ten functions when called with a Composer and a changed value. The constructors
 * differ in the static types they accept and in the slot where each argument lands. invoke then
 * casts each slot back to the type the chosen function needs. The callback's position in the
 * forwarded argument list changes from case to case. A mismatch between kind and the stored types
 * shows up only as a ClassCastException when invoke runs.
 */
package unnamed;

import android.os.Parcelable;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.components.MainTabTopBarKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.CreatePayoutAccountFlow1ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.EditProfileScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowStartScreenKt;
import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToLoginScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToRegisterScreenKt;
import com.bellenor.model.OnBoardingEntrance;
import com.bellenor.sdk.domain.model.Avatar;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.domain.model.payout.PayoutCountry;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupLookupViewModel;
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel;
import com.bellenor.sdk.ui.viewmodel.payout.PayoutCountriesViewModel;
import com.bellenor.vm.EditProfileViewModel;
import com.bellenor.vm.OnboardingViewModel;
import com.bellenor.vm.TfaViewModel;

import io.intercom.android.sdk.m5.conversation.ui.components.row.BottomMetadata;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ClickableMessageRowKt;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.ui.component.PermissionDeniedDialogKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class ComposeScreenInvoker3 implements Function2 {
    // Selects which composable the call is forwarded to
    public final int kind;
    /**
     * The slot names say nothing about argument order. In the kind 6 constructor, second holds the
     * Modifier while first holds the first String, and the kind 0 call also reads second as a
     * Modifier.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * callback is declared Function0, so it is forwarded without a cast. Its position varies: it
     * is the second argument for kind 4, the fourth for kinds 3 and 7, and the seventh for kinds
     * 5, 8 and the default.
     */
    public final Function0 callback;
    public final Object sixth;
    /**
     * Both flag ints are passed through unchanged on every call, after all screen arguments and
     * before the Composer. Only changedValue varies between calls.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Fixes kind at 4. The view model goes in first, and the five remaining Function0 values fill
     * second through sixth in order, matching the edit profile call.
     */
    public ComposeScreenInvoker3(EditProfileViewModel viewModel, Function0 callback, Function0 second, Function0 third, Function0 fourth, Function0 fifth, Function0 sixth, int changedFlags, int defaultFlags) {
        this.kind = 4;
        this.first = viewModel;
        this.callback = callback;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes kind at 1. The route goes in first and the view model in second, and the kind 1 branch
     * reads each back with the same type.
     */
    public ComposeScreenInvoker3(BellenorRoute.CreateAccountStep1 route, OnboardingViewModel viewModel, String third, Function4 fourth, Function0 callback, Function2 fifth, Function0 sixth, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.first = route;
        this.second = viewModel;
        this.third = third;
        this.fourth = fourth;
        this.callback = callback;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes kind explicitly, so the caller must pair it with values whose runtime types match the
     * branch it names. Here second must be a Parcelable at compile time, and callback is the last
     * value argument.
     */
    public ComposeScreenInvoker3(Object first, Parcelable second, String third, Object fourth, Object fifth, Object sixth, Function0 callback, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Accepts sixth as any kotlin Function. The branch that reads it then narrows the type, for
     * example to Function5 for kind 0 or to Function1 for kind 8.
     */
    public ComposeScreenInvoker3(Object first, Object second, Object third, Object fourth, Object fifth, Function0 callback, Function sixth, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.callback = callback;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes first as a String, the type that kinds 2, 3, 5 and 7 read from first. callback comes
     * ahead of fourth in this parameter list.
     */
    public ComposeScreenInvoker3(String first, Object second, Object third, Function0 callback, Function0 fourth, Function1 fifth, Function0 sixth, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes kind at 6 and stores the Modifier in second, even though it is the first parameter.
     * This is needed because the kind 6 branch passes second ahead of first.
     */
    public ComposeScreenInvoker3(Modifier modifier, String first, String third, String fourth, Integer fifth, Function0 callback, Function0 sixth, int changedFlags, int defaultFlags) {
        this.kind = 6;
        this.second = modifier;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.callback = callback;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // changed comes boxed. A null throws NullPointerException on unboxing, and a value that is
        // not an Integer throws ClassCastException, both before a branch is chosen.
        int changedValue = ((Integer)changed).intValue();
        // The fields are read into locals once, and each branch applies its own casts to the same
        // six values.
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Any kind outside 0 to 8 falls to the default branch. An unexpected value therefore ends
        // up in the register verification call, which fails on its first cast if first holds
        // something other than a TfaViewModel.
        switch(this.kind) {
            case 0: {
                return ClickableMessageRowKt.c(((Part)first), ((Modifier)second), ((BottomMetadata)third), ((androidx.compose.ui.Alignment.Horizontal)fourth), ((PaddingValues)fifth), this.callback, ((Function5)sixth), this.changedFlags, this.defaultFlags, ((Composer)composer), changedValue);
            }
            case 1: {
                return CreateAccountStep1ScreenKt.RenderCreateAccountStep1Screen(((BellenorRoute.CreateAccountStep1)first), ((OnboardingViewModel)second), ((String)third), ((Function4)fourth), this.callback, ((Function2)fifth), ((Function0)sixth), this.changedFlags, this.defaultFlags, ((Composer)composer), changedValue);
            }
            case 2: {
                return CreatePayoutAccountFlow1ScreenKt.recomposeScreen(((String)first), ((PayoutCountry)second), ((EditingPayoutAccountViewModel)third), ((PayoutCountriesViewModel)fourth), ((Function1)fifth), this.callback, ((Function0)sixth), this.changedFlags, this.defaultFlags, ((Composer)composer), changedValue);
            }
            case 3: {
                return CreatePayoutAccountFlow3ScreenKt.recomposeCreatePayoutAccount(((String)first), ((EditingPayoutAccountViewModel)second), ((Function1)third), this.callback, ((Function0)fourth), ((Function1)fifth), ((Function0)sixth), this.changedFlags, this.defaultFlags, ((Composer)composer), changedValue);
            }
            case 4: {
                return EditProfileScreenKt.recomposeEditProfileScreen(((EditProfileViewModel)first), this.callback, ((Function0)second), ((Function0)third), ((Function0)fourth), ((Function0)fifth), ((Function0)sixth), this.changedFlags, this.defaultFlags, ((Composer)composer), changedValue);
            }
            case 5: {
                return MainTabTopBarKt.invokeMainTabTopBar(((String)first), ((Avatar)second), ((String)third), ((Function3)fourth), ((TopAppBarColors)fifth), ((TopAppBarScrollBehavior)sixth), this.callback, this.changedFlags, this.defaultFlags, ((Composer)composer), changedValue);
            }
            case 6: {
                return PermissionDeniedDialogKt.a(((Modifier)second), ((String)first), ((String)third), ((String)fourth), ((Integer)fifth), this.callback, ((Function0)sixth), this.changedFlags, this.defaultFlags, ((Composer)composer), changedValue);
            }
            case 7: {
                return SignupGroupFlowStartScreenKt.invokeStartScreen(((String)first), ((String)second), ((SignupGroupLookupViewModel)third), this.callback, ((Function0)fourth), ((Function1)fifth), ((Function0)sixth), this.changedFlags, this.defaultFlags, ((Composer)composer), changedValue);
            }
            case 8: {
                // Kind 8 and the default differ only in fifth: kind 8 reads it as a Function1, and
                // the default reads it as an OnBoardingEntrance. Both read sixth as a Function1
                // and pass callback last.
                return VerifyTfaToLoginScreenKt.renderVerifyTfaToLoginScreen(((TfaViewModel)first), ((UserIdentifier)second), ((String)third), ((String)fourth), ((Function1)fifth), ((Function1)sixth), this.callback, this.changedFlags, this.defaultFlags, ((Composer)composer), changedValue);
            }
            default: {
                return VerifyTfaToRegisterScreenKt.renderVerifyTfaToRegisterScreen(((TfaViewModel)first), ((UserIdentifier)second), ((String)third), ((String)fourth), ((OnBoardingEntrance)fifth), ((Function1)sixth), this.callback, this.changedFlags, this.defaultFlags, ((Composer)composer), changedValue);
            }
        }
    }
}
