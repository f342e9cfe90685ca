/*
 * Turns a PostDao_Impl operation into a Function1 over an SQLiteConnection, so the connection is
 * supplied later by whatever runs the function. The constructor fixes a string, the DAO and a
 * kind. invoke picks one of 21 static PostDao_Impl methods by kind and passes the string, the DAO
 * and the connection in that order. The same stored string is the first argument for queries,
 * deletes and updates alike.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.PostDao_Impl;

import kotlin.jvm.functions.Function1;

public final class PostDaoQueryAction implements Function1 {
    public final PostDao_Impl dao;
    public final int kind;
    /**
     * Passed unchanged as the first argument to every target. What it must hold depends on the
     * method that kind selects.
     */
    public final String name;

    /**
     * The parameter order string, DAO matches the targets' leading arguments, and the connection
     * is appended at call time.
     */
    public PostDaoQueryAction(String str, PostDao_Impl postDao_Impl, int i) {
        this.kind = i;
        this.name = str;
        this.dao = postDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        PostDao_Impl postDao_Impl = this.dao;
        String str = this.name;
        // The connection is cast before the switch, so each kind needs an SQLiteConnection
        // argument.
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return PostDao_Impl.queryPost(str, postDao_Impl, sQLiteConnection);
            case 1:
                return PostDao_Impl.queryPosts(str, postDao_Impl, sQLiteConnection);
            case 2:
                return PostDao_Impl.queryPostIds(str, postDao_Impl, sQLiteConnection);
            case 3:
                return PostDao_Impl.queryPostsByGroup(str, postDao_Impl, sQLiteConnection);
            case 4:
                return PostDao_Impl.queryPostComments(str, postDao_Impl, sQLiteConnection);
            case 5:
                return PostDao_Impl.queryPostCount(str, postDao_Impl, sQLiteConnection);
            case 6:
                return PostDao_Impl.deletePost(str, postDao_Impl, sQLiteConnection);
            case 7:
                return PostDao_Impl.deletePosts(str, postDao_Impl, sQLiteConnection);
            case 8:
                return PostDao_Impl.deleteAllPosts(str, postDao_Impl, sQLiteConnection);
            case 9:
                return PostDao_Impl.updatePostRead(str, postDao_Impl, sQLiteConnection);
            case 10:
                return PostDao_Impl.updatePostHidden(str, postDao_Impl, sQLiteConnection);
            case 11:
                return PostDao_Impl.queryPinnedPosts(str, postDao_Impl, sQLiteConnection);
            case 12:
                return PostDao_Impl.queryDraftPosts(str, postDao_Impl, sQLiteConnection);
            case 13:
                return PostDao_Impl.queryPostsBySubgroup(str, postDao_Impl, sQLiteConnection);
            case 14:
                return PostDao_Impl.queryUnreadCount(str, postDao_Impl, sQLiteConnection);
            case 15:
                return PostDao_Impl.queryPostAttachments(str, postDao_Impl, sQLiteConnection);
            case 16:
                return PostDao_Impl.queryPostRecipients(str, postDao_Impl, sQLiteConnection);
            case 17:
                return PostDao_Impl.deleteComments(str, postDao_Impl, sQLiteConnection);
            case 18:
                return PostDao_Impl.updatePostPinned(str, postDao_Impl, sQLiteConnection);
            case 19:
                return PostDao_Impl.queryPostReactions(str, postDao_Impl, sQLiteConnection);
            // Kind 20 and any value below 0 or above 19 run queryScheduledPosts.
            default:
                return PostDao_Impl.queryScheduledPosts(str, postDao_Impl, sQLiteConnection);
        }
    }
}
