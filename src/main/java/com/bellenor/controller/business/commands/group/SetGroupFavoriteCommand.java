/*
 * Marks or unmarks a group or subgroup as a favorite. The local database row is written first and
 * a UI event is dispatched at once. After that, a PostGroupFavoriteCommand syncs the change to the
 * server unless one is already running for the same pair. The DAO is fetched from the SDK's Koin
 * container on each run.
 */
package com.bellenor.controller.business.commands.group;

import androidx.annotation.NonNull;

import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.status.FavoritesStatus;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.favorites.GroupFavoriteAddedEvent;
import com.bellenor.controller.events.favorites.GroupFavoriteRemovedEvent;
import com.bellenor.sdk.data.database.dao.GroupFavoriteDao;
import com.bellenor.sdk.data.database.model.DbGroupFavorite;
import com.bellenor.sdk.di.SdkKoin;

import kotlin.jvm.JvmClassMappingKt;

public class SetGroupFavoriteCommand extends BaseCommand<Void> {

    private final String mGroupGid;
    private final String mSubgroupGid;
    private final boolean mFavorite;

    public SetGroupFavoriteCommand(SessionController controller, String groupGid, String subgroupGid, boolean favorite) {
        super(controller);
        mGroupGid = groupGid;
        // A null subgroup is stored as "", so the database lookup, the events and the sync all use
        // the same key for "whole group".
        mSubgroupGid = (subgroupGid == null) ? "" : subgroupGid;
        mFavorite = favorite;
    }

    @Override
    protected void onExecute() {
        GroupFavoriteDao favoriteDao = SdkKoin.INSTANCE.koin().get(JvmClassMappingKt.getKotlinClass(GroupFavoriteDao.class), null, null);
        DbGroupFavorite favorite = favoriteDao.getForGroup(mGroupGid, mSubgroupGid);
        // When the wanted state already matches the database, nothing is written, dispatched or
        // sent. For example, favorite=true with an existing row succeeds at once.
        if (mFavorite == (favorite != null)) {  //  nothing to do so far
            notifySuccess();
            return;
        }
        if (mFavorite) {
            favorite = new DbGroupFavorite(mGroupGid, mSubgroupGid, System.currentTimeMillis());
            //  immediately save in the database (Room throws when the write fails)
            favoriteDao.upsert(favorite);
            //  immediately dispatch event to update UI (the SDK's rows have no row id)
            dispatchEvent(new GroupFavoriteAddedEvent(0L, mGroupGid, mSubgroupGid, favorite.getEpochMillis()));
        } else {
            // This branch runs only when a row exists, because the check above returned early
            // otherwise, so favorite is not null when its timestamp is read below.
            favoriteDao.delete(mGroupGid, mSubgroupGid);
            // The event carries the timestamp of the row just deleted.
            dispatchEvent(new GroupFavoriteRemovedEvent(0L, mGroupGid, mSubgroupGid, favorite.getEpochMillis()));
        }
        // The local change has already been saved, so an in-flight sync is expected to pick up the
        // latest state instead of this command starting a second request.
        if (FavoritesStatus.getInstance(getController()).isSettingGroupFavorite(mGroupGid, mSubgroupGid)) {
            //  avoid starting multiple same requests
            notifySuccess();
            return;
        }
        //  send POST request to update favorites
        launch(new PostGroupFavoriteCommand(getController(), mGroupGid, mSubgroupGid), new CompletionCallback<Void>() {
            @Override
            public void onFailure(@NonNull BellenorError error) {
                notifyFailure(error);
            }

            @Override
            public void onSuccess(Void value) {
                notifySuccess();
            }
        });
    }
}
