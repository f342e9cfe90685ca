/*
 * Holds ad constants: a deep-link scheme, hashed Ad Manager test device IDs, and a VAST tag URL
 * picked by build configuration.
 */
package com.bellenor.ad

import com.bellenor.app.AppConfig

object AdConstants {

    const val DEEPLINK_SCHEME = "bellenor://ad"

    /**
     * Hashed IDs of test devices for Ad Manager.
     */
    public val TEST_DEVICE_HASHED_IDS = listOf(
        "85C150364FF4FCB9B2BEF8649DD562BB",
        "27BB039856BD452211C1D9F5D44B49D7",
        "DD7CCC087EBA27D1FEA3FB0EAF1F4B04",
        "AFF86E0C499352119E0485D1346DBB7C",
        "9793356EE3AE5316AAF347EA422B01E6",
        "E4A00B3A0C57440C11D8000E63DDCC5E",
        "0CC2DBCF9694127DFAADF5F5B1BD59D5",
    )

    /**
     * Picks one of three VAST request URLs. PRODUCTION is checked first, so a production build
     * ignores FOR_AUTO_TEST. Otherwise FOR_AUTO_TEST selects the E2E video unit, and any other
     * build gets the test post-bumper unit.
     */
    fun vastTagUrl(): String {
        return if (AppConfig.PRODUCTION) {
            "https://pubads.g.doubleclick.net/gampad/ads?iu=/[network_code]/Live_Video_PostBumper&description_url=[placeholder]&tfcd=0&npa=0&sz=720x1280&gdfp_req=1&unviewed_position_start=1&output=vast&env=vp&impl=s&correlator="
        } else {
            if (AppConfig.FOR_AUTO_TEST) {
                "https://pubads.g.doubleclick.net/gampad/ads?iu=/[network_code]/E2E_VideoUnit&description_url=https%3A%2F%2Fads-test.example&tfcd=0&npa=0&sz=640x480&ciu_szs=fluid&gdfp_req=1&unviewed_position_start=1&output=vast&env=vp&impl=s&correlator="
            } else {
                "https://pubads.g.doubleclick.net/gampad/ads?iu=/[network_code]/Test_Video_PostBumper&description_url=[placeholder]&tfcd=0&npa=0&sz=720x1280&gdfp_req=1&unviewed_position_start=1&output=vast&env=vp&impl=s&correlator="
            }
        }
    }
}
