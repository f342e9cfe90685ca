/*
 * Defers a ProfileRepositoryImpl lookup by string id until invoke. Selector 0 calls
 * getProfileFieldValue and any nonzero selector calls getCurrentMapObject, each with the stored
 * repository and id, and the lookup's result is returned as is.
 */
package unnamed;

import com.bellenor.sdk.data.repository.ProfileRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class ProfileRepositoryThunk implements Function0 {
    public final int $className;
    public final ProfileRepositoryImpl repository;
    public final String id;

    public ProfileRepositoryThunk(ProfileRepositoryImpl profileRepositoryImpl, String str, int i) {
        this.$className = i;
        this.repository = profileRepositoryImpl;
        this.id = str;
    }

    @Override
    public final Object invoke() {
        int i = this.$className;
        String str = this.id;
        ProfileRepositoryImpl profileRepositoryImpl = this.repository;
        // Zero is the only value routed to getProfileFieldValue; 1 and -1 both reach
        // getCurrentMapObject.
        if (i != 0) {
            Object mapObject = ProfileRepositoryImpl.getCurrentMapObject(profileRepositoryImpl, str);
            return mapObject;
        }
        Object value = ProfileRepositoryImpl.getProfileFieldValue(profileRepositoryImpl, str);
        return value;
    }
}
