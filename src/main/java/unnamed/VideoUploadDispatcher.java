/*
 * Binds a video upload DAO and one upload record into a one-argument function that receives an
 * SQLite connection. For kind 0 it inserts the record; for any other kind it deletes it. It
 * returns the DAO routine's result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.VideoUploadDao_Impl;
import com.bellenor.sdk.data.database.model.DbVideoUpload;

import kotlin.jvm.functions.Function1;

public final class VideoUploadDispatcher implements Function1 {
    // Selects which DAO operation the invocation is routed to.
    public final int kind;
    public final VideoUploadDao_Impl dao;
    public final DbVideoUpload upload;

    public VideoUploadDispatcher(VideoUploadDao_Impl videoUploadDao_Impl, DbVideoUpload dbVideoUpload, int i) {
        this.kind = i;
        this.dao = videoUploadDao_Impl;
        this.upload = dbVideoUpload;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        DbVideoUpload dbVideoUpload = this.upload;
        VideoUploadDao_Impl videoUploadDao_Impl = this.dao;
        // The connection is cast before the switch, so a non-connection argument fails in either
        // branch.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return VideoUploadDao_Impl.insertUpload(videoUploadDao_Impl, dbVideoUpload, connection);
            default:
                return VideoUploadDao_Impl.deleteUpload(videoUploadDao_Impl, dbVideoUpload, connection);
        }
    }
}
