/*
 * Defers one of three boolean checks on PostRepositoryImpl that all take the same stats row,
 * repository and two id strings, returning the result boxed as a Boolean from a no-argument
 * Function0.
 */
package unnamed;

import com.bellenor.sdk.data.database.model.DbPaymentCollectionStats;
import com.bellenor.sdk.data.repository.PostRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class PaymentStatsCheckAction implements Function0 {
    public final int classId;
    public final String firstId;
    public final PostRepositoryImpl repository;
    public final String secondId;
    public final DbPaymentCollectionStats stats;

    public PaymentStatsCheckAction(DbPaymentCollectionStats dbPaymentCollectionStats, PostRepositoryImpl postRepositoryImpl, String firstId, String secondId, int classId) {
        this.classId = classId;
        this.stats = dbPaymentCollectionStats;
        this.repository = postRepositoryImpl;
        this.firstId = firstId;
        this.secondId = secondId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 and 1 select the first and second checks; any other id runs the third. Each
        // primitive result is wrapped with Boolean.valueOf, so callers receive one of the two
        // cached Boolean instances.
        switch (this.classId) {
            case 0:
                return Boolean.valueOf(PostRepositoryImpl.checkFirstPaymentCondition(this.stats, this.repository, this.firstId, this.secondId));
            case 1:
                return Boolean.valueOf(PostRepositoryImpl.checkSecondPaymentCondition(this.stats, this.repository, this.firstId, this.secondId));
            default:
                return Boolean.valueOf(PostRepositoryImpl.checkThirdPaymentCondition(this.stats, this.repository, this.firstId, this.secondId));
        }
    }
}
