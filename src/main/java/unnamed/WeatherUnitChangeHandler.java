/*
 * Forwards a selected unit to a captured WeatherForecastDialog, with kind deciding whether the
 * input is a temperature unit or a speed unit.
 */
package unnamed;

import com.bellenor.model.SpeedUnit;
import com.bellenor.model.TemperatureUnit;
import com.bellenor.view.dialogs.WeatherForecastDialog;

import kotlin.jvm.functions.Function1;

public final class WeatherUnitChangeHandler
implements Function1 {
    public final int kind;
    public final WeatherForecastDialog dialog;

    public WeatherUnitChangeHandler(WeatherForecastDialog weatherForecastDialog, int n) {
        this.kind = n;
        this.dialog = weatherForecastDialog;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        WeatherForecastDialog weatherForecastDialog = this.dialog;
        // Kind 0 casts the argument to TemperatureUnit and calls onTemperatureUnitSelected; any
        // other kind casts it to SpeedUnit. Passing the other unit type throws ClassCastException.
        switch (n) {
            default: {
                return WeatherForecastDialog.onSpeedUnitSelected(weatherForecastDialog, (SpeedUnit)object);
            }
            case 0: 
        }
        return WeatherForecastDialog.onTemperatureUnitSelected(weatherForecastDialog, (TemperatureUnit)object);
    }
}
