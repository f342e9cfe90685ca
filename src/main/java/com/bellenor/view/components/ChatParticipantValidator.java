/*
 * Decides whether one profile may chat in one group and reports the outcome to an Observer.
 * Callers bind the group and profile gid together or separately, and each binding recomputes the
 * answer. The answer comes at once from an empty gid or the group's flags; otherwise
 * ChatParticipantCheckLoader is asked and its DataTarget callbacks feed the result back. The
 * observer hears onParticipantValidated only when the valid flag changes, while ready tells
 * whether an answer exists for the current binding.
 */
package com.bellenor.view.components;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bellenor.controller.loaders.ChatParticipantCheckLoader;
import com.bellenor.controller.loaders.key.ChatParticipantKey;
import com.bellenor.loader.DataTarget;
import com.bellenor.model.entities.BaseGroup;

public class ChatParticipantValidator {

    private final Observer observer;

    private BaseGroup group;
    private String profileGid;
    private boolean profileKnownInGroup;
    /**
     * Each bind resets this to false; it turns true once an immediate or loaded answer arrives, so
     * it stays false while no group is bound or a load is pending.
     */
    private boolean ready;
    private boolean valid;

    private final DataTarget<Boolean> validationTarget = new DataTarget<Boolean>() {

        @Override
        public void onDataOutdated(@NonNull Boolean data) {
            // Outdated data still updates the answer but does not end the loading state.
            onParticipantValidated(data);
        }

        @Override
        public void onDataReady(@NonNull Boolean data) {
            onParticipantValidated(data);
            observer.onStopLoading(null);
        }

        @Override
        public void onLoadFailed(@NonNull Throwable error, Boolean data) {
            observer.onStopLoading(error);
        }

        @Override
        public void onLoadStarted(Boolean data) {
            observer.onStartLoading();
        }
    };

    public ChatParticipantValidator(Observer observer) {
        this.observer = observer;
    }

    /**
     * A null result counts as invalid, and any result marks the binding ready.
     */
    private void onParticipantValidated(Boolean valid) {
        ready = true;
        setValid(valid != null && valid);
    }

    private void setValid(boolean valid) {
        // valid starts false, so a first false answer notifies nobody; for example, binding an
        // empty gid on a fresh validator makes no observer call.
        if (this.valid != valid) {
            this.valid = valid;
            observer.onParticipantValidated(valid);
        }
    }

    public void bind(BaseGroup group, String profileGid, boolean profileKnownInGroup) {
        this.group = group;
        this.profileGid = profileGid;
        this.profileKnownInGroup = profileKnownInGroup;
        bind();
    }

    public void bindGroup(BaseGroup group) {
        this.group = group;
        bind();
    }

    public void bindProfile(String profileGid, boolean profileKnownInGroup) {
        // An unchanged gid and flag skip the rebind, which avoids a repeated load for the same
        // profile.
        if (!TextUtils.equals(profileGid, this.profileGid) || profileKnownInGroup != this.profileKnownInGroup) {
            this.profileGid = profileGid;
            this.profileKnownInGroup = profileKnownInGroup;
            bind();
        }
    }

    public BaseGroup getGroup() {
        return group;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isValid() {
        return valid;
    }

    private void bind() {
        ready = false;
        if (TextUtils.isEmpty(profileGid)) {
            onParticipantValidated(false);
        } else if (group == null) {
            // no group bound yet: stay unvalidated
        } else if (profileKnownInGroup && group.canChatWithoutLimit()) {
            // A profile known in a group that allows unlimited chat is accepted without asking the
            // loader.
            onParticipantValidated(true);
        } else if (!group.canStartChat()) {
            onParticipantValidated(false);
        } else {
            // Only when the group allows starting a chat but the shortcut above does not apply
            // does the loader decide; its answer arrives through validationTarget.
            ChatParticipantCheckLoader.getInstance()
                    .load(new ChatParticipantKey(group.getGid(), profileGid))
                    .into(validationTarget);
        }
    }

    public interface Observer {

        void onParticipantValidated(boolean valid);

        void onStartLoading();

        void onStopLoading(Throwable error);
    }

    public static abstract class AbstractObserver implements Observer {
        @Override
        public void onStartLoading() {}

        @Override
        public void onStopLoading(Throwable error) {}
    }
}
