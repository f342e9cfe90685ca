/*
 * Turns one of thirteen argument-free static calls into a Function0 selected by kind, so a single
 * class can back several lambdas that capture nothing. Each invoke calls the chosen function again
 * and returns its result. Nothing is cached here, so any sharing of the returned object comes from
 * the callee.
 */
package unnamed;

import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.window.area.WindowAreaController;
import androidx.window.layout.WindowInfoTracker;

import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.compose.screens.ViewSubgroupsScreenKt;
import com.bellenor.model.persist.WeatherForecastPreference;
import com.bellenor.utils.WeatherUtil;
import com.bellenor.vm.WeatherViewModel;
import com.stripe.android.financialconnections.model.VisualUpdate;

import kotlin.jvm.functions.Function0;

public final class SingletonSupplier implements Function0 {
    // Selects which supplier this lambda forwards to.
    public final int kind;

    /**
     * Only kind is stored; values 0–11 select a named branch, and 12 or more reach the default.
     */
    public SingletonSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            // Kinds 0–3 come from the payout account and subgroups screens, 4 from the financial
            // connections model, 5–7 from weather classes, and 8 onward from Compose and window
            // library classes.
            case 0:
                result = ViewPayoutAccountScreenKt.noOpDismiss();
                return result;
            case 1:
                result = ViewPayoutAccountScreenKt.noOpClick();
                return result;
            case 2:
                result = ViewSubgroupsScreenKt.noOp();
                return result;
            case 3:
                result = ViewSubgroupsScreenKt.noOpCallback();
                return result;
            case 4:
                result = VisualUpdate.c();
                return result;
            case 5:
                result = WeatherForecastPreference.createDefaultSpeedUnits();
                return result;
            case 6:
                result = WeatherUtil.getDefaultIconKeys();
                return result;
            case 7:
                result = WeatherViewModel.lazyWeatherForecastEnabled();
                return result;
            case 8:
                result = WideNavigationRailKt.f();
                return result;
            case 9:
                result = WideNavigationRailKt.b();
                return result;
            case 10:
                result = WideNavigationRail_androidKt.c();
                return result;
            case 11:
                result = WindowAreaController.a();
                return result;
            default:
                // Reached for kind 12 and any larger value.
                result = WindowInfoTracker.Companion.a();
                return result;
        }
    }
}
