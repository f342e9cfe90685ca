/*
 * Defers creating one of three video DAOs on RoomMediaDatabase_Impl behind a no-argument function.
 * 0 creates the compress DAO, 1 the upload DAO, and any other value the bundle DAO.
 */
package unnamed;

import com.bellenor.sdk.data.database.RoomMediaDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class RoomMediaDatabaseAccessor implements Function0 {
    public final int caseIndex;
    public final RoomMediaDatabase_Impl database;

    public RoomMediaDatabaseAccessor(RoomMediaDatabase_Impl database, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        RoomMediaDatabase_Impl database = this.database;
        // Nothing here caches the returned DAO, so each invoke calls the selected create function
        // again.
        switch(caseIndex) {
            case 0: {
                return RoomMediaDatabase_Impl.createVideoCompressDao(database);
            }
            case 1: {
                return RoomMediaDatabase_Impl.createVideoUploadDao(database);
            }
            default: {
                return RoomMediaDatabase_Impl.createVideoBundleDao(database);
            }
        }
    }
}
