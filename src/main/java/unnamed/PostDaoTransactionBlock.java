/*
 * Acts as a one-argument block that receives an SQLiteConnection and runs one of sixteen static
 * PostDao_Impl batch methods with the captured DAO and list. The DAO and list are fixed at
 * construction, and only the connection arrives per call. Kind picks the batch method, and that
 * method's return value is passed back unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.PostDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PostDaoTransactionBlock
implements Function1 {
    public final int kind;
    public final PostDao_Impl impl;
    /**
     * The constructor assigns the list reference directly without copying it, so the batch sees
     * the list's contents as they are when invoke runs.
     */
    public final List ids;

    public PostDaoTransactionBlock(PostDao_Impl postDao_Impl, List list, int n) {
        this.kind = n;
        this.impl = postDao_Impl;
        this.ids = list;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        List list = this.ids;
        PostDao_Impl postDao_Impl = this.impl;
        // The cast runs before the switch, so an argument that is not an SQLiteConnection fails
        // with ClassCastException for every kind.
        SQLiteConnection sQLiteConnection = (SQLiteConnection)object;
        // For kinds 0 to 14 the batch number is kind plus one, so kind 9 runs runTenthBatch. Kind
        // 0 leaves the switch for runFirstBatch. Kind 15, or any value outside 0 to 14, runs
        // runSixteenthBatch.
        switch (n) {
            default: {
                return PostDao_Impl.runSixteenthBatch(postDao_Impl, list, sQLiteConnection);
            }
            case 14: {
                return PostDao_Impl.runFifteenthBatch(postDao_Impl, list, sQLiteConnection);
            }
            case 13: {
                return PostDao_Impl.runFourteenthBatch(postDao_Impl, list, sQLiteConnection);
            }
            case 12: {
                return PostDao_Impl.runThirteenthBatch(postDao_Impl, list, sQLiteConnection);
            }
            case 11: {
                return PostDao_Impl.runTwelfthBatch(postDao_Impl, list, sQLiteConnection);
            }
            case 10: {
                return PostDao_Impl.runEleventhBatch(postDao_Impl, list, sQLiteConnection);
            }
            case 9: {
                return PostDao_Impl.runTenthBatch(postDao_Impl, list, sQLiteConnection);
            }
            case 8: {
                return PostDao_Impl.runNinthBatch(postDao_Impl, list, sQLiteConnection);
            }
            case 7: {
                return PostDao_Impl.runEighthBatch(postDao_Impl, list, sQLiteConnection);
            }
            case 6: {
                return PostDao_Impl.runSeventhBatch(postDao_Impl, list, sQLiteConnection);
            }
            case 5: {
                return PostDao_Impl.runSixthBatch(postDao_Impl, list, sQLiteConnection);
            }
            case 4: {
                return PostDao_Impl.runFifthBatch(postDao_Impl, list, sQLiteConnection);
            }
            case 3: {
                return PostDao_Impl.runFourthBatch(postDao_Impl, list, sQLiteConnection);
            }
            case 2: {
                return PostDao_Impl.runThirdBatch(postDao_Impl, list, sQLiteConnection);
            }
            case 1: {
                return PostDao_Impl.runSecondBatch(postDao_Impl, list, sQLiteConnection);
            }
            case 0: 
        }
        return PostDao_Impl.runFirstBatch(postDao_Impl, list, sQLiteConnection);
    }
}
