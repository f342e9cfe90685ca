/*
 * Looks up a set of profile gids with a PUT whose body is a JSON array of those gids, then stores
 * each returned profile and publishes change events. saveResponse removes every returned gid from
 * the stored set, so handleFailedProfiles must run after it. At that point it sees only the gids
 * the server did not answer for and clears their dirty marks. The set passed to the constructor is
 * kept as is and shrinks during the response.
 */
package com.bellenor.controller.business.commands.profile;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonProfile;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.profiles.ProfileChangedEvent;
import com.bellenor.controller.events.profiles.ProfilesChangedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Profile;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class RetrieveProfilesCommand extends BaseCommand<Void> {
    /**
     * Gids still awaiting a profile; the set starts as the full request and saveResponse removes
     * each gid the server returns.
     */
    private final HashSet<String> mIdSet;

    public RetrieveProfilesCommand(SessionController sessionController, HashSet<String> idSet) {
        super(sessionController);
        mIdSet = idSet;
    }

    /**
     * For example, the set {"a","b"} gives the body ["a","b"]; the element order follows HashSet
     * iteration, so it is not fixed.
     */
    private HttpRequest buildRequest() {
        HttpRequest.Builder builder = httpPut("LookupProfiles", "core/v1/profiles/lookup");
        JsonArray array = new JsonArray();
        for (String s : mIdSet) {
            JsonElement element = new JsonPrimitive(s);
            array.add(element);
        }

        builder.body(array);
        return builder.build();
    }

    /**
     * A profile that saves has its dirty mark cleared; one that fails to save keeps a dirty mark,
     * refreshed with the current time and code 11.
     */
    private void saveProfiles(List<Profile> profiles) {
        for (Profile profile : profiles) {
            if (DaoManager.getProfileDao().save(profile, -1)) {
                DaoManager.getProfileDao().clearDirtyMark(profile.getGid());
            } else {
                DaoManager.getProfileDao().updateDirtyMark(profile.getGid(), System.currentTimeMillis(), 11);
            }
        }
    }

    /**
     * Returns how many requested gids got no profile back, and clears their dirty marks; this
     * returns 0 when every gid was answered.
     */
    protected int handleFailedProfiles() {
        if (!mIdSet.isEmpty()) {
            for (String clearDirtyMark : mIdSet) {
                DaoManager.getProfileDao().clearDirtyMark(clearDirtyMark);
            }
        }
        return mIdSet.size();
    }

    protected void onExecute() {
        // A null or empty set fails with code 12 and sends no request.
        if (mIdSet == null || mIdSet.isEmpty()) {
            notifyFailure(12, "empty profile identities");
        } else {
            new SessionTransaction(buildRequest()) {
                protected void onResponseOk(HttpResponse httpResponse) {
                    List<Profile> list = RetrieveProfilesCommand.this.saveResponse(httpResponse);
                    int handleFailedProfiles = RetrieveProfilesCommand.this.handleFailedProfiles();
                    // More than three profiles, or any unanswered gid, yields a single
                    // ProfilesChangedEvent. Otherwise one ProfileChangedEvent is sent per profile:
                    // two returned and none missing gives two events, and zero of each gives none.
                    if (list.size() > 3 || handleFailedProfiles > 0) {
                        RetrieveProfilesCommand.this.dispatchEvent(new ProfilesChangedEvent());
                    } else {
                        for (Profile gid : list) {
                            RetrieveProfilesCommand.this.dispatchEvent(new ProfileChangedEvent(gid.getGid()));
                        }
                    }
                    RetrieveProfilesCommand.this.notifySuccess();
                }

                protected void onResponseError(BellenorError bellenorError) {
                    RetrieveProfilesCommand.this.notifyFailure(bellenorError);
                }
            }.deliver();
        }
    }

    protected List<Profile> saveResponse(HttpResponse httpResponse) {
        // A null conversion result becomes an empty list, so saving and removal run zero times.
        ArrayList entityArray = JsonProfile.toEntityArray(httpResponse.json());
        if (entityArray == null) {
            entityArray = new ArrayList();
        }
        if (Logger.isEnabled()) {
            logi(entityArray.size() + " profiles retrieved");
        }
        saveProfiles(entityArray);
        // Removing each returned gid leaves mIdSet holding only the unanswered ones for
        // handleFailedProfiles.
        Iterator it = entityArray.iterator();
        while (it.hasNext()) {
            mIdSet.remove(((Profile) it.next()).getGid());
        }
        return entityArray;
    }
}
