/*
 * Defers building a text description of a profile set. Kind 0 asks the sync repository to describe
 * missing profiles, and any other kind to describe dirty ones. The captured set is passed straight
 * through.
 */
package unnamed;

import com.bellenor.sdk.data.repository.ProfileSyncRepositoryImpl;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class SetSupplier implements Function0 {
    // selects which description invoke() builds
    public final int kind;
    public final Set profiles;

    public SetSupplier(Set profiles, int kind) {
        this.kind = kind;
        this.profiles = profiles;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return ProfileSyncRepositoryImpl.describeDirtyProfiles(this.profiles);
            }
            case 0: 
        }
        return ProfileSyncRepositoryImpl.describeMissingProfiles(this.profiles);
    }
}
