/*
 * Captures an int and a string, so describeQuery from one of four repository or store classes can
 * run later with no arguments.
 */
package unnamed;

import com.bellenor.sdk.data.database.ProfileMergeDbStoreImpl;
import com.bellenor.sdk.data.repository.PostRepositoryImpl;
import com.bellenor.sdk.data.repository.SeriesRepositoryImpl;
import com.bellenor.sdk.data.repository.BellenorRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class RepositoryQueryAction implements Function0 {
    public final int kind;
    public final int id;
    public final String key;

    /**
     * The first parameter is the id and the last is the kind. For example, new
     * RepositoryQueryAction(7, "k", 2) calls SeriesRepositoryImpl.describeQuery(7, "k").
     */
    public RepositoryQueryAction(int i, String str, int i2) {
        this.kind = i2;
        this.id = i;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every repository gets the same id and key. Kind 3 and any unknown value go to
        // BellenorRepositoryImpl.
        switch (this.kind) {
            case 0:
                return PostRepositoryImpl.describeQuery(this.id, this.key);
            case 1:
                return ProfileMergeDbStoreImpl.describeQuery(this.id, this.key);
            case 2:
                return SeriesRepositoryImpl.describeQuery(this.id, this.key);
            default:
                return BellenorRepositoryImpl.describeQuery(this.id, this.key);
        }
    }
}
