/*
 * Supplies values on demand for thirty zero-argument callbacks, with the selector fixed at
 * construction choosing which static method runs on each invoke. No branch takes input, so a
 * result depends only on the selector and on the called method. Whether a fresh object or a shared
 * one comes back is decided by that method, not here, and nothing is cached between calls.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;

import coil3.network.ktor3.KtorNetworkFetcher;

import com.bellenor.compose.screens.onboarding.InputGroupNameScreenKt;
import com.bellenor.sdk.data.database.LegacyDatabaseImpl;
import com.bellenor.sdk.data.filestore.LargeTextStore;
import com.bellenor.view.activities.LaunchActivity;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.model.InstitutionResponse;
import com.stripe.android.ui.core.elements.KeyboardType;

import io.intercom.android.sdk.m5.components.IntercomPrimaryButton;
import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;
import io.intercom.android.sdk.ui.theme.IntercomColorsKt;
import io.intercom.android.sdk.ui.theme.IntercomThemeKt;
import io.intercom.android.sdk.ui.theme.IntercomTypographyKt;
import io.ktor.util.debug.IntellijIdeaDebugDetector;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonElementSerializer;

public final class ConstantSupplier
implements Function0 {
    /**
     * Not range-checked: any value outside 0 to 28 falls through to createProfileDbStore, so an
     * unexpected selector does not fail here.
     */
    public final int selector;

    public ConstantSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return InputGroupNameScreenKt.emptyUnitAction();
            }
            case 1: {
                // Every invoke calls the factory again, so a caller that needs one instance must
                // invoke once and keep the result.
                return InputGroupNameScreenKt.createNameState();
            }
            case 2: {
                return InspectionTablesKt.a();
            }
            case 3: {
                return InstitutionPickerScreenKt.a();
            }
            case 4: {
                return InstitutionPickerScreenKt.G();
            }
            case 5: {
                return InstitutionResponse.a();
            }
            case 6: {
                return IntellijIdeaDebugDetector.a();
            }
            case 7: {
                return InteractiveComponentSizeKt.b();
            }
            case 8: {
                // This is the material package's InteractiveComponentSizeKt, distinct from the
                // material3 one imported for selectors 7 and 9; the fully qualified name avoids
                // the clash of simple names.
                return androidx.compose.material.InteractiveComponentSizeKt.a();
            }
            case 9: {
                return InteractiveComponentSizeKt.a();
            }
            case 10: {
                return IntercomColorsKt.a();
            }
            case 11: {
                return IntercomPrimaryButton.a();
            }
            case 12: {
                return IntercomThemeKt.a();
            }
            case 13: {
                return IntercomTopBarKt.d();
            }
            case 14: {
                return IntercomTypographyKt.a();
            }
            case 15: {
                // Selectors 15 to 19 all reach JsonElementSerializer, each through a different
                // static method, so they are not interchangeable.
                return JsonElementSerializer.b();
            }
            case 16: {
                return JsonElementSerializer.c();
            }
            case 17: {
                return JsonElementSerializer.d();
            }
            case 18: {
                return JsonElementSerializer.e();
            }
            case 19: {
                return JsonElementSerializer.f();
            }
            case 20: {
                return KeyboardType.a();
            }
            case 21: {
                // Selectors 21 to 23 reach three different static methods of the coil Ktor network
                // fetcher.
                return KtorNetworkFetcher.f();
            }
            case 22: {
                return KtorNetworkFetcher.d();
            }
            case 23: {
                return KtorNetworkFetcher.a();
            }
            case 24: {
                // The call runs only when invoke is called, so producing the log message or
                // failure text is deferred until the callback fires.
                return LargeTextStore.clearLogMessage();
            }
            case 25: {
                return LaunchActivity.homeStartFailureMessage();
            }
            case 26: {
                return LazyLayoutItemAnimation.a();
            }
            case 27: {
                return LazyMessageListKt.k();
            }
            case 28: {
                return LazyMessageListKt.c();
            }
            default: {
                // Also reached by any selector above 28 or below 0.
                return LegacyDatabaseImpl.createProfileDbStore();
            }
        }
    }
}
