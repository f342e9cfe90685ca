/*
 * Dispatches clicks to one of three static handlers on a WeatherForecastDialog, chosen by control,
 * passing the dialog and the clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.dialogs.WeatherForecastDialog;

public final class WeatherForecastClickListener implements View.OnClickListener {
    public final int control;
    /**
     * Holding the dialog here keeps it reachable while a view keeps this listener attached.
     */
    public final WeatherForecastDialog dialog;

    public WeatherForecastClickListener(WeatherForecastDialog weatherForecastDialog, int control) {
        this.control = control;
        this.dialog = weatherForecastDialog;
    }

    @Override
    public final void onClick(View view) {
        int control = this.control;
        WeatherForecastDialog weatherForecastDialog = this.dialog;
        // Control 0 calls f, 1 calls i, and any other value calls e.
        switch (control) {
            case 0:
                WeatherForecastDialog.f(weatherForecastDialog, view);
                return;
            case 1:
                WeatherForecastDialog.i(weatherForecastDialog, view);
                return;
            default:
                WeatherForecastDialog.e(weatherForecastDialog, view);
                return;
        }
    }
}
