/*
 * Captures a repository, an id string and a list so that one of two repository refresh runs can be
 * started later through Function0.
 */
package unnamed;

import com.bellenor.sdk.data.repository.BellenorRepositoryImpl;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class RepositoryFunction0 implements Function0 {
    // Selects which repository refresh body this instance runs.
    public final int variant;
    public final String id;
    public final ArrayList items;
    public final BellenorRepositoryImpl repository;

    /**
     * Argument order picks the variant. This constructor, with the list first, selects payment
     * receipts (0), while the one taking the repository first selects task templates (1).
     */
    public RepositoryFunction0(ArrayList arrayList, BellenorRepositoryImpl bellenorRepositoryImpl, String str) {
        this.variant = 0;
        this.items = arrayList;
        this.repository = bellenorRepositoryImpl;
        this.id = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches pass repository, id and list in the same order. Only the two constructors
        // set the variant, so the default branch only ever sees 1.
        switch (this.variant) {
            case 0:
                return BellenorRepositoryImpl.runRefreshPaymentReceipts(this.repository, this.id, this.items);
            default:
                return BellenorRepositoryImpl.runRefreshTaskTemplates(this.repository, this.id, this.items);
        }
    }

    public RepositoryFunction0(BellenorRepositoryImpl bellenorRepositoryImpl, String str, ArrayList arrayList) {
        this.variant = 1;
        this.repository = bellenorRepositoryImpl;
        this.id = str;
        this.items = arrayList;
    }
}
