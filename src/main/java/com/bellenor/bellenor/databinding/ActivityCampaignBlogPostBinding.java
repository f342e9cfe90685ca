/*
 * Holds typed references to the views of the activity_campaign_blog_post layout, so callers can
 * use them without doing their own lookups. inflate builds the view tree from the layout and
 * passes its root to bind; bind can also be called on a tree that was inflated elsewhere. bind
 * looks up seventeen child ids in a fixed order and stops at the first one that is absent, putting
 * its resource name into a message for DispatchCallbacks.throwNullPointer. When every view is
 * found, the private constructor stores them in final fields that are never reassigned.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PaddedToolbar;
import com.bellenor.view.widgets.VideoEnabledWebView;

import unnamed.DispatchCallbacks;

public final class ActivityCampaignBlogPostBinding implements ViewBinding {
  /**
   * The layout's outermost view, which getRoot returns. bind requires it to be a FrameLayout and
   * never searches it for an id itself; only its descendants are searched.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * body is the custom VideoEnabledWebView found under R.id.body, so callers get that type
   * directly without casting.
   */
  @NonNull
  public final VideoEnabledWebView body;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout fullscreen;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PaddedToolbar paddedToolbar;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout videoContainer;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field of a constructed binding is null.
   */
  private ActivityCampaignBlogPostBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull VideoEnabledWebView body,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull LinearLayout buttonLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout fullscreen,
      @NonNull ImageView image, @NonNull PaddedToolbar paddedToolbar,
      @NonNull PlayerView player, @NonNull ProgressBar progressBar,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull LinearLayout titleContainer,
      @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.body = body;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonLayout = buttonLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinator = coordinator;
    this.fullscreen = fullscreen;
    this.image = image;
    this.paddedToolbar = paddedToolbar;
    this.player = player;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignBlogPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignBlogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent is then used only to build the
    // root's LayoutParams, and the tree is added by hand below. Because of this, bind always
    // receives the layout's own root rather than the parent, which inflate would return if
    // attachToRoot were true.
    View root = inflater.inflate(R.layout.activity_campaign_blog_post, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignBlogPostBinding bind(@NonNull View rootView) {
    // id always holds the id currently being sought, so after a break it still names the view that
    // was not found.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below. Each lookup runs only if all earlier ones succeeded, so only the first missing id is
    // ever reported.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches rootView's descendants, not rootView itself. It yields null if
      // rootView is not a ViewGroup or if no descendant has the id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.body;
      VideoEnabledWebView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      FrameLayout fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.padded_toolbar;
      PaddedToolbar paddedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paddedToolbar == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout. Any other root type fails here with
      // ClassCastException, and only after all seventeen lookups have succeeded.
      return new ActivityCampaignBlogPostBinding((FrameLayout) rootView, appBar, body, button1,
          button2, buttonLayout, collapsingToolbarLayout, coordinator, fullscreen, image,
          paddedToolbar, player, progressBar, subtitle, title, titleContainer, toolbar,
          videoContainer);
    }
    // Turns the int id into its full resource name. For example, a missing progress bar leaves id
    // at R.id.progress_bar, and the message ends with a name of the form package:id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Null reaches the caller only if DispatchCallbacks.throwNullPointer returns normally.
    return null;
  }
}
