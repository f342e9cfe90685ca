/*
 * Fetches a group's bonus supporters as raw text, parses it into a summary and persists the text
 * in the supporters storage, keyed by the group id or support code that was passed in.
 */
package com.bellenor.controller.business.commands.bonus

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.model.persist.BonusGroupSupportersStorage
import com.bellenor.model.pojo.bonus.BonusSupporterSummary

class RetrieveBonusGroupSupportersCommand(controller: SessionController, private val groupGidOrSupportCode: String, private val callBeforeSave: Function0<Unit>? = null) : CoroutineCommand<BonusSupporterSummary>(controller) {
    public override suspend fun execute(): BonusSupporterSummary {
        val httpGet = httpGet("GetBonusGroupSupporters", "core/v1/group/${groupGidOrSupportCode}/bonus/supporters")
        val text: String = (send(httpGet) as HttpResponse).text()
        val storage = BonusGroupSupportersStorage
        val summary = storage.parser.parse(groupGidOrSupportCode, text)
        if (summary == null) throw BellenorException(BellenorError.unknown())
        callBeforeSave?.invoke()
        // The raw response text is saved rather than the parsed summary, and only after parsing
        // succeeded, so text that fails to parse is never stored.
        storage.save(groupGidOrSupportCode, text)
        return summary
    }
}
