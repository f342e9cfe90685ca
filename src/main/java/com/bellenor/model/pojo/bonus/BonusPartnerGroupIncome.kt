package com.bellenor.model.pojo.bonus

/** What one group earned through a bonus partner, as the partner's group incomes list holds it. */
class BonusPartnerGroupIncome {
    var groupId: String? = null
    var supporterCode: String? = null
    var groupName: String? = null
    var currency: String? = null
    var amount: Long = 0
}
