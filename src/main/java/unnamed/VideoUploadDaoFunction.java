/*
 * Wraps one of two VideoUploadDao_Impl static methods as a Function1 that receives an
 * SQLiteConnection. Number 0 calls f and any other value calls d, each with the DAO captured at
 * construction and the given connection, and invoke returns the call's result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.VideoUploadDao_Impl;

import kotlin.jvm.functions.Function1;

public final class VideoUploadDaoFunction implements Function1 {

    public final int number;
    public final VideoUploadDao_Impl dao;


    public VideoUploadDaoFunction(VideoUploadDao_Impl videoUploadDao_Impl, int number) {
        this.number = number;
        this.dao = videoUploadDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.number) {
            case 0:
                return VideoUploadDao_Impl.f(this.dao, (SQLiteConnection) obj);
            default:
                return VideoUploadDao_Impl.d(this.dao, (SQLiteConnection) obj);
        }
    }
}
