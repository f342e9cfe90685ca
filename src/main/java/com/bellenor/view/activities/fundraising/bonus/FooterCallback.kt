/*
 * Receives the two footer click actions from CardsAdapter's verify-cards list.
 */
package com.bellenor.view.activities.fundraising.bonus

//回调
interface FooterCallback {
    fun onVippsButtonClick()
    fun onRemoveCardsClick()
}
