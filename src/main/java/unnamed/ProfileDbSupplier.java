/*
 * Produces a value from one stored DbProfile on demand: variant 0 yields its profile id through
 * GroupRepositoryImpl, 1 to 3 call three ProfileDbStoreImpl formatters, and any other value calls
 * buildDirtyProfileMessage.
 */
package unnamed;

import com.bellenor.sdk.data.database.ProfileDbStoreImpl;
import com.bellenor.sdk.data.database.model.DbProfile;
import com.bellenor.sdk.data.repository.GroupRepositoryImpl;
import com.bellenor.sdk.data.repository.ProfileRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class ProfileDbSupplier implements Function0 {
    public final int variant;
    public final DbProfile profile;

    public ProfileDbSupplier(DbProfile dbProfile, int variant) {
        this.variant = variant;
        this.profile = dbProfile;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 4, any larger value and any negative value all reach the default branch.
        switch (this.variant) {
            case 0:
                return GroupRepositoryImpl.profileId(this.profile);
            case 1:
                return ProfileDbStoreImpl.formatInsertedWithContactPoint(this.profile);
            case 2:
                return ProfileDbStoreImpl.formatUpdatedWithoutContactPoint(this.profile);
            case 3:
                return ProfileDbStoreImpl.formatInsertedWithoutContactPoint(this.profile);
            default:
                return ProfileRepositoryImpl.buildDirtyProfileMessage(this.profile);
        }
    }
}
