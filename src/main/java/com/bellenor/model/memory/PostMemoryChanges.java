/*
 * Process-wide singleton that collects pending changes to posts and overlays them on Post
 * entities. It covers mute state from the superclass, comment and reaction changes, poll votes
 * through its own PollMemoryChanges, and like toggles keyed by post gid. apply runs every part on
 * a post and returns true if any part changed something, and clear resets all of them. Likes are
 * guarded by locking on likingMap; the other parts are called here without extra locking.
 */
package com.bellenor.model.memory;

import com.bellenor.model.Self;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostComment;
import com.bellenor.sdk.domain.model.reaction.Reactions;

import java.util.HashMap;
import java.util.Map;

public class PostMemoryChanges extends MuteMemoryChanges<Post> {

  /**
   * volatile is required for the double-checked locking in getInstance, so no thread sees a partly
   * constructed instance.
   */
  private static volatile PostMemoryChanges instance;

  private final Map<String, Boolean> likingMap = new HashMap<>();
  private final PollMemoryChanges pollMemoryChanges = new PollMemoryChanges();
  /**
   * Comments are read from each post through getComments, and the adapter keys comment reaction
   * changes by comment gid.
   */
  private final CommentsMemoryChanges<Post, PostComment> commentsMemoryChanges = new CommentsMemoryChanges<>(Post::getComments, new ReactionMemoryChanges.EntityAdapter<PostComment, String>() {
    @Override
    public String getEntityKey(PostComment comment) {
      return comment.getGid();
    }

    @Override
    public Reactions getReactions(PostComment comment) {
      return comment.getReactions();
    }

    @Override
    public void setReactions(PostComment comment, Reactions reactions) {
      comment.setReactions(reactions);
    }
  });

  private final ReactionMemoryChanges<Post, String> reactionMemoryChanges = new ReactionMemoryChanges<>(new ReactionMemoryChanges.EntityAdapter<Post, String>() {
    @Override
    public String getEntityKey(Post post) {
      return post.getGid();
    }

    @Override
    public Reactions getReactions(Post post) {
      return post.getReactions();
    }

    @Override
    public void setReactions(Post post, Reactions reactions) {
      post.setReactions(reactions);
    }
  });

  private PostMemoryChanges() {
  }

  public static PostMemoryChanges getInstance() {
    if (instance == null) {
      synchronized (PostMemoryChanges.class) {
        if (instance == null) {
          instance = new PostMemoryChanges();
        }
      }
    }
    return instance;
  }

  @Override
  public void clear() {
    super.clear();
    synchronized (likingMap) {
      likingMap.clear();
    }
    pollMemoryChanges.clear();
    commentsMemoryChanges.clear();
    reactionMemoryChanges.clear();
  }

  public CommentsMemoryChanges<Post, PostComment> getCommentsMemoryChanges() {
    return commentsMemoryChanges;
  }

  /**
   * Pending like state: true for like, false for unlike, null when none is recorded.
   */
  public Boolean getLiking(String postGid) {
    synchronized (likingMap) {
      return likingMap.get(postGid);
    }
  }

  public PollMemoryChanges getPollMemoryChanges() {
    return pollMemoryChanges;
  }

  public ReactionMemoryChanges<Post, String> getReactionMemoryChanges() {
    return reactionMemoryChanges;
  }

  public boolean isLiking(String postGid) {
    return getLiking(postGid) != null;
  }

  /**
   * Passing null removes the pending entry, so later apply calls leave the post's own likes
   * untouched.
   */
  public void like(String postGid, Boolean like) {
    synchronized (likingMap) {
      if (like == null) {
        likingMap.remove(postGid);
      } else {
        likingMap.put(postGid, like);
      }
    }
  }

  @Override
  public boolean apply(Post post) {
    if (post == null) {
      return false;
    }

    boolean applied = false;

    // Every part runs even after an earlier one reports a change, because the flags are combined,
    // not short-circuited.
    if (super.apply(post)) {
      applied = true;
    }

    if (commentsMemoryChanges.apply(post)) {
      applied = true;
    }

    if (reactionMemoryChanges.apply(post)) {
      applied = true;
    }

    if (post.getPoll() != null && pollMemoryChanges.apply(post.getPoll())) {
      applied = true;
    }

    // Likes are applied only when the post carries a likes list. Any recorded entry counts as
    // applied, so liking true on a post that is already self-liked adds nothing yet still returns
    // true.
    if (post.getLikes() != null) {
      synchronized (likingMap) {
        Boolean liking = likingMap.get(post.getGid());
        if (liking != null) {
          if (liking) {
            applied = true;
            if (!post.isSelfLiked()) {
              post.addLike(Self.getProfile());
            }
          } else {
            applied = true;
            post.removeLike(Self.getProfileGid());
          }
        }
      }
    }

    return applied;
  }

  @Override
  protected void setEntityMuted(Post post, boolean muted) {
    post.setMuted(muted);
  }
}
