/*
 * A single shared reaction tracker for chat messages, built on ReactionMemoryChanges with an
 * adapter that keys each message by thread, message number and local number. The adapter converts
 * between the message's own Reactions form and the SDK's Reactions by passing through a map in
 * both directions.
 */
package com.bellenor.model.memory;

import com.bellenor.model.entities.ChatMessage;
import com.bellenor.model.pojo.Reactions;

public class ChatMessageMemoryChanges extends ReactionMemoryChanges<ChatMessage, ChatMessage.Key> {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile ChatMessageMemoryChanges instance;

    private ChatMessageMemoryChanges() {
        super(new ReactionMemoryChanges.EntityAdapter<ChatMessage, ChatMessage.Key>() {
            @Override
            public ChatMessage.Key getEntityKey(ChatMessage entity) {
                // Messages that share thread, message number and local number map to the same key
                // and so share tracked changes.
                return new ChatMessage.Key(entity.getThreadGid(), entity.getMsgNum(),
                        entity.getLocalNum());
            }

            @Override
            public com.bellenor.sdk.domain.model.reaction.Reactions getReactions(ChatMessage entity) {
                // The memory changes work on the SDK's reactions; the message holds the legacy form.
                Reactions reactions = entity.getReactions();
                // A message without reactions yields null rather than an empty SDK object.
                return reactions != null ? com.bellenor.sdk.domain.model.reaction.Reactions.Companion.from(reactions.toMap()) : null;
            }

            @Override
            public void setReactions(ChatMessage entity, com.bellenor.sdk.domain.model.reaction.Reactions reactions) {
                // The incoming reactions must be non-null, since toMap is called on them directly.
                entity.setReactions(new Reactions(reactions.toMap()));
            }
        });
    }

    public static ChatMessageMemoryChanges getInstance() {
        // Checked once without the lock for speed and again inside it, so only one instance is
        // ever created.
        if (instance == null) {
            synchronized (ChatMessageMemoryChanges.class) {
                if (instance == null) {
                    instance = new ChatMessageMemoryChanges();
                }
            }
        }
        return instance;
    }
}
