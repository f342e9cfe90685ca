/*
 * Sends one GET for a bellenor's receipts and reads the same JSON body two ways: as entity objects
 * that are tagged, passed to profile marking and returned, and as SDK API models mapped into
 * database rows. The order is fixed: parse or fail, run the optional callback, write the receipts
 * and their link rows, then mark and sync profiles.
 */
package com.bellenor.controller.business.commands.bellenor

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonPaymentReceipt
import com.bellenor.controller.business.processes.MarkDirtyProfilesProcess
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.model.entities.BellenorPaymentReceipt
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.PaymentReceiptDao
import com.bellenor.sdk.data.database.model.DbBellenorPaymentReceiptRelation
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.network.model.payment.ApiPaymentReceipt
import com.bellenor.sdk.domain.usecase.profile.SyncMissingProfilesUseCase
import com.bellenor.sdk.util.json.JSON

/**
 * Fetches a bellenor's payment receipts, saves each one tagged with this bellenor's gid, then syncs any
 * profiles they reference.
 */
class RetrieveBellenorPaymentReceiptsCommand(
    controller: SessionController,
    private val bellenorGid: String,
    private val callBeforeSave: (() -> Unit)? = null,
) : CoroutineCommand<ArrayList<BellenorPaymentReceipt>>(controller) {

    private val paymentReceiptDao: PaymentReceiptDao by SpondroidSdk.diContainer.inject()

    override suspend fun execute(): ArrayList<BellenorPaymentReceipt> {
        val request = httpGet("GetBellenorPaymentReceipts", "core/v1/payments/bellenor")
            .param("bellenorId", bellenorGid)
        val response = send(request)

        // A null parse throws before the callback or any write, so a failed read leaves stored
        // receipts untouched.
        val receipts = JsonPaymentReceipt.toEntityArray(response.json(), BellenorPaymentReceipt::class.java)
            ?: throw BellenorException(BellenorError.unknown())

        callBeforeSave?.invoke()

        for (receipt in receipts) {
            receipt.bellenorGid = bellenorGid
        }
        // Stored as the SDK's receipt rows, each linked to this bellenor.
        val dbReceipts = JSON.decodeFromString<List<ApiPaymentReceipt>>(response.json().toString()).mapNotNull { it.toDb() }
        // mapNotNull drops receipts whose mapping returns null, so those are returned to the
        // caller but neither stored nor linked.
        paymentReceiptDao.upsertReceipts(dbReceipts)
        paymentReceiptDao.upsertBellenorEntries(dbReceipts.map { DbBellenorPaymentReceiptRelation(bellenorGid, it.id) })

        val useCase = SyncMissingProfilesUseCase()
        // Marking must come before invoke, since it is how the use case learns which profiles the
        // receipts reference.
        MarkDirtyProfilesProcess.markForPaymentReceipts(useCase, receipts)
        useCase.invoke()

        return receipts
    }
}
