/*
 * Fetches a group's bonus payout account over HTTP, turns the JSON reply into an entity and saves
 * it through the DAO before returning it. A null conversion raises an unknown-error exception, so
 * neither the callback nor the save runs.
 */
package com.bellenor.controller.business.commands.bonus

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonBonusGroupPayoutAccount
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.BonusGroupPayoutAccount

class RetrieveBonusGroupPayoutAccountCommand(controller: SessionController, private val groupGid: String, private val callBeforeSave: Function0<Unit>? = null) : CoroutineCommand<BonusGroupPayoutAccount>(controller) {
    public override suspend fun execute(): BonusGroupPayoutAccount {
        val json = (send(httpGet("GetBonusGroupPayoutAccount", "core/v1/group/${groupGid}/bonus/payoutInfo")) as HttpResponse).json()
        val entity = JsonBonusGroupPayoutAccount.toEntity(json)
        if (entity == null) throw BellenorException(BellenorError.unknown())
        // Set from the constructor argument, so the saved entity is tied to the group that was
        // requested.
        entity.groupGid = groupGid
        callBeforeSave?.invoke()
        DaoManager.bonusGroupPayoutAccountDao.save(entity)
        return entity
    }
}
