/*
 * Binds a name and a ProfileDao_Impl to a Function1 over an SQLiteConnection. It calls
 * ProfileDao_Impl.e when classId is 0 and ProfileDao_Impl.n for any other id, passing the name
 * first, then the dao, then the connection.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.ProfileDao_Impl;

import kotlin.jvm.functions.Function1;

public final class ProfileDaoConnectionAction implements Function1 {
    public final int classId;
    public final ProfileDao_Impl dao;
    public final String name;

    public ProfileDaoConnectionAction(String name, ProfileDao_Impl dao, int classId) {
        this.classId = classId;
        this.name = name;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object argument) {
        int id = this.classId;
        ProfileDao_Impl dao = this.dao;
        String name = this.name;
        // The cast happens before the switch, so an argument that is not an SQLiteConnection fails
        // the same way in both branches.
        SQLiteConnection connection = (SQLiteConnection)argument;
        switch (id) {
            default: {
                return ProfileDao_Impl.n(name, dao, connection);
            }
            case 0: 
        }
        return ProfileDao_Impl.e(name, dao, connection);
    }
}
