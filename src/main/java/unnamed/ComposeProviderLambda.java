/*
 * Zero-argument factory that maps an index to one of thirty no-argument static calls and returns
 * their result unchanged. The instance holds only that index, so each invoke calls its target
 * again and nothing is cached here.
 */
package unnamed;

import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.compose.LocalFullyDrawnReporterOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import coil3.compose.LocalAsyncImageModelEqualityDelegateKt;
import coil3.compose.LocalAsyncImagePreviewHandlerKt;

import com.bellenor.compose.components.MainTabContentViewKt;
import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.onboarding.LoginScreenKt;
import com.bellenor.view.ktx.MainActivityForegroundTracker;
import com.stripe.android.link.ui.LinkNavHostKt;
import com.stripe.android.link.ui.image.LocalStripeImageLoaderKt;
import com.stripe.android.link.ui.inline.LinkInlineSignupFieldsKt;
import com.stripe.android.link.ui.inline.LinkInlineSignupKt;
import com.stripe.android.link.ui.inline.LinkOptionalInlineSignupKt;
import com.stripe.android.link.ui.wallet.LinkInline2FASectionKt;

import kotlin.jvm.functions.Function0;

public final class ComposeProviderLambda implements Function0 {

    /**
     * Fixed in the constructor, so one instance always calls the same function.
     */
    public final int caseIndex;

    public ComposeProviderLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        // Cases run alphabetically by owning class, so inserting a target in the middle shifts
        // every later index and an instance built with a given number would then reach a different
        // function.
        switch (this.caseIndex) {
            // Indexes 0 to 5 call static functions of the Stripe Link inline-signup, two-factor
            // and navigation files; 0 and 1 share one file.
            case 0:
                return LinkInline2FASectionKt.k();
            case 1:
                return LinkInline2FASectionKt.f();
            case 2:
                return LinkInlineSignupFieldsKt.c();
            case 3:
                return LinkInlineSignupKt.k();
            case 4:
                return LinkNavHostKt.b();
            case 5:
                return LinkOptionalInlineSignupKt.j();
            // Indexes 6 to 16 call the composition-local holders of Activity, Coil, Lifecycle,
            // navigation-event, retained-values, saved-state, Stripe image-loader and ViewModel
            // libraries.
            case 6:
                return LocalActivityResultRegistryOwner.a();
            case 7:
                return LocalAsyncImageModelEqualityDelegateKt.a();
            case 8:
                return LocalAsyncImagePreviewHandlerKt.a();
            case 9:
                return LocalFullyDrawnReporterOwner.a();
            case 10:
                return LocalLifecycleOwnerKt.a();
            case 11:
                return LocalNavigationEventDispatcherOwner.a();
            case 12:
                return LocalOnBackPressedDispatcherOwner.a();
            case 13:
                return LocalRetainedValuesStoreKt.b();
            case 14:
                return LocalSavedStateRegistryOwnerKt.a();
            case 15:
                return LocalStripeImageLoaderKt.a();
            case 16:
                return LocalViewModelStoreOwner.a();
            // 17 to 20 reach the four LoginScreenKt creators in email, password, phone, code
            // order.
            case 17:
                return LoginScreenKt.createEmailState();
            case 18:
                return LoginScreenKt.createPasswordState();
            case 19:
                return LoginScreenKt.createPhoneState();
            case 20:
                return LoginScreenKt.createCodeState();
            // 21 and 22 both go to MainActivityForegroundTracker, and 23 to MainTabContentViewKt.
            case 21:
                return MainActivityForegroundTracker.createForegroundState();
            case 22:
                return MainActivityForegroundTracker.createResumedActivities();
            case 23:
                return MainTabContentViewKt.createSelectedTabState();
            // 24 to 28 reach the five ManageMemberFieldsScreenKt creators.
            case 24:
                return ManageMemberFieldsScreenKt.createFieldNameState();
            case 25:
                return ManageMemberFieldsScreenKt.createFieldTypeState();
            case 26:
                return ManageMemberFieldsScreenKt.createFieldOptionsState();
            case 27:
                return ManageMemberFieldsScreenKt.createRequiredState();
            case 28:
                return ManageMemberFieldsScreenKt.createDialogState();
            // Catches 29 and any out-of-range index, including negative ones, so an unexpected
            // number still returns a value here rather than throwing.
            default:
                return ManagedRetainedValuesStoreKt.a();
        }
    }
}
