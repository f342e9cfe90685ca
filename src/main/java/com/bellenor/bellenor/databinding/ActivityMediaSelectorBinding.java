/*
 * Wraps the activity_media_selector layout, whose views include a toolbar and spinner, a
 * MediaSelectorView, a TextView, two floating action buttons and a camera_buttons container. bind
 * casts the root to RelativeLayout, then finds seven views below it in a fixed order. The first
 * view missing stops the search and becomes a NullPointerException naming its ID. Both inflate
 * overloads end in bind, so every instance holds all nine references, none of them null.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellenor.feature.media.ui.MediaSelectorView;
import com.bellenor.bellenor.R;

/**
 * A view binding class for the {@code activity_media_selector} layout resource file.
 */
public final class ActivityMediaSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat cameraButtons;

  /**
   * Same object as rootView, kept as its own field alongside the child views.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final FloatingActionButton fabTakePhoto;

  @NonNull
  public final FloatingActionButton fabTakeVideo;

  @NonNull
  public final MediaSelectorView imageSelector;

  @NonNull
  public final TextView textNoStoragePermission;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Spinner toolbarSpinner;

  /**
   * Only bind calls this, so each argument has already passed a null check or is the cast root.
   */
  private ActivityMediaSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat cameraButtons, @NonNull RelativeLayout contentRootView,
      @NonNull FloatingActionButton fabTakePhoto, @NonNull FloatingActionButton fabTakeVideo,
      @NonNull MediaSelectorView imageSelector, @NonNull TextView textNoStoragePermission,
      @NonNull Toolbar toolbar, @NonNull Spinner toolbarSpinner) {
    this.rootView = rootView;
    this.cameraButtons = cameraButtons;
    this.contentRootView = contentRootView;
    this.fabTakePhoto = fabTakePhoto;
    this.fabTakeVideo = fabTakeVideo;
    this.imageSelector = imageSelector;
    this.textNoStoragePermission = textNoStoragePermission;
    this.toolbar = toolbar;
    this.toolbarSpinner = toolbarSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaSelectorBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout fails here with ClassCastException, before any child is
    // searched.
    RelativeLayout contentRootView = (RelativeLayout) rootView;

    int id;
    // Lookups follow the order shown, and id is set before each one, so only the first absent view
    // is reported. If fab_take_video and toolbar were both missing, the message would name
    // fab_take_video.
    missingId: {
      id = R.id.camera_buttons;
      LinearLayoutCompat cameraButtons = ViewBindings.findChildViewById(rootView, id);
      if (cameraButtons == null) {
        break missingId;
      }

      id = R.id.fab_take_photo;
      FloatingActionButton fabTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (fabTakePhoto == null) {
        break missingId;
      }

      id = R.id.fab_take_video;
      FloatingActionButton fabTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (fabTakeVideo == null) {
        break missingId;
      }

      id = R.id.image_selector;
      // The generic result is cast on assignment. A view with this ID but another class therefore
      // fails with ClassCastException instead of reaching the break.
      MediaSelectorView imageSelector = ViewBindings.findChildViewById(rootView, id);
      if (imageSelector == null) {
        break missingId;
      }

      id = R.id.text_no_storage_permission;
      TextView textNoStoragePermission = ViewBindings.findChildViewById(rootView, id);
      if (textNoStoragePermission == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_spinner;
      Spinner toolbarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpinner == null) {
        break missingId;
      }

      return new ActivityMediaSelectorBinding((RelativeLayout) rootView, cameraButtons,
          contentRootView, fabTakePhoto, fabTakeVideo, imageSelector, textNoStoragePermission,
          toolbar, toolbarSpinner);
    }
    // getResourceName turns the stored numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMediaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and adding the root afterwards means attachToParent alone
   * decides attachment. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityMediaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_media_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
