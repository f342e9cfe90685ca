/*
 * Lists two verifier options, each tying an icon drawable resource to title and description string
 * resources that callers can display.
 */
package com.bellenor.model.pojo

import com.bellenor.bellenor.R

enum class VerifierType(val iconRes: Int, val titleRes: Int, val descRes: Int) {
    VIPPS(R.drawable.icon_vipps_app_small, R.string.bonus_add_bankcard_from_vipps_title, R.string.bonus_add_bankcard_from_vipps_subtitle),
    TINK(R.drawable.icon_bank_app_small, R.string.bonus_add_bankcard_from_tink_title, R.string.bonus_add_bankcard_from_tink_subtitle);
}
