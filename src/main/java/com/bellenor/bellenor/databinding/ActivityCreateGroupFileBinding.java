/*
 * Binds the group-file creation layout: a RelativeLayout root that doubles as the content root,
 * plus ten required child views for the file icon, location, name and post settings. Both inflate
 * overloads build R.layout.activity_create_group_file and hand the root to bind. bind casts the
 * root, then looks up the ten children in a fixed order. The binding is built only when all of
 * them are found; otherwise the first missing ID is reported by resource name through
 * DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceGroupView;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

public final class ActivityCreateGroupFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the one cast root to both fields.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final AppCompatImageView fileIcon;

  @NonNull
  public final PreferenceView fileLocation;

  @NonNull
  public final TextInputEditText fileName;

  @NonNull
  public final PreferenceGroupView filePost;

  @NonNull
  public final TextInputEditText filePostDescription;

  @NonNull
  public final LinearLayout filePostInput;

  @NonNull
  public final TextView filePostNote;

  @NonNull
  public final PreferenceView filePostSwitch;

  @NonNull
  public final TextInputEditText filePostTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private; only bind calls it, after every child has been found.
   */
  private ActivityCreateGroupFileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull AppCompatImageView fileIcon,
      @NonNull PreferenceView fileLocation, @NonNull TextInputEditText fileName,
      @NonNull PreferenceGroupView filePost, @NonNull TextInputEditText filePostDescription,
      @NonNull LinearLayout filePostInput, @NonNull TextView filePostNote,
      @NonNull PreferenceView filePostSwitch, @NonNull TextInputEditText filePostTitle,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.fileIcon = fileIcon;
    this.fileLocation = fileLocation;
    this.fileName = fileName;
    this.filePost = filePost;
    this.filePostDescription = filePostDescription;
    this.filePostInput = filePostInput;
    this.filePostNote = filePostNote;
    this.filePostSwitch = filePostSwitch;
    this.filePostTitle = filePostTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters are generated from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned view the layout root even when a
    // parent is given; attaching is done by addView.
    View root = inflater.inflate(R.layout.activity_create_group_file, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a RelativeLayout fails with ClassCastException
      // before the first ID is checked.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      // Lookups run in this order and stop at the first null. If file_name and scroll_view were
      // both missing, the report would name file_name.
      id = R.id.file_icon;
      AppCompatImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_location;
      PreferenceView fileLocation = ViewBindings.findChildViewById(rootView, id);
      if (fileLocation == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextInputEditText fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_post;
      // The declared type is applied on assignment, so a view with this ID that is not a
      // PreferenceGroupView raises ClassCastException rather than being reported missing.
      PreferenceGroupView filePost = ViewBindings.findChildViewById(rootView, id);
      if (filePost == null) {
        break missingId;
      }

      id = R.id.file_post_description;
      TextInputEditText filePostDescription = ViewBindings.findChildViewById(rootView, id);
      if (filePostDescription == null) {
        break missingId;
      }

      id = R.id.file_post_input;
      LinearLayout filePostInput = ViewBindings.findChildViewById(rootView, id);
      if (filePostInput == null) {
        break missingId;
      }

      id = R.id.file_post_note;
      TextView filePostNote = ViewBindings.findChildViewById(rootView, id);
      if (filePostNote == null) {
        break missingId;
      }

      id = R.id.file_post_switch;
      PreferenceView filePostSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filePostSwitch == null) {
        break missingId;
      }

      id = R.id.file_post_title;
      TextInputEditText filePostTitle = ViewBindings.findChildViewById(rootView, id);
      if (filePostTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new ActivityCreateGroupFileBinding((RelativeLayout) rootView, contentRootView, fileIcon,
          fileLocation, fileName, filePost, filePostDescription, filePostInput, filePostNote,
          filePostSwitch, filePostTitle, scrollView);
    }
    // getResourceName gives the full name, for example com.bellenor.bellenor:id/file_icon, which
    // is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only when DispatchCallbacks.throwNullPointer returns normally; null then goes back to the
    // caller.
    return null;
  }
}
