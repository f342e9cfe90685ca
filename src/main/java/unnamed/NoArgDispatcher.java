/*
 * Supplies a value or default callback that takes no arguments. The mode, set once at
 * construction, selects one of 30 static calls from app screens and libraries, and invoke returns
 * whatever that call returns. Modes 0 to 28 each have a case. Any other value, negative or above
 * 28, falls to the default, which returns AdConsentRepositoryImpl.defaultConsentState.
 */
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResultRegistry;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;

import com.bellenor.compose.components.dialog.ActionDialogKt;
import com.bellenor.compose.screens.ActivitiesScreenKt;
import com.bellenor.compose.screens.onboarding.AcceptTermsScreenKt;
import com.bellenor.sdk.data.repository.AdConsentRepositoryImpl;
import com.bellenor.view.activities.AbstractBellenorActivity;
import com.stripe.android.connect.webview.serialization.AccountOnboardingPropsJs;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.model.AccountHolder;

import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage;

import kotlin.jvm.functions.Function0;

public final class NoArgDispatcher implements Function0 {

    /**
     * The only stored state, so every provider here takes no input, and two instances with the
     * same mode make the same call.
     */
    public final int mode;

    /**
     * Mode is not validated, so a mistyped value such as 29 still succeeds and quietly returns the
     * ad-consent default.
     */
    public NoArgDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                return AdConsentRepositoryImpl.defaultConsentState();
            }
            case 28: {
                return ActivityResultRegistryKt.c();
            }
            case 27: {
                return ActivityResultRegistry.a();
            }
            case 26: {
                // Consecutive modes are grouped by source: 20 to 26 call ActivitiesScreenKt, 16 to
                // 19 ActionDialogKt, 11 to 15 AccountPickerScreenKt and 3 to 5
                // AcceptTermsScreenKt. Each mode is matched exactly, so the grouping has no effect
                // on behaviour.
                return ActivitiesScreenKt.onSettingsDefault();
            }
            case 25: {
                return ActivitiesScreenKt.onLoadMoreDefault();
            }
            case 24: {
                return ActivitiesScreenKt.onSearchDefault();
            }
            case 23: {
                return ActivitiesScreenKt.onOpenCalendarDefault();
            }
            case 22: {
                return ActivitiesScreenKt.onFilterDefault();
            }
            case 21: {
                return ActivitiesScreenKt.onRefreshDefault();
            }
            case 20: {
                return ActivitiesScreenKt.onCreateActivityDefault();
            }
            case 19: {
                return ActionDialogKt.onNeutralDefault();
            }
            case 18: {
                return ActionDialogKt.onDismissDefault();
            }
            case 17: {
                return ActionDialogKt.onCancelDefault();
            }
            case 16: {
                return ActionDialogKt.onConfirmDefault();
            }
            case 15: {
                return AccountPickerScreenKt.p();
            }
            case 14: {
                return AccountPickerScreenKt.r();
            }
            case 13: {
                return AccountPickerScreenKt.b();
            }
            case 12: {
                return AccountPickerScreenKt.o();
            }
            case 11: {
                return AccountPickerScreenKt.q();
            }
            case 10: {
                return AccountOnboardingPropsJs.RequirementsJs.b();
            }
            case 9: {
                return AccountOnboardingPropsJs.RequirementsJs.a();
            }
            case 8: {
                return AccountHolder.Type.a();
            }
            case 7: {
                return AccountHolder.c();
            }
            case 6: {
                return AccessibilityServiceStateProvider_androidKt.d();
            }
            case 5: {
                return AcceptTermsScreenKt.onOpenPrivacyDefault();
            }
            case 4: {
                return AcceptTermsScreenKt.onOpenTermsDefault();
            }
            case 3: {
                return AcceptTermsScreenKt.onAcceptTermsDefault();
            }
            case 2: {
                return AcceptAllCookiesStorage.b();
            }
            case 1: {
                return AbstractBellenorActivity.noOpHomeAction();
            }
            // Empty case 0 leaves the switch, so noOpBackAction is the only call reached after it;
            // mode 1 returns noOpHomeAction instead.
            case 0: 
        }
        return AbstractBellenorActivity.noOpBackAction();
    }
}
