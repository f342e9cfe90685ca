/*
 * Loads one group's bonus balance from the server, checks it, saves it locally and returns the
 * stored record.
 */
package com.bellenor.controller.business.commands.bonus

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonBonusGroupBalance
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.BonusGroupBalance

class RetrieveBonusGroupBalanceCommand(
        controller: SessionController,
        private val groupGid: String,
        private val callBeforeSave: (() -> Unit)? = null
) : CoroutineCommand<BonusGroupBalance>(controller) {
    override suspend fun execute(): BonusGroupBalance {
        val request = httpGet("GetBonusGroupBalance", "core/v1/group/$groupGid/bonus")
        val element = send(request).json()
        val balance = JsonBonusGroupBalance.toEntity(element)
                ?: throw BellenorException(BellenorError.unknown())
        // The support code is the lookup key used after saving, so an empty one is rejected as a
        // 400 before anything is saved.
        if (balance.supportCode.isEmpty()) {
            throw BellenorException(400)
        }

        // Runs only after both checks pass, just before the save.
        callBeforeSave?.invoke()

        DaoManager.bonusGroupBalanceDao.save(balance)
        // Returns the stored record read back by support code; !! throws if none is found.
        return DaoManager.bonusGroupBalanceDao.getBySupportCode(balance.supportCode)!!
    }
}
