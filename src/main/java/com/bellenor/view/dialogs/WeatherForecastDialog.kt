/*
 * Bottom sheet that shows a weather icon and lets the user pick temperature and wind-speed units
 * from drop-down lists anchored to their rows. A chosen unit is written straight to
 * WeatherForecastPreference and shown as that row's summary. The units read at creation are kept
 * as backups. On dismissal the listener gets one flag per unit saying whether the current value
 * differs from its backup.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bellenor.model.SpeedUnit
import com.bellenor.model.TemperatureUnit
import com.bellenor.model.persist.WeatherForecastPreference
import com.bellenor.sdk.domain.model.Weather
import com.bellenor.bellenor.databinding.WeatherForecastDialogBinding
import com.bellenor.utils.WeatherUtil
import com.bellenor.utils.dp
import com.bellenor.view.popup.ListPopupMenu
import java.util.Objects

class WeatherForecastDialog(
    context: Context,
    private val weather: Weather,
    private val onUnitsChangedListener: (temperatureChanged: Boolean, windSpeedChanged: Boolean) -> Unit,
) : BottomSheetDialog(context) {
    private val binding = WeatherForecastDialogBinding.inflate(layoutInflater)
    private var temperatureUnit = WeatherForecastPreference.temperatureUnit
    private var windUnit = WeatherForecastPreference.speedUnit
    /**
     * The backups are never updated after creation. Picking a new unit and then switching back
     * therefore reports no change on dismiss.
     */
    private var temperatureUnitBackup = temperatureUnit
    private var windUnitBackup = windUnit

    init {
        setContentView(binding.root)
        setOnDismissListener {
            // Compared by identity, which matches equality for the enum entries offered in the
            // menus.
            val temperatureChanged = temperatureUnit !== temperatureUnitBackup
            val windSpeedChanged = windUnit !== windUnitBackup
            onUnitsChangedListener(temperatureChanged, windSpeedChanged)
        }

        binding.close.setOnClickListener { dismiss() }
        binding.windUnit.setSummary(windUnit.toSimpleString())
        binding.windUnit.setOnClickListener { onWindClick() }
        binding.temperatureUnit.setOnClickListener { onTemperatureClick() }
        binding.temperatureUnit.setSummary(temperatureUnit.toString())
        binding.iconWeather.setImageDrawable(WeatherUtil.getWeatherIconSymbolCode(weather.weatherSymbolCode, !weather.isLight))
    }

    private fun onTemperatureClick() {
        val popupMenu =
            ListPopupMenu(
                Objects.requireNonNull(context),
                temperatureUnit,
                TemperatureUnit.entries,
            ) { unit -> onTemperatureUnitSelected(unit) }
        show(popupMenu, binding.temperatureUnit, TemperatureUnit.entries.size)
    }

    private fun onTemperatureUnitSelected(temperatureUnit: TemperatureUnit) {
        // Reselecting the current unit does nothing, so the preference is not rewritten.
        if (this.temperatureUnit !== temperatureUnit) {
            WeatherForecastPreference.temperatureUnit = temperatureUnit
            this.temperatureUnit = temperatureUnit
            binding.temperatureUnit.setSummary(temperatureUnit.toString())
        }
    }

    private fun onWindClick() {
        val popupMenu =
            ListPopupMenu(
                Objects.requireNonNull(context),
                windUnit,
                SpeedUnit.entries,
            ) { unit -> onWindUnitSelected(unit) }
        show(popupMenu, binding.windUnit, SpeedUnit.entries.size)
    }

    private fun onWindUnitSelected(speedUnit: SpeedUnit) {
        if (windUnit !== speedUnit) {
            WeatherForecastPreference.speedUnit = speedUnit
            windUnit = speedUnit
            binding.windUnit.setSummary(speedUnit.toSimpleString())
        }
    }

    /**
     * Computes the vertical offset passed to showAsDropDown, despite the variable's name x. It
     * starts at minus the anchor height, moves up 30dp per item and another 32dp, then back down
     * 8dp. An anchor 48dp tall with 3 units gives −(48+90+32)+8 = −162dp, opening the list upward
     * over the anchor, aligned to its end edge.
     */
    private fun show(popupMenu: PopupWindow, anchor: View, items: Int) {
        var x = -anchor.height
        x -= 30.dp() * items
        x -= 32.dp()
        popupMenu.showAsDropDown(anchor, 0, x + 8.dp(), Gravity.END)
    }
}
