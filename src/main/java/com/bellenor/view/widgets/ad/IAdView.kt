/*
 * A view that holds one ad of type T and draws it through onBindAd.
 */
package com.bellenor.view.widgets.ad

import com.bellenor.ad.BaseAd

interface IAdView<T : BaseAd> {

    var ad: T?

    fun onBindAd(ad: T)
}
