/*
 * Ties the plain-post compose layout to typed fields for its editors, buttons, photo list and
 * preference rows. inflate builds the tree from R.layout.activity_compose_plain_post and passes
 * its root to bind. bind looks up nine required descendants in order and throws with the first
 * missing id's name; otherwise it passes them all to the private constructor.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AttachmentsComposeView;
import com.bellenor.view.widgets.PreferenceView;

/**
 * Instances exist only through bind. All public fields are final, so they keep pointing at the
 * views found at bind time.
 */
public final class ActivityComposePlainPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AttachmentsComposeView attachments;

  @NonNull
  public final TextInputEditText bodyEditor;

  @NonNull
  public final MaterialButton buttonAddAttachment;

  @NonNull
  public final MaterialButton buttonAddPhoto;

  /**
   * Same object as rootView, assigned by a cast in bind, because findChildViewById never matches
   * the root itself.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  /**
   * Only the RecyclerView is bound here. Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final PreferenceView postComments;

  @NonNull
  public final PreferenceView postVisibility;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText titleEditor;

  /**
   * Plain assignment; the nulls were already ruled out in bind.
   */
  private ActivityComposePlainPostBinding(@NonNull RelativeLayout rootView,
      @NonNull AttachmentsComposeView attachments, @NonNull TextInputEditText bodyEditor,
      @NonNull MaterialButton buttonAddAttachment, @NonNull MaterialButton buttonAddPhoto,
      @NonNull RelativeLayout contentRootView, @NonNull RecyclerView photos,
      @NonNull PreferenceView postComments, @NonNull PreferenceView postVisibility,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText titleEditor) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.bodyEditor = bodyEditor;
    this.buttonAddAttachment = buttonAddAttachment;
    this.buttonAddPhoto = buttonAddPhoto;
    this.contentRootView = contentRootView;
    this.photos = photos;
    this.postComments = postComments;
    this.postVisibility = postVisibility;
    this.scrollView = scrollView;
    this.titleEditor = titleEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComposePlainPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposePlainPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the inflater returns the layout root that bind
    // expects. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_compose_plain_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout with every required id among its descendants.
   */
  @NonNull
  public static ActivityComposePlainPostBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id left in "id".
    int id;
    // The first missing id in this order is the one named. For example, if body_editor and photos
    // are both absent, the message names body_editor.
    missingId: {
      id = R.id.attachments;
      AttachmentsComposeView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.body_editor;
      TextInputEditText bodyEditor = ViewBindings.findChildViewById(rootView, id);
      if (bodyEditor == null) {
        break missingId;
      }

      id = R.id.button_add_attachment;
      MaterialButton buttonAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddAttachment == null) {
        break missingId;
      }

      id = R.id.button_add_photo;
      MaterialButton buttonAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPhoto == null) {
        break missingId;
      }

      // The cast runs after four lookups, so a non-RelativeLayout ViewGroup root with those four
      // ids throws ClassCastException here.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.photos;
      RecyclerView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.post_comments;
      PreferenceView postComments = ViewBindings.findChildViewById(rootView, id);
      if (postComments == null) {
        break missingId;
      }

      id = R.id.post_visibility;
      PreferenceView postVisibility = ViewBindings.findChildViewById(rootView, id);
      if (postVisibility == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_editor;
      TextInputEditText titleEditor = ViewBindings.findChildViewById(rootView, id);
      if (titleEditor == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The return skips the throw below.
      return new ActivityComposePlainPostBinding((RelativeLayout) rootView, attachments,
          bodyEditor, buttonAddAttachment, buttonAddPhoto, contentRootView, photos, postComments,
          postVisibility, scrollView, titleEditor);
    }
    // Converts the id to its package:type/entry name so the exception message is searchable in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
