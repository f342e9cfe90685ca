/*
 * Tracks which profile gids in one bound group may chat as standard or underage participants, and
 * answers per-profile questions from those id sets and the group's flags. bind copies the group's
 * permissions and age limit, then clears or reloads the sets through ChatValidParticipantsLoader;
 * each change to the sets marks the validator ready and calls onValidationRequired so the observer
 * can re-check its profiles. When optimizable and the age limit is at most zero, nothing is loaded
 * and any non-empty gid counts as standard while a chat can be started. All observer calls pass
 * through ObserverWrapper, and refresh reloads quietly through a second target.
 */
package com.bellenor.view.components;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.bellenor.controller.loaders.ChatValidParticipantsLoader;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.loader.DataTarget;
import com.bellenor.model.Self;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.pojo.ValidChatParticipantIds;

import java.util.HashSet;
import java.util.Set;

public class ChatParticipantsValidator {

    private final Observer observer;

    /**
     * Both sets hold ids from the last ValidChatParticipantIds applied and are always replaced
     * together in onValidParticipantsUpdated.
     */
    private final Set<String> standardParticipants = new HashSet<>();
    private final Set<String> underageParticipants = new HashSet<>();

    private BaseGroup group;
    private int ageLimit;
    private boolean bypassPermission;
    private boolean canChatWithoutLimit;
    private boolean canStartChat;
    /**
     * True once the sets reflect the current binding, or once no load is needed for it.
     */
    private boolean ready;

    /**
     * When true, groups without a positive age limit skip loading and treat every profile as
     * standard.
     */
    private final boolean optimizable;

    private final DataTarget<ValidChatParticipantIds> validParticipantsTarget = new DataTarget<ValidChatParticipantIds>() {

        @Override
        public void onDataOutdated(@NonNull ValidChatParticipantIds data) {
            onValidParticipantsUpdated(data);
        }

        @Override
        public void onDataReady(@NonNull ValidChatParticipantIds data) {
            onValidParticipantsUpdated(data);
            observer.onStopLoading(null);
        }

        @Override
        public void onLoadFailed(@NonNull Throwable error, ValidChatParticipantIds data) {
            observer.onStopLoading(error);
        }

        @Override
        public void onLoadStarted(ValidChatParticipantIds data) {
            // Cached data handed over at load start is applied right away, so the observer can
            // validate before fresh data arrives.
            observer.onStartLoading();
            if (data != null) {
                onValidParticipantsUpdated(data);
            }
        }
    };

    /**
     * Applies only fresh results and sends no loading callbacks, so a refresh shows no progress
     * and ignores failures.
     */
    private final DataTarget<ValidChatParticipantIds> refreshTarget = new DataTarget<ValidChatParticipantIds>() {

        @Override
        public void onDataOutdated(@NonNull ValidChatParticipantIds data) {
            // no-op
        }

        @Override
        public void onDataReady(@NonNull ValidChatParticipantIds data) {
            onValidParticipantsUpdated(data);
        }

        @Override
        public void onLoadFailed(@NonNull Throwable error, ValidChatParticipantIds data) {
            // no-op
        }

        @Override
        public void onLoadStarted(ValidChatParticipantIds data) {
            // no-op
        }
    };

    public interface Observer {

        void onValidationRequired(ChatParticipantsValidator validator);

        void onStartLoading();

        void onStopLoading(Throwable error);
    }

    public ChatParticipantsValidator(Observer observer) {
        this(true, observer);
    }

    public ChatParticipantsValidator(boolean optimizable, Observer observer) {
        this(optimizable, observer, null);
    }

    public ChatParticipantsValidator(boolean optimizable, Observer observer, Lifecycle lifecycle) {
        this.optimizable = optimizable;
        this.observer = new ObserverWrapper(observer, lifecycle);
    }

    private void clearValidParticipants() {
        ready = true;
        // The observer is notified only if a set actually held ids, but ready is set either way.
        if (!standardParticipants.isEmpty() || !underageParticipants.isEmpty()) {
            onValidParticipantsUpdated(null);
        }
    }

    private boolean loadValidParticipants() {
        // For example, an optimizable validator with limit 0 becomes ready, notifies the observer
        // and returns false, while limit 18 starts a load and returns true.
        ready = optimizable && (group == null || group.getChatAgeLimit() <= 0);
        if (ready) {
            observer.onValidationRequired(this);
            return false;
        }
        ChatValidParticipantsLoader.getInstance()
                .load(group.getGid())
                .into(validParticipantsTarget);
        return true;
    }

    private void onValidParticipantsUpdated(ValidChatParticipantIds data) {
        standardParticipants.clear();
        underageParticipants.clear();
        if (data != null) {
            standardParticipants.addAll(data.getStandard());
            underageParticipants.addAll(data.getUnderage());
        }
        ready = true;
        observer.onValidationRequired(this);
    }

    public void bind(BaseGroup group) {
        // The old gid, limit and start flag are captured before the fields are overwritten,
        // because the branches below compare against them.
        final String oldGid    = (this.group != null ? this.group.getGid() : null);
        final String newGid    = (group != null ? group.getGid() : null);
        final int    oldLimit  = ageLimit;
        final int    newLimit  = (group != null ? group.getChatAgeLimit() : 0);
        final boolean oldCanStartChat = canStartChat;

        this.group = group;
        if (group != null) {
            canStartChat = group.canStartChat();
            canChatWithoutLimit = group.canChatWithoutLimit();
            bypassPermission = group.hasPermission(GroupPermission.BYPASS_CHAT_AGE_LIMIT);
            ageLimit = group.getChatAgeLimit();
        } else {
            bypassPermission = false;
            canChatWithoutLimit = false;
            canStartChat = false;
            ageLimit = 0;
        }
        // A new gid drops the old group's ids before loading, so the observer may first see empty
        // sets. Chat becoming startable also reloads. Otherwise, with the same gid, only an
        // age-limit change reloads. With the same gid and limit, the sets stay as they are though
        // the flags above are refreshed.
        if (!canStartChat) {
            // When chat cannot be started, the sets are emptied and nothing is loaded.
            clearValidParticipants();
        } else if (!oldCanStartChat || !TextUtils.equals(newGid, oldGid)) {
            clearValidParticipants();
            loadValidParticipants();
        } else if (oldLimit != newLimit) {
            // On an optimizable validator, a limit falling to zero clears instead of loading,
            // because isStandardParticipant then accepts every profile; for example, 16 to 0
            // clears, while 0 to 16 loads.
            if (newLimit <= 0 && optimizable) {
                clearValidParticipants();
            } else {
                loadValidParticipants();
            }
        }
    }

    public boolean canChatWithoutLimit() {
        return canChatWithoutLimit;
    }

    public boolean canStartChat() {
        return canStartChat;
    }

    public int getChatAgeLimit() {
        return ageLimit;
    }

    public BaseGroup getGroup() {
        return group;
    }

    public String getGroupGid() {
        return group != null ? group.getGid() : null;
    }

    public String getGroupName() {
        return group != null ? group.getName() : null;
    }

    public boolean hasBypassPermission() {
        return bypassPermission;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isStandardParticipant(String profileGid) {
        if (TextUtils.isEmpty(profileGid)) {
            return false;
        }
        if (!canStartChat()) {
            return false;
        }
        // With a positive limit, or when not optimizable, only loaded standard ids pass.
        return (ageLimit <= 0 && optimizable) || standardParticipants.contains(profileGid);
    }

    public boolean isUnderageParticipant(String profileGid) {
        // Unlike the standard check, this check ignores whether a chat can be started.
        return !TextUtils.isEmpty(profileGid) && underageParticipants.contains(profileGid);
    }

    public boolean isValidParticipant(String profileGid) {
        return isStandardParticipant(profileGid) || isUnderageParticipant(profileGid);
    }

    public void refresh() {
        // Uses the same condition as loading, so it does nothing for optimizable groups without an
        // age limit.
        if (group != null && (group.getChatAgeLimit() > 0 || !optimizable)) {
            ChatValidParticipantsLoader.getInstance()
                    .load(group.getGid())
                    .into(refreshTarget);
        }
    }

    public boolean testUnderage(String profileGid) {
        if (TextUtils.isEmpty(profileGid)) {
            return false;
        }
        // With a positive limit, a startable chat, no bypass permission and loaded ids, any gid
        // missing from the standard set and not matched by Self.check counts as underage, even if
        // it is absent from the underage set; before ready, only the underage set decides.
        if (ageLimit > 0 && canStartChat && !bypassPermission
                && ready && !standardParticipants.contains(profileGid) && !Self.check(profileGid)) {
            return true;
        }
        return underageParticipants.contains(profileGid);
    }

    public static abstract class AbstractObserver implements Observer {
        @Override
        public void onStartLoading() {}

        @Override
        public void onStopLoading(Throwable error) {}
    }

    private class ObserverWrapper implements Observer {

        private final Observer delegate;
        private final Lifecycle lifecycle;

        ObserverWrapper(Observer delegate, Lifecycle lifecycle) {
            this.delegate = delegate;
            this.lifecycle = lifecycle;
        }

        private boolean testLifecycle() {
            // Without a lifecycle every call is forwarded; with one, calls are dropped while its
            // state is below CREATED.
            return (lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED));
        }

        @Override
        public void onStartLoading() {
            if (testLifecycle()) {
                delegate.onStartLoading();
            }
        }

        @Override
        public void onStopLoading(Throwable error) {
            if (testLifecycle()) {
                delegate.onStopLoading(error);
            }
        }

        @Override
        public void onValidationRequired(ChatParticipantsValidator validator) {
            if (testLifecycle()) {
                delegate.onValidationRequired(validator);
            }
        }
    }
}
