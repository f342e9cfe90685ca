/*
 * Packs a VideoCompressDao_Impl and an array of DbVideoCompress records into a function that takes
 * an SQLiteConnection, so the work can run once a connection is supplied. Mode 0 inserts the
 * array, any other mode deletes it, and the DAO's result is returned.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.data.database.VideoCompressDao_Impl;
import com.bellenor.sdk.data.database.model.DbVideoCompress;

import kotlin.jvm.functions.Function1;

public final class VideoCompressDaoAction implements Function1 {
    public final int mode;
    public final VideoCompressDao_Impl dao;
    /**
     * The array reference is stored, not copied, so changes made to its elements before invoke
     * affect what is inserted or deleted.
     */
    public final DbVideoCompress[] items;

    public VideoCompressDaoAction(final VideoCompressDao_Impl dao, final DbVideoCompress[] items, final int mode) {
        this.mode = mode;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            case 0: {
                return VideoCompressDao_Impl.insertVideoCompresses(this.dao, this.items, (SQLiteConnection)o);
            }
            default: {
                return VideoCompressDao_Impl.deleteVideoCompresses(this.dao, this.items, (SQLiteConnection)o);
            }
        }
    }
}
