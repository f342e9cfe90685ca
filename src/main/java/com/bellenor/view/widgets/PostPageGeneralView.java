/*
 * Abstract base for a post's page view that fills the parts common to all posts (time, seen count,
 * reactions, divider) and then hands the post to the subclass through bindViews. Child views are
 * looked up by id once inflation finishes, and each part is skipped when its view is absent from
 * the layout. Adding a reaction goes from the add button to an emoji picker, then to an analytics
 * event and the view model, whose failure is shown as an error toast. The image loader, lifecycle
 * and view model are set from outside and only read here.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.bellenor.app.AppConfig;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.sdk.domain.model.group.GroupReference;
import com.bellenor.sdk.domain.model.post.Post;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.sdk.domain.model.reaction.Reactions;
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.view.activities.PostSeenDetailsActivity;
import com.bellenor.view.dialogs.PickEmojiDialog;
import com.bellenor.view.dialogs.ViewReactionsBottomSheetDialog;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.helper.ToastHelper;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Set;

import kotlin.Unit;

public abstract class PostPageGeneralView<T extends Post> extends LinearLayout {

  // Seen status is only shown for posts created after this moment
  private static final long seenEnabledTimestamp;

  private ImageLoader imageLoader;
  private Lifecycle lifecycle;
  private T post;
  private TextView reactionsTextView;
  private Set<String> seenByProfileIds;
  private View seenStatusView;
  private TextView seenStatusTextView;
  private TextView timeTextView;
  private PostViewModel viewModel;

  static {
    Calendar calendar = new GregorianCalendar();
    calendar.set(Calendar.YEAR, 2016);
    calendar.set(Calendar.MONTH, Calendar.DECEMBER);
    calendar.set(Calendar.DAY_OF_MONTH, 20);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    seenEnabledTimestamp = calendar.getTimeInMillis();
  }

  public PostPageGeneralView(Context context) {
    super(context);
  }

  public PostPageGeneralView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PostPageGeneralView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public PostPageGeneralView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  private void applyReaction(String reaction, boolean reset) {
    // Polls and other posts are logged under separate analytics targets.
    String target = getPost().getType() == PostType.POLL ? "poll" : "post";
    // The analytics event is sent even when no view model is set.
    BellenorAnalytics.getInstance().addReaction(target, reaction);
    if (viewModel != null) {
      // A reset from the picker sends a null reaction to clear the user's reaction.
      viewModel.changeReaction(reset ? null : reaction, null)
          .onFailure(this::onReactionError);
    }
  }

  public void bind(T post) {
      if (post == null) {
          return;
      }
      // Stored before the updates below, because updateSeenStatus reads the field rather than the
      // argument.
      this.post = post;
      if (timeTextView != null) {
          long timestamp = post.getTimestamp().toEpochMilliseconds();
          // UI automation builds show a fixed time
          if (AppConfig.isUiautoFlavor()) {
              timestamp = 1580973501657L;
          }
          timeTextView.setText(DatetimeFormatter.getDefault().formatDefault(timestamp));
      }
      updateSeenStatus();
      updateReactions(post.getReactions());
      updateDivider(post);
      bindViews(post);
  }

  public abstract void bindViews(T post);

  public ImageLoader getImageLoader() {
      return imageLoader;
  }

  public Lifecycle getLifecycle() {
      return lifecycle;
  }

  public T getPost() {
      return post;
  }

  public PostViewModel getViewModel() {
      return viewModel;
  }

  private void onAddReactionClick() {
      if (post == null) {
          return;
      }
      String groupActivity;
      GroupReference group = post.getGroup();
      // Posts outside a group pass a null group activity to the picker.
      if (group != null) {
          groupActivity = group.getActivity();
      } else {
          groupActivity = null;
      }
      PickEmojiDialog.show(getContext(), groupActivity, post.getReactions(),
          (reaction, reset) -> applyReaction(reaction, reset));
  }

  @Override
  public void onFinishInflate() {
      super.onFinishInflate();
      timeTextView = (TextView) findViewById(R.id.time_text);
      seenStatusView = findViewById(R.id.seen_status);
      seenStatusTextView = (TextView) findViewById(R.id.seen_status_text);
      reactionsTextView = (TextView) findViewById(R.id.reactions_text);
      View addReactionView = findViewById(R.id.reactions_add);
      if (seenStatusView != null) {
          seenStatusView.setOnClickListener(v -> onSeenStatusClick());
      }
      if (reactionsTextView != null) {
          // Hidden until updateReactions finds at least one reaction.
          reactionsTextView.setVisibility(GONE);
          reactionsTextView.setOnClickListener(v -> showReactions());
      }
      if (addReactionView != null) {
          addReactionView.setOnClickListener(v -> onAddReactionClick());
      }
  }

  private void onSeenStatusClick() {
    if (post != null) {
      PostSeenDetailsActivity.launch(getContext(), post.getId());
    }
  }

  private void showReactions() {
    if (post != null) {
      ViewReactionsBottomSheetDialog.show(getContext(), getImageLoader(), post.getReactions(), post.getGroupId());
    }
  }

  public void updateDivider(T post) {
    // The end divider is dropped when comments are disabled.
    setShowDividers(post.isCommentsDisabled() ? SHOW_DIVIDER_MIDDLE : SHOW_DIVIDER_MIDDLE | SHOW_DIVIDER_END);
  }

  public void updateSeenStatus() {
    if (seenStatusView != null && post != null) {
      // Only the post's owner or a group admin sees the seen count, and only for posts newer than
      // the threshold set in the static block.
      if (post.getTimestamp().toEpochMilliseconds() > seenEnabledTimestamp
          && (post.isOwned() || post.isAdminOfGroup())) {
        seenStatusView.setVisibility(VISIBLE);
        int count = seenByProfileIds != null ? seenByProfileIds.size() : 0;
        // Clamped so an unknown or empty set still reads as seen by 1; the count is passed twice,
        // once to pick the plural form and once as the format argument.
        if (count < 1) {
          count = 1;
        }
        CharSequence text = TextHelper.getQuantityText(getResources(),
            R.plurals.post_seen_by_x_people_with_highlight, count, count);
        seenStatusTextView.setText(text);
      } else {
        seenStatusView.setVisibility(GONE);
      }
    }
  }

  public void updateSeenStatus(Set<String> profileIds) {
    // Kept so later calls to bind redraw the same count.
    seenByProfileIds = profileIds;
    updateSeenStatus();
  }

  public void setImageLoader(ImageLoader imageLoader) {
    this.imageLoader = imageLoader;
  }

  public void setLifecycle(Lifecycle lifecycle) {
    this.lifecycle = lifecycle;
  }

  public void setViewModel(PostViewModel viewModel) {
    this.viewModel = viewModel;
  }

  private Unit onReactionError(Throwable throwable) {
      // Returns Unit because the failure callback is a Kotlin function type.
      ToastHelper.toastError(throwable);
      return Unit.INSTANCE;
  }

  private void updateReactions(Reactions reactions) {
    if (reactionsTextView == null) {
      return;
    }
    // A null reaction set or a size of zero or less hides the text.
    if (reactions == null || reactions.getSize() <= 0) {
      reactionsTextView.setVisibility(GONE);
    } else {
      reactionsTextView.setVisibility(VISIBLE);
      reactionsTextView.setText(reactions.toString());
    }
  }


}
