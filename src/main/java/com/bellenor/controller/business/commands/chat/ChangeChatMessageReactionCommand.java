/*
 * Changes the reaction on one chat message, keyed by thread gid and message number, on top of the
 * generic ChangeReactionCommand. AdapterImpl supplies the request path, local loading and saving
 * of reactions, and the event to dispatch; ReactionDelegateCommand does the network work. The
 * delegate reads the pending reaction for the key from the shared ChatMessageMemoryChanges, sends
 * it, saves the returned timestamp locally, and sends again while the pending reaction differs
 * from the one just sent. When done it clears the pending entry, reloads the stored reactions and
 * dispatches a ChatReactionEvent, on success and failure alike.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.model.memory.ChatMessageMemoryChanges;
import com.bellenor.sdk.data.database.model.DbChatMessage;
import android.content.ContentValues;

import com.bellenor.controller.business.CommandExecutor;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.reaction.ChangeReactionCommand;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.controller.events.reactions.ChatReactionEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatMessage;
import com.bellenor.model.memory.ReactionChanges;
import com.bellenor.model.pojo.Reactions;

public class ChangeChatMessageReactionCommand extends ChangeReactionCommand<ChatMessage.Key> {

    private static class AdapterImpl extends Adapter<ChatMessage.Key> {
        public AdapterImpl(ReactionChanges<ChatMessage.Key> memoryChanges, ChatMessage.Key key, String reaction) {
            super(memoryChanges, key, reaction);
        }

        @Override
        public String getRequestPath() {
            ChatMessage.Key key = getEntityKey();
            // For example, thread "t1" and message 42 give "chats/t1/42/reaction".
            return "chats/" + key.getThreadGid() + "/" + key.getMsgNum() + "/reaction";
        }

        @Override
        public boolean saveReaction(long timestamp) {
            return new ReactionSaver<ChatMessage.Key>() {
                // Holds the instance built in loadReactions, so updateEntity writes the same
                // object that save() changed; updateEntity relies on loadReactions having run
                // first.
                private Reactions reactions;

                @Override
                protected Reactions loadReactions() {
                    ChatMessage.Key key = getEntityKey();
                    DbChatMessage message = ChatDaos.getMessageDao().getMessage(key.getThreadGid(), key.getMsgNum(), 0);
                    // A message not stored locally yields null for save() to handle.
                    if (message == null) {
                        return null;
                    }
                    reactions = new Reactions(message.getReactions());
                    return reactions;
                }

                @Override
                protected String getReactionColumn() {
                    return "reactions";
                }

                // The ContentValues passed in are not used; the loaded reactions object is written
                // directly.
                @Override
                protected boolean updateEntity(ChatMessage.Key key, ContentValues changes) {
                    // save() changed the loaded reactions; the SDK's row keeps them as a map.
                    return ChatDaos.saveReactions(key.getThreadGid(), key.getMsgNum(), reactions);
                }
            }.save(getEntityKey(), getEmoji(), timestamp);
        }

        @Override
        public Reactions loadReactions() {
            ChatMessage.Key key = getEntityKey();
            DbChatMessage message = ChatDaos.getMessageDao().getMessage(key.getThreadGid(), key.getMsgNum(), 0);
            // Null when the message is missing or has no reactions.
            return message != null && message.getReactions() != null ? new Reactions(message.getReactions()) : null;
        }

        @Override
        public Event createReactionEvent(Reactions reactions) {
            ChatMessage.Key key = getEntityKey();
            return new ChatReactionEvent(reactions, key.getThreadGid(), key.getMsgNum());
        }
    }

    private static class ReactionDelegateCommand extends ChatCommand<Void> {
        /**
         * Supplies the key and the shared memory changes; its own reaction is not sent, since
         * postChange builds a fresh adapter for each send.
         */
        private final Adapter<ChatMessage.Key> mAdapter;

        public ReactionDelegateCommand(SessionController controller, Adapter<ChatMessage.Key> adapter) {
            super(controller);
            mAdapter = adapter;
        }

        @Override
        protected void onExecute(String baseUrl, String sessionAuth) {
            String reaction = mAdapter.getMemoryChanges().getChangingReaction(mAdapter.getEntityKey());
            // With nothing pending no request is sent, finish is not called, and no event is
            // dispatched.
            if (reaction != null) {
                postChange(baseUrl, sessionAuth, reaction);
            } else {
                notifySuccess();
            }
        }

        private void postChange(String baseUrl, String sessionAuth, String oldReaction) {
            // The request and the save use the reaction being sent, not the adapter's first one.
            Adapter<ChatMessage.Key> adapter = new AdapterImpl(mAdapter.getMemoryChanges(), mAdapter.getEntityKey(), oldReaction);
            sendChatRequest(adapter.createRequestBuilder(), baseUrl, sessionAuth, new RequestCallback() {
                @Override
                public void onFailure(BellenorError error) {
                    finish(error);
                }

                @Override
                public void onSuccess(HttpResponse response) {
                    // The server's timestamp is what gets saved with the reaction.
                    long timestamp = ChangeReactionCommand.parseReactionTimestamp(response);
                    adapter.saveReaction(timestamp);
                    String reaction = mAdapter.getMemoryChanges().getChangingReaction(mAdapter.getEntityKey());
                    // Example: "like" is sent while the user switches to "love"; on the response
                    // the pending value is "love", which differs, so "love" is sent next; after
                    // that response the pending value still equals "love" and the loop ends in
                    // finish.
                    if (reaction != null && (oldReaction == null || !oldReaction.equals(reaction))) {
                        runPostChange(ReactionDelegateCommand.this, baseUrl, sessionAuth, reaction);
                    } else {
                        finish(null);
                    }
                }
            });
        }

        /**
         * Lets the anonymous callback re-enter postChange on the outer delegate for the next send.
         */
        static void runPostChange(ReactionDelegateCommand cmd, String baseUrl, String sessionAuth, String reaction) {
            cmd.postChange(baseUrl, sessionAuth, reaction);
        }

        /**
         * The pending entry is removed before reloading, so the dispatched event reflects what is
         * stored rather than the in-flight choice.
         */
        private void finish(BellenorError error) {
            mAdapter.getMemoryChanges().removeChangingReaction(mAdapter.getEntityKey());
            Reactions reactions = mAdapter.loadReactions();
            dispatchEvent(mAdapter.createReactionEvent(reactions));
            if (error != null) {
                notifyFailure(error);
            } else {
                notifySuccess();
            }
        }
    }

    public ChangeChatMessageReactionCommand(SessionController controller, String threadGid, int msgNum, String reaction) {
        // Every instance shares the ChatMessageMemoryChanges singleton, so commands for the same
        // message see one pending reaction.
        super(controller, new AdapterImpl(ChatMessageMemoryChanges.getInstance(), new ChatMessage.Key(threadGid, msgNum), reaction));
    }

    @Override
    protected CommandExecutor.CommandFactory<ChatMessage.Key, Adapter<ChatMessage.Key>> createDelegateCommandFactory() {
        // The key argument is not used; the adapter already carries it.
        return (controller, key, adapter) -> new ReactionDelegateCommand(controller, adapter);
    }
}
