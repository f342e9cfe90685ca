/*
 * The local favorite row decides which call is made: if the row exists an add is PUT, otherwise a
 * remove is sent with DELETE. After each good response the row is read again. If it no longer
 * matches, the opposite call is posted, and this repeats until the server and local state agree.
 * FavoritesStatus holds a flag per group and subgroup. The flag is set before the first call and
 * cleared in finish, so a second command for the same pair fails while one is running.
 */
package com.bellenor.controller.business.commands.group;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.status.FavoritesStatus;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.sdk.data.database.dao.GroupFavoriteDao;
import com.bellenor.sdk.data.database.model.DbGroupFavorite;
import com.bellenor.sdk.di.SdkKoin;
import com.bellenor.sdk.domain.sync.SyncManager;
import kotlin.jvm.JvmClassMappingKt;

/**
 * Command class for posting the local favorite state of a group/subgroup to the server.
 * If the local state changes while a request is in flight, the opposite request is posted.
 *
 * {@link FavoritesStatus} is used for tracking ongoing commands.
 */
public class PostGroupFavoriteCommand extends BaseCommand<Void> {

    private final String mGroupGid;
    private final String mSubgroupGid;
    private final FavoritesStatus mFavoritesStatus;

    public PostGroupFavoriteCommand(SessionController controller,
                                    String groupGid,
                                    String subgroupGid) {
        super(controller);
        this.mGroupGid = groupGid;
        // A null subgroup becomes the empty string. The status flag and the favorite lookup then
        // use the same key, and the URL gets no subgroup segment.
        this.mSubgroupGid = subgroupGid == null ? "" : subgroupGid;
        this.mFavoritesStatus = FavoritesStatus.getInstance(controller);
    }

    private HttpRequest buildRequest(boolean isNewFavorite) {
        StringBuilder builder = new StringBuilder("core/v1/groups/favorites/");
        builder.append(mGroupGid);
        if (!TextUtils.isEmpty(mSubgroupGid)) {
            builder.append("/");
            builder.append(mSubgroupGid);
        }
        HttpRequest.Builder requestBuilder;
        if (isNewFavorite) {
            requestBuilder = httpPut("AddFavorite", builder.toString());
            // The add call carries an empty JSON object as its body; the remove call has none.
            requestBuilder.body(new JsonObject());
        } else {
            requestBuilder = httpDelete("RemoveFavorite", builder.toString());
        }
        return requestBuilder.build();
    }

    /**
     * Every path after startSettingGroupFavorite ends here, so the in-progress flag is cleared
     * before the caller is notified.
     */
    private void finish(BellenorError error) {
        mFavoritesStatus.stopSettingGroupFavorite(mGroupGid, mSubgroupGid);
        if (error != null) {
            notifyFailure(error);
        } else {
            notifySuccess();
        }
    }

    private DbGroupFavorite loadEntity() {
        return SdkKoin.INSTANCE.koin().<GroupFavoriteDao>get(JvmClassMappingKt.getKotlinClass(GroupFavoriteDao.class), null, null)
                .getForGroup(mGroupGid, mSubgroupGid);
    }

    private void postFavorite(final boolean isNewFavorite) {
        new SessionTransaction(buildRequest(isNewFavorite)) {
            @Override
            protected void onResponseError(BellenorError e) {
                // On an error the favorites are marked as not synced and a favorites sync is
                // triggered, before the error is reported.
                DaoManager.getSessionPropertyDao().save("group_favorites_synced",
                        false);
                SyncManager.trigger("SyncGroupFavorites");
                finish(e);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                DbGroupFavorite favorite = loadEntity();
                // Example: an add was sent and the row still exists, so both sides are true and
                // the command finishes. If the row was removed in the meantime, a remove is sent
                // next.
                if (isNewFavorite == (favorite != null)) {
                    finish(null);
                } else {
                    postFavorite(!isNewFavorite);
                }
            }
        }.deliver();
    }

    @Override
    protected void onExecute() {
        if (mFavoritesStatus.isSettingGroupFavorite(mGroupGid, mSubgroupGid)) {
            // Code 11 is returned while another command for the same group and subgroup is still
            // running.
            notifyFailure(11, "invalid status");
            return;
        }

        mFavoritesStatus.startSettingGroupFavorite(mGroupGid, mSubgroupGid);
        postFavorite(loadEntity() != null);
    }
}
