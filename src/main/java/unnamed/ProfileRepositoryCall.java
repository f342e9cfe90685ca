/*
 * Defers a repository call on a stored profile: kind 0 calls readProfile, every other kind calls
 * describeProfile, and the value returned becomes the function's result.
 */
package unnamed;

import com.bellenor.sdk.data.repository.ProfileRepositoryImpl;
import com.bellenor.sdk.domain.model.profile.Profile;

import kotlin.jvm.functions.Function0;

public final class ProfileRepositoryCall implements Function0 {
    public final int kind;
    public final Profile profile;

    public ProfileRepositoryCall(Profile profile, int i) {
        this.kind = i;
        this.profile = profile;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Profile profile = this.profile;
        // Each invoke repeats the call with the same profile, because no result is kept between
        // calls.
        switch (i) {
            case 0:
                return ProfileRepositoryImpl.readProfile(profile);
            default:
                return ProfileRepositoryImpl.describeProfile(profile);
        }
    }
}
