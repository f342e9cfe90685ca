/*
 * Binds the activity_group_resource_info layout, a LinearLayout root holding nine
 * HorizontalLabeledTextView rows. inflate builds the tree, and bind fetches the rows by ID in
 * alphabetical order of their IDs, from file_create_time to file_visibility, giving up at the
 * first one missing. The class sets no text on the rows; it only holds references to them.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.HorizontalLabeledTextView;

import unnamed.DispatchCallbacks;

public final class ActivityGroupResourceInfoBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All nine row fields share the HorizontalLabeledTextView type and are told apart only by the ID
   * each was found under.
   */
  @NonNull
  public final HorizontalLabeledTextView fileCreateTime;

  @NonNull
  public final HorizontalLabeledTextView fileCreator;

  @NonNull
  public final HorizontalLabeledTextView fileItems;

  @NonNull
  public final HorizontalLabeledTextView fileKind;

  @NonNull
  public final HorizontalLabeledTextView fileLink;

  @NonNull
  public final HorizontalLabeledTextView fileLocation;

  @NonNull
  public final HorizontalLabeledTextView fileName;

  @NonNull
  public final HorizontalLabeledTextView fileSize;

  @NonNull
  public final HorizontalLabeledTextView fileVisibility;

  /**
   * Takes the rows in the same order bind finds them. Because all parameters share one type,
   * swapping two arguments would still compile and would bind the wrong rows.
   */
  private ActivityGroupResourceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalLabeledTextView fileCreateTime,
      @NonNull HorizontalLabeledTextView fileCreator, @NonNull HorizontalLabeledTextView fileItems,
      @NonNull HorizontalLabeledTextView fileKind, @NonNull HorizontalLabeledTextView fileLink,
      @NonNull HorizontalLabeledTextView fileLocation, @NonNull HorizontalLabeledTextView fileName,
      @NonNull HorizontalLabeledTextView fileSize,
      @NonNull HorizontalLabeledTextView fileVisibility) {
    this.rootView = rootView;
    this.fileCreateTime = fileCreateTime;
    this.fileCreator = fileCreator;
    this.fileItems = fileItems;
    this.fileKind = fileKind;
    this.fileLink = fileLink;
    this.fileLocation = fileLocation;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.fileVisibility = fileVisibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityGroupResourceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupResourceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned View is its own root; a given parent only
    // supplies layout params at this step.
    View root = inflater.inflate(R.layout.activity_group_resource_info, parent, false);
    // Attaches after inflation when asked; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupResourceInfoBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the error path can read which ID failed.
    int id;
    missingId: {
      // Lookups go in this fixed order. If both file_kind and file_size were missing, only
      // file_kind would be reported, because the break at the first failure skips the rest.
      id = R.id.file_create_time;
      HorizontalLabeledTextView fileCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (fileCreateTime == null) {
        break missingId;
      }

      id = R.id.file_creator;
      HorizontalLabeledTextView fileCreator = ViewBindings.findChildViewById(rootView, id);
      if (fileCreator == null) {
        break missingId;
      }

      id = R.id.file_items;
      HorizontalLabeledTextView fileItems = ViewBindings.findChildViewById(rootView, id);
      if (fileItems == null) {
        break missingId;
      }

      id = R.id.file_kind;
      HorizontalLabeledTextView fileKind = ViewBindings.findChildViewById(rootView, id);
      if (fileKind == null) {
        break missingId;
      }

      id = R.id.file_link;
      HorizontalLabeledTextView fileLink = ViewBindings.findChildViewById(rootView, id);
      if (fileLink == null) {
        break missingId;
      }

      id = R.id.file_location;
      HorizontalLabeledTextView fileLocation = ViewBindings.findChildViewById(rootView, id);
      if (fileLocation == null) {
        break missingId;
      }

      id = R.id.file_name;
      HorizontalLabeledTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      HorizontalLabeledTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.file_visibility;
      HorizontalLabeledTextView fileVisibility = ViewBindings.findChildViewById(rootView, id);
      if (fileVisibility == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityGroupResourceInfoBinding((LinearLayout) rootView, fileCreateTime,
          fileCreator, fileItems, fileKind, fileLink, fileLocation, fileName, fileSize,
          fileVisibility);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
