/*
 * Turns the campaign_item_blog_post layout into typed view references. inflate builds the tree and
 * hands its root to bind. bind searches the root's children for ten ids in a fixed order, and only
 * if every one is found does it build the binding, with the ConstraintLayout root and each child
 * in its own final field. If any id is absent, no binding is built; the first missing id's
 * resource name is put into a message that goes to DispatchCallbacks.throwNullPointer. The binding
 * only collects views and sets no listeners, images or text.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class CampaignItemBlogPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bigImage;

  @NonNull
  public final AppCompatImageView bigPlayIcon;

  @NonNull
  public final CardView blogPostCardView;

  /**
   * The content field is a ConstraintLayout nested under the root and is a separate object from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final AppCompatImageView smallImage;

  @NonNull
  public final AppCompatImageView smallPlayIcon;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  private CampaignItemBlogPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bigImage, @NonNull AppCompatImageView bigPlayIcon,
      @NonNull CardView blogPostCardView, @NonNull ConstraintLayout content,
      @NonNull TextView sectionTitle, @NonNull AppCompatImageView smallImage,
      @NonNull AppCompatImageView smallPlayIcon, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3) {
    // The constructor is private, so instances come only from bind, which passes views it has
    // already checked for null.
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.bigPlayIcon = bigPlayIcon;
    this.blogPostCardView = blogPostCardView;
    this.content = content;
    this.sectionTitle = sectionTitle;
    this.smallImage = smallImage;
    this.smallPlayIcon = smallPlayIcon;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignItemBlogPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignItemBlogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and attaching is done by addView below. A true attachToParent
    // therefore needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.campaign_item_blog_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignItemBlogPostBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Because the lookups run in this fixed order, only the first missing id is reported. For
    // example, if text1 and text3 are both absent, the loop stops at text1 and the message names
    // it, leaving text3 unchecked.
    missingId: {
      id = R.id.big_image;
      AppCompatImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.big_play_icon;
      AppCompatImageView bigPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (bigPlayIcon == null) {
        break missingId;
      }

      id = R.id.blog_post_card_view;
      CardView blogPostCardView = ViewBindings.findChildViewById(rootView, id);
      if (blogPostCardView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.small_image;
      AppCompatImageView smallImage = ViewBindings.findChildViewById(rootView, id);
      if (smallImage == null) {
        break missingId;
      }

      id = R.id.small_play_icon;
      AppCompatImageView smallPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (smallPlayIcon == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // This line is reached only when all ten children are non-null. The cast requires the
      // inflated root to be a ConstraintLayout, or it throws ClassCastException.
      return new CampaignItemBlogPostBinding((ConstraintLayout) rootView, bigImage, bigPlayIcon,
          blogPostCardView, content, sectionTitle, smallImage, smallPlayIcon, text1, text2, text3);
    }
    // getResourceName yields the full "package:type/entry" name, e.g.
    // "com.bellenor.bellenor:id/big_image", not the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. The return null after it is
    // reached only if throwNullPointer returns normally.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
