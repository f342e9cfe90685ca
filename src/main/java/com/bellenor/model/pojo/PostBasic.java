/*
 * Lightweight snapshot of a post's gid, type, timestamp, title and action-required flag, copied
 * from a BasePost or filled through setters, with comparators that order snapshots by timestamp.
 */
package com.bellenor.model.pojo;

import com.bellenor.model.entities.BasePost;
import com.bellenor.sdk.domain.model.post.PostType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PostBasic {

  private String gid;
  private PostType type;
  private long timestamp;
  private String title;
  private boolean actionRequired;

  public PostBasic() {
  }

  public PostBasic(BasePost post) {
    gid = post.getGid();
    type = post.getType();
    timestamp = post.getTimestamp();
    title = post.getTitle();
    actionRequired = post.isActionRequired();
  }

  /**
   * Returns null for a null list, not an empty one; otherwise one PostBasic per post in the same
   * order, and a null element throws when the constructor reads it.
   */
  public static <T extends BasePost> ArrayList<PostBasic> listOf(List<T> posts) {
    if (posts == null) {
      return null;
    }

    ArrayList<PostBasic> result = new ArrayList<>(posts.size());
    for (T post : posts) {
      result.add(new PostBasic(post));
    }
    return result;
  }

  /**
   * Never returns null because a missing gid maps to an empty string, whereas toString returns the
   * raw field and may return null.
   */
  public String getGid() {
    return gid != null ? gid : "";
  }

  public long getTimestamp() {
    return timestamp;
  }

  public String getTitle() {
    return title;
  }

  public PostType getType() {
    return type;
  }

  public boolean isActionRequired() {
    return actionRequired;
  }

  public void setActionRequired(boolean actionRequired) {
    this.actionRequired = actionRequired;
  }

  public void setGid(String gid) {
    this.gid = gid;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(PostType type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return gid;
  }

  public static class AscComparator implements Comparator<PostBasic> {

    @Override
    public int compare(PostBasic lhs, PostBasic rhs) {
      long lht = lhs.getTimestamp();
      long rht = rhs.getTimestamp();
      // Comparing explicitly instead of subtracting avoids long overflow; timestamps 5 and 9 give
      // -1, so the oldest sorts first.
      return lht < rht ? -1 : (lht == rht ? 0 : 1);
    }
  }

  public static class DescComparator implements Comparator<PostBasic> {

    @Override
    public int compare(PostBasic lhs, PostBasic rhs) {
      long lht = lhs.getTimestamp();
      long rht = rhs.getTimestamp();
      // Reversed order: timestamps 5 and 9 give 1, so the newest sorts first.
      return lht < rht ? 1 : (lht == rht ? 0 : -1);
    }
  }
}
