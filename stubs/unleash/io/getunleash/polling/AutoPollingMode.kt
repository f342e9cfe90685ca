// Stand-in for the Unleash proxy client (unleash-android-proxy-sdk): fetch the toggles now and then every
// pollRateInMs milliseconds (0: only once), telling the listeners how each fetch went.
package io.getunleash.polling

class AutoPollingMode(
    val pollRateInMs: Long,
    val updatedListener: TogglesUpdatedListener? = null,
    val erroredListener: TogglesErroredListener? = null,
    val checkedListener: TogglesCheckedListener? = null,
)

fun interface TogglesUpdatedListener {
    fun onTogglesUpdated()
}

fun interface TogglesErroredListener {
    fun onError(e: Exception)
}

fun interface TogglesCheckedListener {
    fun onTogglesChecked()
}
