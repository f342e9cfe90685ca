/*
 * Registers bank accounts as a BANK_AXEPT bonus source and records the cards the server verified.
 * The request posts the serialized BankAccountOptions to core/v1/bonus/sources. handleResponse
 * first records the activation time if no bonus source is stored yet. It then parses the returned
 * card list and saves each verified card with a non-empty id as a verified BonusSource. When
 * anything is saved, it activates workflow process 52 and dispatches BonusSourceCreatedEvent. The
 * caller gets the full parsed list.
 */
package com.bellenor.controller.business.commands.bonus

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.fundraising.bonus.BonusSourceCreatedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.BonusSource
import com.bellenor.model.persist.BonusActivatedTimestampPreferences
import com.bellenor.model.pojo.BankAccountOptions
import com.bellenor.model.pojo.BankCard
import com.bellenor.utils.JsonUtils

/**
 * 验证银行卡命令
 *
 */
class VerifyBankCardsCommand(
    sessionController: SessionController,
    private val bankAccountOptions: BankAccountOptions
) : CoroutineCommand<List<BankCard>>(sessionController) {

    private fun buildHttpRequest(): HttpRequest {
        val jsonBody = JsonObject().apply {
            addProperty("type", "BANK_AXEPT")
            add("accounts", JsonUtils.gson().toJsonTree(bankAccountOptions))
        }

        return httpPost("SaveBankAccounts", "core/v1/bonus/sources")
            .body(jsonBody)
            .build()
    }

    private fun handleResponse(response: HttpResponse): List<BankCard> {
        // 检查是否为首次激活
        val bonusSourceDao = DaoManager.bonusSourceDao
        // The count is taken before any new sources are saved, so activation is marked only when
        // the DAO holds zero sources, whether or not any card later passes verification.
        if (bonusSourceDao.getCount(null, null) < 1) {
            // 设置 Bonus 激活时间
            BonusActivatedTimestampPreferences.setBonusActivated()
        }

        // 解析银行卡列表
        val classType = object : TypeToken<ArrayList<BankCard>>() {}.type
        // Any parse exception yields an empty list. A null result is also turned into an empty
        // list just below, so later steps never see null.
        val bankCards = try {
            JsonUtils.gson().fromJson<List<BankCard>>(response.json(), classType)
        } catch (e: Exception) {
            emptyList()
        }

        // 筛选验证通过的银行卡
        val bankCardList = bankCards ?: emptyList()
        // A card with id "" or with isVerifySuccess false is not stored, but it still appears in
        // the returned list.
        val realBankCards = bankCardList.filter { 
            !it.id.isNullOrEmpty() && it.isVerifySuccess 
        }

        // 构造 BonusSource
        val createdSources = realBankCards.map { bankCard ->
            BonusSource().apply {
                gid = bankCard.id
                name = bankCard.name
                // A null card type is stored as an empty string.
                this.type = bankCard.type ?: ""
                isVerified = true
            }
        }

        // 保存 Bonus Source
        if (createdSources.isNotEmpty()) {
            // Saving, the workflow activation and the event happen together, and only when at
            // least one card qualified.
            DaoManager.bonusSourceDao.saveList(createdSources)
            controller.activateWorkflowProcess(52)
            dispatchEvent(BonusSourceCreatedEvent())
        }

        // The returned list is the whole parsed response, including unverified cards, not only the
        // saved ones.
        return bankCardList
    }

    override suspend fun execute(): List<BankCard> {
        val request = buildHttpRequest()
        val response = send(request)
        return handleResponse(response)
    }
}
