/*
 * Function1 run against an SQLiteConnection. It hands a stored String argument and the stored DAO
 * to one of two static DAO methods selected by index, and returns that method's result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.VideoUploadDao_Impl;

import kotlin.jvm.functions.Function1;

public final class VideoUploadDaoQuery
implements Function1 {
    public final int index;
    public final String argument;
    public final VideoUploadDao_Impl dao;

    public VideoUploadDaoQuery(String string, VideoUploadDao_Impl videoUploadDao_Impl, int n) {
        this.index = n;
        this.argument = string;
        this.dao = videoUploadDao_Impl;
    }

    @Override
    public final Object invoke(Object sQLiteConnection) {
        // Index 0 falls through to runQuery; every other index uses runUpdate. The connection is
        // supplied only at invoke, so one instance can run against whichever connection the caller
        // provides.
        switch (this.index) {
            default: {
                return VideoUploadDao_Impl.runUpdate(this.argument, this.dao, (SQLiteConnection)sQLiteConnection);
            }
            case 0: 
        }
        return VideoUploadDao_Impl.runQuery(this.argument, this.dao, (SQLiteConnection)sQLiteConnection);
    }
}
