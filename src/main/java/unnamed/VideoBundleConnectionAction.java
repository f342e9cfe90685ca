/*
 * Per-connection action for a VideoBundleDao_Impl that applies one captured DbVideoBundle through
 * the SQLiteConnection given to invoke.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.VideoBundleDao_Impl;
import com.bellenor.sdk.data.database.model.DbVideoBundle;

import kotlin.jvm.functions.Function1;

public final class VideoBundleConnectionAction implements Function1 {
    public final VideoBundleDao_Impl dao;
    public final DbVideoBundle bundle;
    public final int kind;

    public VideoBundleConnectionAction(VideoBundleDao_Impl videoBundleDao_Impl, DbVideoBundle dbVideoBundle, int n) {
        this.kind = n;
        this.dao = videoBundleDao_Impl;
        this.bundle = dbVideoBundle;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 falls through to the update lambda. Any other kind runs the upsert lambda with
        // the same DAO, bundle and connection.
        switch (this.kind) {
            default: {
                return VideoBundleDao_Impl.upsertBundleWith$lambda$1(this.dao, this.bundle, (SQLiteConnection)object);
            }
            case 0: 
        }
        return VideoBundleDao_Impl.updateBundleWith$lambda$2(this.dao, this.bundle, (SQLiteConnection)object);
    }
}
