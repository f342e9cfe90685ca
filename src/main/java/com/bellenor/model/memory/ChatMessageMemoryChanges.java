package com.bellenor.model.memory;

import com.bellenor.model.entities.ChatMessage;
import com.bellenor.model.pojo.Reactions;

/**
 * Binds ReactionMemoryChanges to chat messages through the adapter passed to super.
 */
public class ChatMessageMemoryChanges extends ReactionMemoryChanges<ChatMessage, ChatMessage.Key> {
    private static volatile ChatMessageMemoryChanges instance;

    private ChatMessageMemoryChanges() {
        super(new ReactionMemoryChanges.EntityAdapter<ChatMessage, ChatMessage.Key>() {
            @Override
            public ChatMessage.Key getEntityKey(ChatMessage entity) {
                // Every part of the key counts, so messages that differ in any of these three
                // values are tracked separately.
                return new ChatMessage.Key(entity.getThreadGid(), entity.getMsgNum(),
                        entity.getLocalNum());
            }

            @Override
            public Reactions getReactions(ChatMessage entity) {
                return entity.getReactions();
            }

            @Override
            public void setReactions(ChatMessage entity, Reactions reactions) {
                entity.setReactions(reactions);
            }
        });
    }

    public static ChatMessageMemoryChanges getInstance() {
        // Double-checked locking. The volatile field lets other threads see a fully built instance
        // after the unlocked check.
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
