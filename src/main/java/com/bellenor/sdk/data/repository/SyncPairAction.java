/*
 * Defers saving a batch of payment receipts synced under a Long id through the receipt repository:
 * kind 0 saves performed receipts and any other kind saves received receipts.
 */
package com.bellenor.sdk.data.repository;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class SyncPairAction implements Function0 {
    public final int kind;
    public final Long id;
    public final PaymentReceiptRepositoryImpl repository;
    public final ArrayList receipts;

    public SyncPairAction(Long id, PaymentReceiptRepositoryImpl repository, ArrayList receipts, int kind) {
        this.kind = kind;
        this.id = id;
        this.repository = repository;
        this.receipts = receipts;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ArrayList receipts = this.receipts;
        PaymentReceiptRepositoryImpl repository = this.repository;
        Long id = this.id;
        // Both branches take id, repository and receipts in the same order; only the adapter class
        // holding the save routine differs.
        switch (kind) {
            case 0:
                return PaymentReceiptRepositoryImpl.PerformedSyncAdapter.savePerformedReceipts(id, repository, receipts);
            default:
                return PaymentReceiptRepositoryImpl.ReceivedSyncAdapter.saveReceivedReceipts(id, repository, receipts);
        }
    }
}
