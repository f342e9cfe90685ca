/*
 * Asks the SDK use case for the fee of a club payment over the given member products, and copies
 * its six amounts into the app's ClubPaymentFee in the same order.
 */
package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.pojo.ClubPaymentFee
import com.bellenor.sdk.domain.usecase.post.CalculateClubPaymentFeeUseCase

/**
 * The fee of a club payment for the chosen member products, from the SDK's use case.
 */
class CalculateClubPaymentFeeCommand(
    controller: SessionController,
    private val postGid: String,
    private val memberProducts: Map<String, Set<String>>,
) : CoroutineCommand<ClubPaymentFee?>(controller) {

    override suspend fun execute(): ClubPaymentFee? {
        // A null result from the use case ends the command with null rather than an empty fee.
        val fee = CalculateClubPaymentFeeUseCase(postGid, memberProducts)() ?: return null
        return ClubPaymentFee(fee.oneTimeFee, fee.oneTimeToPay, fee.firstInstalmentFee, fee.firstInstalmentToPay,
            fee.totalInstalmentsFees, fee.totalInstalmentsToPay)
    }
}
