/*
 * Supplies one of six values computed from a PostCommentThreadActivity each time invoke runs.
 * Selectors 0 to 4 call createMentionCandidates, readPostGidExtra, readRootCommentId,
 * readCommentsDisabled and buildThreadKey in turn, and any other value calls resolvePostId.
 */
package unnamed;

import com.bellenor.view.activities.PostCommentThreadActivity;

import kotlin.jvm.functions.Function0;

public final class PostCommentThreadValueSupplier implements Function0 {

 public final int selector;
 public final PostCommentThreadActivity activity;

 public PostCommentThreadValueSupplier(PostCommentThreadActivity activity, int selector) {
  this.selector = selector;
  this.activity = activity;
 }

 @Override
 public final Object invoke() {
  switch (this.selector) {
   case 0:
    return PostCommentThreadActivity.createMentionCandidates(this.activity);
   case 1:
    return PostCommentThreadActivity.readPostGidExtra(this.activity);
   case 2:
    return PostCommentThreadActivity.readRootCommentId(this.activity);
   case 3:
    return PostCommentThreadActivity.readCommentsDisabled(this.activity);
   case 4:
    return PostCommentThreadActivity.buildThreadKey(this.activity);
   default:
    return PostCommentThreadActivity.resolvePostId(this.activity);
  }
 }
}
