/*
 * Single shared registry of all pending bellenor changes. It inherits mute handling from
 * MuteMemoryChanges and owns one store each for host answers, responses, task responses and
 * comments. Callers reach the stores through the getters to record or drop changes, and pass
 * loaded Bellenor entities to apply, which runs the mute state and then each store in turn. clear
 * empties the mute map and every store together.
 */
package com.bellenor.model.memory;

import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.entities.BellenorComment;
import com.bellenor.model.entities.BellenorTask;
import com.bellenor.sdk.domain.model.reaction.Reactions;

/**
 * Singleton holding every pending bellenor change: mute, host answers, responses, task responses and
 * comments.
 */
public class BellenorMemoryChanges extends MuteMemoryChanges<Bellenor> {
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile BellenorMemoryChanges instance = null;
    private final BellenorHostAnswerChanges hostAnswerChanges = new BellenorHostAnswerChanges();
    private final BellenorResponseChanges responseChanges = new BellenorResponseChanges();
    private final BellenorTaskResponseChanges taskResponseChanges = new BellenorTaskResponseChanges();
    /**
     * Comments come from Bellenor::getComments, and reactions are keyed by comment gid.
     */
    private final CommentsMemoryChanges<Bellenor, BellenorComment>  commentsMemoryChanges =
        new CommentsMemoryChanges<Bellenor, BellenorComment>(Bellenor::getComments, new  ReactionMemoryChanges.EntityAdapter<BellenorComment, String>()
    {
        @Override
        public String getEntityKey(BellenorComment entity) {
            return entity.getGid();
        }

        @Override
        public Reactions getReactions(BellenorComment entity) {
            return entity.getReactions();
        }

        @Override
        public void setReactions(BellenorComment entity, Reactions reactions) {
            entity.setReactions(reactions);
        }
    });

    /**
     * Created lazily. The outer null check skips the lock once the instance exists, and the inner
     * check stops two threads that both saw null from each creating one.
     */
    public static BellenorMemoryChanges getInstance() {
        if (null == instance) {
            synchronized (BellenorMemoryChanges.class) {
                if (null == instance) {
                    instance = new BellenorMemoryChanges();
                }
            }
        }
        return instance;
    }

    private BellenorMemoryChanges() {
        super();
    }

    @Override
    public void clear() {
        // Empties the inherited mute map first, then each owned store.
        super.clear();
        hostAnswerChanges.clear();
        responseChanges.clear();
        taskResponseChanges.clear();
        commentsMemoryChanges.clear();
    }

    public CommentsMemoryChanges<Bellenor, BellenorComment>  getCommentsMemoryChanges() {
        return commentsMemoryChanges;
    }

    public BellenorHostAnswerChanges getHostAnswerChanges() {
        return hostAnswerChanges;
    }

    public BellenorResponseChanges getResponseChanges() {
        return responseChanges;
    }

    public BellenorTaskResponseChanges getTaskResponseChanges() {
        return taskResponseChanges;
    }

    @Override
    public boolean apply(Bellenor bellenor) {
        // A null bellenor returns false before any part is applied.
        if (null == bellenor) {
            return false;
        }

        // Every part runs even if an earlier one changed the bellenor. The result is true if any did.
        boolean changed = super.apply(bellenor);
        // Order of application: mute flag, host answers, responses, comments, then task responses.
        if (hostAnswerChanges.apply(bellenor)) {
            changed = true;
        }
        if (responseChanges.apply(bellenor)) {
            changed = true;
        }
        if (commentsMemoryChanges.apply(bellenor)) {
            changed = true;
        }
        // Tasks are skipped when getTasks returns null; otherwise each task is passed to the
        // task-response store in its own call.
        if (bellenor.getTasks() != null) {
            for (BellenorTask task : bellenor.getTasks()) {
                if (taskResponseChanges.apply(task)) {
                    changed = true;
                }
            }
        }

        return changed;
    }

    @Override
    protected void setEntityMuted(Bellenor entity, boolean muted) {
        // Called by MuteMemoryChanges.apply with the pending mute flag for this bellenor.
        entity.setMuted(muted);
    }
}
