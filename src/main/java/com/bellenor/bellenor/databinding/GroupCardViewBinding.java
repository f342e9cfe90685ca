/*
 * Binds the group_card_view layout, whose views are inflated straight into a parent the caller
 * supplies rather than under a root of their own. That is why only the two-argument inflate exists
 * and why the parent becomes the binding's root. bind then finds eight views beneath that root in
 * a fixed order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GroupCardViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed to inflate or whatever view
   * was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView groupImage;

  @NonNull
  public final TextView mainGroup;

  /**
   * A ConstraintLayout Group helper: setting its visibility applies to the views it references,
   * and it holds no children of its own.
   */
  @NonNull
  public final Group subgroup;

  @NonNull
  public final TextView subgroupMainName;

  @NonNull
  public final TextView subgroupName;

  @NonNull
  public final ConstraintLayout supportedContent;

  @NonNull
  public final LinearLayout unsupportedContent;

  @NonNull
  public final TextView unsupportedText;

  private GroupCardViewBinding(@NonNull View rootView, @NonNull CircleImageView groupImage,
      @NonNull TextView mainGroup, @NonNull Group subgroup, @NonNull TextView subgroupMainName,
      @NonNull TextView subgroupName, @NonNull ConstraintLayout supportedContent,
      @NonNull LinearLayout unsupportedContent, @NonNull TextView unsupportedText) {
    this.rootView = rootView;
    this.groupImage = groupImage;
    this.mainGroup = mainGroup;
    this.subgroup = subgroup;
    this.subgroupMainName = subgroupMainName;
    this.subgroupName = subgroupName;
    this.supportedContent = supportedContent;
    this.unsupportedContent = unsupportedContent;
    this.unsupportedText = unsupportedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because the annotation is not enforced at runtime; without a parent
    // there is nothing to inflate into or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so its return value is not
    // needed and the lookups run against parent.
    inflater.inflate(R.layout.group_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GroupCardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each failed lookup breaks to the throw with id set to that view's ID; the block returns only
    // when all eight are found.
    missingId: {
      id = R.id.group_image;
      CircleImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.main_group;
      TextView mainGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainGroup == null) {
        break missingId;
      }

      id = R.id.subgroup;
      Group subgroup = ViewBindings.findChildViewById(rootView, id);
      if (subgroup == null) {
        break missingId;
      }

      id = R.id.subgroup_main_name;
      TextView subgroupMainName = ViewBindings.findChildViewById(rootView, id);
      if (subgroupMainName == null) {
        break missingId;
      }

      id = R.id.subgroup_name;
      TextView subgroupName = ViewBindings.findChildViewById(rootView, id);
      if (subgroupName == null) {
        break missingId;
      }

      id = R.id.supported_content;
      ConstraintLayout supportedContent = ViewBindings.findChildViewById(rootView, id);
      if (supportedContent == null) {
        break missingId;
      }

      id = R.id.unsupported_content;
      LinearLayout unsupportedContent = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedContent == null) {
        break missingId;
      }

      id = R.id.unsupported_text;
      TextView unsupportedText = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedText == null) {
        break missingId;
      }

      // Unlike the other bindings there is no cast here, so any View works as the root.
      return new GroupCardViewBinding(rootView, groupImage, mainGroup, subgroup, subgroupMainName,
          subgroupName, supportedContent, unsupportedContent, unsupportedText);
    }
    // Resolves the ID to its resource name so the exception text names the missing view instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
