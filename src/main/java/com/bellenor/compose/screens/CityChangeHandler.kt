/*
 * Copies every new city string into eCity and resets eCityError to null, so the old error goes
 * away on the next edit.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState

private class CityChangeHandler(
    private val eCity: MutableState<String>,
    private val eCityError: MutableState<String?>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        eCity.value = it
        eCityError.value = null
    }
}
