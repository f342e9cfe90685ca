// Stand-in for the Intercom support chat behind IntercomHelper.Client: a service that is not rebuilt and whose SDK refuses
// the placeholder keys, so it never makes its instance. The start command and the tests' app (StartApp, ScreenDriver)
// assign this client to IntercomHelper.client: it logs the events, and its log-in, log-out and help center reach no
// service (the help center is not shown).
package com.bellenor.utils

class IntercomClientStandIn : IntercomHelper.Client {
    private val logger = Logger("Intercom")

    override fun logEvent(name: String) = logger.logi(name)

    override fun logEvent(name: String, metaData: Map<String, Any?>) = logger.logi { "$name: $metaData" }

    override suspend fun login(profileHash: String?) = Unit

    override fun logout() = Unit

    override fun openHelpCenter() = logger.logi("help center: not in this build")
}
