// Stand-in for the Unleash Android SDK (io.getunleash:unleash-android): what a started client tells its listeners:
// ready after the first fetch of toggles, state changed when a fetch brings other toggles.
package io.getunleash.android.events

interface UnleashListener

interface UnleashReadyListener : UnleashListener {
    fun onReady()
}

interface UnleashStateListener : UnleashListener {
    fun onStateChanged()
}
