/*
 * Binds a ProfileDao_Impl and a DbProfile so a database operation can run later as a Function1
 * over a SQLiteConnection. Kind 0 inserts the profile and any other kind updates it. The DAO
 * method's result is returned as is.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.ProfileDao_Impl;
import com.bellenor.sdk.data.database.model.DbProfile;

import kotlin.jvm.functions.Function1;

public final class ProfileDaoLambda implements Function1 {
    public final ProfileDao_Impl dao;

    public final DbProfile profile;

    /** Selects which DAO operation this lambda runs. */
    public final int kind;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The connection comes from whoever invokes this function; nothing here opens or
                // closes it.
                return ProfileDao_Impl.insertProfile(this.dao, this.profile, (SQLiteConnection) obj);
            default:
                return ProfileDao_Impl.updateProfile(this.dao, this.profile, (SQLiteConnection) obj);
        }
    }

    public ProfileDaoLambda(ProfileDao_Impl profileDao_Impl, DbProfile dbProfile, int kind) {
        this.kind = kind;
        this.dao = profileDao_Impl;
        this.profile = dbProfile;
    }
}
