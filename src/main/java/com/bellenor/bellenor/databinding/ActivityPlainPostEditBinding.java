/*
 * Wraps the plain post editing layout in a typed holder: inflate builds the view tree from
 * R.layout.activity_plain_post_edit and hands its root to bind. bind looks up each required child
 * by id and stores the results in final fields. bind either returns a binding with every field
 * filled, or it stops at the failure call with the id of the first view it could not find. The
 * root view serves as both rootView and contentRootView, so those two fields always point at the
 * same object.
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
import com.bellenor.view.widgets.AttachmentsUploadView;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

public final class ActivityPlainPostEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AttachmentsUploadView attachments;

  @NonNull
  public final TextInputEditText bodyEditor;

  @NonNull
  public final MaterialButton buttonAddAttachment;

  @NonNull
  public final MaterialButton buttonAddPhoto;

  /**
   * Same object as rootView, because bind fills it by casting the root and not by an id lookup.
   */
  @NonNull
  public final RelativeLayout contentRootView;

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

  private ActivityPlainPostEditBinding(@NonNull RelativeLayout rootView,
      @NonNull AttachmentsUploadView attachments, @NonNull TextInputEditText bodyEditor,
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
  public static ActivityPlainPostEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlainPostEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params; the view is added
    // below only when asked, and attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_plain_post_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlainPostEditBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and landing
    // on the error call. Lookups run in a fixed order, so if attachments and photos were both
    // absent, only attachments would be reported.
    missingId: {
      id = R.id.attachments;
      AttachmentsUploadView attachments = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, which leaves bind without going through the labelled block or its
      // message.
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

      // Reached only after all nine id lookups succeed; the root is cast again for the private
      // rootView field.
      return new ActivityPlainPostEditBinding((RelativeLayout) rootView, attachments, bodyEditor,
          buttonAddAttachment, buttonAddPhoto, contentRootView, photos, postComments,
          postVisibility, scrollView, titleEditor);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the null
    // return below is reached only if throwNullPointer returns normally.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
