/*
 * Binds the activity_fullscreen_advert layout, a ScrollView root with seven required child views,
 * to public fields. inflate parses the layout and hands the root to bind. bind looks up each child
 * by id in field order and builds the object only when all of them are found. The first absent id,
 * in that order, is turned into its resource name and reported through
 * DispatchCallbacks.throwNullPointer. imageContainer and image are looked up separately, so the
 * code only needs each one to be somewhere under the root, not one inside the other.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.FixedAspectRatioFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.DispatchCallbacks;

public final class ActivityFullscreenAdvertBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the ScrollView that a caller attaches or sets as
   * content.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView category;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final RoundedImageView image;

  /**
   * The field is typed as FixedAspectRatioFrameLayout, so the layout must declare that class or a
   * subclass at image_container. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FixedAspectRatioFrameLayout imageContainer;

  @NonNull
  public final TextView title;

  private ActivityFullscreenAdvertBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout buttons, @NonNull TextView category,
      @NonNull AppCompatImageView close, @NonNull TextView description,
      @NonNull RoundedImageView image, @NonNull FixedAspectRatioFrameLayout imageContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.category = category;
    this.close = close;
    this.description = description;
    this.image = image;
    this.imageContainer = imageContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root gets layout params that suit parent.
   * When attachToParent is true, the view is added afterwards, and parent must not be null.
   */
  @NonNull
  public static ActivityFullscreenAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fullscreen_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenAdvertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that failed. If both close and title were absent,
    // only close, the earlier one, would be reported.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      FixedAspectRatioFrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all seven lookups succeed, so a root of the wrong
      // type raises a ClassCastException instead of a missing-view message.
      return new ActivityFullscreenAdvertBinding((ScrollView) rootView, buttons, category, close,
          description, image, imageContainer, title);
    }
    // getResourceName returns the package-qualified name, e.g. "com.bellenor.bellenor:id/title", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Execution reaches the return below only if this call returns.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
