/*
 * Applies a reaction change to the UI at once and then syncs it with the server. onExecute records
 * the wanted emoji as the pending change in the shared ReactionChanges, applies it to the loaded
 * reactions and dispatches an event. It then hands the key and adapter to a CommandExecutor
 * fetched once per concrete command class. The executor's delegate sends the pending emoji and
 * saves the server timestamp after each reply, resending if the pending emoji changed meanwhile.
 * Finally it clears the pending entry and dispatches an event built from stored reactions.
 */
package com.bellenor.controller.business.commands.reaction;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.CommandExecutor;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.model.Persistence;
import com.bellenor.model.Self;
import com.bellenor.model.memory.ReactionChanges;
import com.bellenor.model.pojo.Reactions;
import com.bellenor.utils.JsonUtils;

public abstract class ChangeReactionCommand<EntityKeyType> extends BaseCommand<Void> {

    /**
     * Entity-specific hooks; emoji is not final because the delegate overwrites it with the emoji
     * being sent before each request.
     */
    public static abstract class Adapter<EntityKeyType> {
        private String emoji;
        private final EntityKeyType entityKey;
        private final ReactionChanges<EntityKeyType> memoryChanges;

        public Adapter(ReactionChanges<EntityKeyType> modifications, EntityKeyType entityKey, String emoji) {
            memoryChanges = modifications;
            this.entityKey = entityKey;
            // A null emoji becomes "", which createRequestBuilder treats as removing the reaction.
            this.emoji = emoji == null ? "" : emoji;
        }

        public abstract Event createReactionEvent(Reactions reactions);

        public HttpRequest.Builder createRequestBuilder() {
            // A non-empty emoji gives a PUT named SetReaction with a body built from "value" and
            // the emoji; an empty one gives a DELETE named RemoveReaction on the same path.
            if (!TextUtils.isEmpty(emoji)) {
                JsonObject object = JsonUtils.toJsonObject(new String[] { "value", emoji });
                return HttpRequest.Builder.put("SetReaction").path(getRequestPath()).body(object);
            }
            return HttpRequest.Builder.delete("RemoveReaction").path(getRequestPath());
        }

        public String getEmoji() {
            return emoji;
        }

        public EntityKeyType getEntityKey() {
            return entityKey;
        }

        public ReactionChanges<EntityKeyType> getMemoryChanges() {
            return memoryChanges;
        }

        public abstract String getRequestPath();

        public abstract Reactions loadReactions();

        public abstract boolean saveReaction(long timestamp);
    }

    private static class DefaultDelegateCommand<EntityKeyType> extends BaseCommand<Void> {
        private final Adapter<EntityKeyType> mAdapter;

        public DefaultDelegateCommand(SessionController sessionController, Adapter<EntityKeyType> adapter) {
            super(sessionController);
            mAdapter = adapter;
        }

        /**
         * The pending entry is cleared before reactions are reloaded, so the event reflects stored
         * reactions whether the request succeeded or failed.
         */
        private void finish(BellenorError error) {
            mAdapter.getMemoryChanges().removeChangingReaction(mAdapter.getEntityKey());
            dispatchEvent(mAdapter.createReactionEvent(mAdapter.loadReactions()));
            if (error != null) {
                notifyFailure(error);
            } else {
                notifySuccess();
            }
        }

        /**
         * Each call sends one value and, on reply, checks whether the pending value moved on. For
         * example, "a" is sent and "b" becomes pending in flight; the reply saves "a" and sends
         * "b"; the next reply finds "b" still pending and finishes.
         */
        private void postChange(String originalReaction) {
            mAdapter.emoji = originalReaction;
            deliverRequest(mAdapter.createRequestBuilder().build(), new SessionController.RequestCallback() {
                public void onFailure(@NonNull BellenorError bellenorError) {
                    finish(bellenorError);
                }

                public void onResponse(@NonNull HttpResponse httpResponse) {
                    // The result of saveReaction is not checked; the loop continues or finishes
                    // either way.
                    mAdapter.saveReaction(parseReactionTimestamp(httpResponse));
                    String changingReaction = mAdapter.getMemoryChanges().getChangingReaction(mAdapter.getEntityKey());
                    if (changingReaction == null || changingReaction.equals(originalReaction)) {
                        finish(null);
                    } else {
                        postChange(changingReaction);
                    }
                }
            });
        }

        /**
         * With no pending change for this key there is nothing to send, so it succeeds
         * immediately.
         */
        protected void onExecute() {
            String changingReaction = mAdapter.getMemoryChanges().getChangingReaction(mAdapter.getEntityKey());
            if (changingReaction != null) {
                postChange(changingReaction);
            } else {
                notifySuccess();
            }
        }
    }

    /**
     * Loads the current reactions, applies the emoji for the signed-in profile with the given
     * timestamp, and writes the marshalled result into one column. A null load means nothing is
     * written and false is returned.
     */
    public static abstract class ReactionSaver<EntityKeyType> {
        protected abstract String getReactionColumn();

        public boolean save(EntityKeyType entityKey, String emoji, long timestamp) {
            Reactions reactions = loadReactions();
            if (reactions == null) {
                return false;
            }
            reactions.change(emoji, Self.getProfileGid(), timestamp);
            ContentValues values = new ContentValues(1);
            values.put(getReactionColumn(), Persistence.marshal(reactions));
            return updateEntity(entityKey, values);
        }

        protected abstract Reactions loadReactions();

        protected abstract boolean updateEntity(EntityKeyType entitykeytype, ContentValues contentValues);
    }
    protected final Adapter<EntityKeyType> mAdapter;

    public ChangeReactionCommand(SessionController sessionController, Adapter<EntityKeyType> adapter) {
        super(sessionController);
        mAdapter = adapter;
    }

    /**
     * The factory uses only its first and third arguments, building a delegate from the controller
     * and the adapter.
     */
    protected CommandExecutor.CommandFactory<EntityKeyType, Adapter<EntityKeyType>> createDelegateCommandFactory() {
        return (s, l, t) -> {
            return new ChangeReactionCommand.DefaultDelegateCommand<>(s, t);
        };
    }

    /**
     * Server time is read first as the fallback. A JSON object reply with a non-null "value"
     * supplies the timestamp; any other reply uses that fallback.
     */
    protected static long parseReactionTimestamp(HttpResponse httpResponse) {
        long serverTimeMillis = com.bellenor.Runtime.serverTimeMillis();
        JsonElement json = httpResponse.json();
        if (json.isJsonObject()) {
            JsonElement jsonElement = json.getAsJsonObject().get("value");
            if (!(jsonElement == null || jsonElement.isJsonNull())) {
                return jsonElement.getAsLong();
            }
        }
        return serverTimeMillis;
    }

    protected void onExecute() {
        EntityKeyType entityKey = mAdapter.getEntityKey();
        // A null key fails with code 12 before the pending store is touched.
        if (entityKey == null) {
            notifyFailure(12, "null key");
            return;
        }
        ReactionChanges<EntityKeyType> changes = mAdapter.getMemoryChanges();
        String changingReaction;
        // If the same emoji is already pending, nothing new is recorded or sent and success is
        // reported at once.
        if (((changingReaction = changes.getChangingReaction(entityKey)) == null ||
                !changingReaction.equals(mAdapter.getEmoji()))) {
            changingReaction = mAdapter.getEmoji();
            // The value returned when recording the pending change is used as the timestamp for
            // the optimistic update.
            long addChangingReaction = changes.addChangingReaction(entityKey, changingReaction);
            Reactions loadReactions = mAdapter.loadReactions();

            // Missing stored reactions start from an empty set, so the optimistic event can still
            // be dispatched.
            if (loadReactions == null) {
                loadReactions = new Reactions();
            }
            loadReactions.change(changingReaction, Self.getProfileGid(), addChangingReaction);
            dispatchEvent(mAdapter.createReactionEvent(loadReactions));
            // The executor is cached under a key built from the concrete class name, so every
            // command of one subclass shares it. Its callback maps a null error to success and any
            // other error to this command's failure.
            getController()
                    .getInstance(getClass().getName() + ".executor",
                            () -> new CommandExecutor<>(createDelegateCommandFactory()))
                    .run(getController(), entityKey, mAdapter, bellenorError -> {
                        if (bellenorError != null) {
                            notifyFailure(bellenorError);
                        } else {
                            notifySuccess();
                        }
                    });
            return;
        }

        notifySuccess();
    }
}
