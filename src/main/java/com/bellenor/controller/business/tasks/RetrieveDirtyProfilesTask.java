/*
 * Retrieves dirty profiles in batches of up to 50 gids from queryDirtyGids and calls finish once a
 * query comes back empty. If the own profile's gid is in a batch, that profile is fetched first
 * with RetrieveProfileCommand and the rest of the batch with RetrieveProfilesCommand. mListener
 * and the own-profile callback start the next query, so the loop moves on through callbacks rather
 * than a plain loop.
 */
package com.bellenor.controller.business.tasks;

import androidx.annotation.NonNull;

import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.CompletionListener;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.SessionWork;
import com.bellenor.controller.business.commands.profile.RetrieveProfileCommand;
import com.bellenor.controller.business.commands.profile.RetrieveProfilesCommand;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.db.schema.type.DirtyEntityType;
import com.bellenor.model.Self;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Profile;

import java.util.HashSet;

public class RetrieveDirtyProfilesTask extends RetrieveDirtyEntitiesTask {
    /**
     * After each successful batch the dirty gids are queried again. An error from any batch ends
     * the whole task.
     */
    private CompletionListener mListener = new CompletionListener() {
        @Override
        public void onCompleted(BellenorError error) {
            if (error == null) {
                RetrieveDirtyProfilesTask.delegateRetrieveRecursively(RetrieveDirtyProfilesTask.this);
            } else {
                RetrieveDirtyProfilesTask.this.notifyFailure(error);
            }
        }
    };

    public RetrieveDirtyProfilesTask(SessionController controller) {
        super(controller, DirtyEntityType.PROFILE);
    }

    /**
     * Static forwarders to the private retrieveProfiles and retrieveRecursively of the given task;
     * the callbacks in this class call these.
     */
    static void delegateRetrieveProfiles(RetrieveDirtyProfilesTask task, HashSet<String> gids) {
        task.retrieveProfiles(gids);
    }

    private void retrieveProfiles(HashSet<String> gids) {
        final SessionWork<Void> work = new RetrieveProfilesCommand(getController(), gids);
        work.setCompletionListener(mListener);
        work.execute();
    }

    static void delegateRetrieveRecursively(RetrieveDirtyProfilesTask task) {
        task.retrieveRecursively();
    }

    private void retrieveRecursively() {
        final HashSet<String> gids = queryDirtyGids(50);
        if (gids.isEmpty()) {
            logi("finish retrieving dirty profiles");
            finish();
            return;
        }

        // the own profile is retrieved on its own before the rest
        final String selfProfileGid = Self.getProfileGid();
        // The own gid is taken out of the set, so the batch request does not fetch it again.
        if (selfProfileGid != null && gids.contains(selfProfileGid)) {
            gids.remove(selfProfileGid);
            RetrieveProfileCommand work = new RetrieveProfileCommand(getController(), selfProfileGid, null);
            CompletionCallback<Profile> callback = new CompletionCallback<Profile>() {
                @Override
                public void onFailure(@NonNull BellenorError error) {
                    // A failed own-profile fetch does not fail the task: the dirty mark gets the
                    // current time and the error code, and the run goes on. For a batch {self, a,
                    // b}, the request for {a, b} is still sent.
                    DaoManager.getProfileDao().updateDirtyMark(
                            selfProfileGid, System.currentTimeMillis(), error.getCode());
                    onCompleted();
                }

                private void onCompleted() {
                    // When the batch held only the own profile, nothing is left to request, so a
                    // new query for dirty gids runs instead.
                    if (gids.isEmpty()) {
                        RetrieveDirtyProfilesTask.delegateRetrieveRecursively(RetrieveDirtyProfilesTask.this);
                    } else {
                        RetrieveDirtyProfilesTask.delegateRetrieveProfiles(RetrieveDirtyProfilesTask.this, gids);
                    }
                }

                @Override
                public void onSuccess(Profile result) {
                    onCompleted();
                }
            };
            getController().getWorkExecutor().execute(work, callback, false);
        } else {
            retrieveProfiles(gids);
        }
    }

    @Override
    public void onExecute() {
        logi("start retrieving dirty profiles...");
        retrieveRecursively();
    }
}
