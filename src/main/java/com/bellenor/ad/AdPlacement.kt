/*
 * Read-only view of one served ad: its creative text, images, branding, deeplink and redirect
 * target, plus presentation and view state with a timestamp. Callers report lifecycle events
 * through onPresent, onViewed and onClicked.
 */
package com.bellenor.ad

interface AdPlacement {
    val id: String
    val bannerId: String
    val advertiserName: String
    val title: String
    val bodyText: String
    val bodyText2: String
    val bodyText3: String
    val bodyText4: String
    val bodyImage: String
    val brandLogo: String
    val caption: String
    val ctaText: String
    val isInternal: Boolean
    val brandColor: Int?
    val deeplink: String
    val redirectUrl: String
    val isPresented: Boolean
    val isViewed: Boolean
    val timestamp: Long

    fun onPresent()
    fun onViewed()
    fun onClicked()
}
