/*
 * Holds the views of the ad_in_bellenor_list_view layout, which is inflated straight into a given
 * parent rather than into a root of its own. inflate adds the layout's content to parent and then
 * binds parent itself, so getRoot returns that parent and the six required children are looked up
 * beneath it. Each lookup that fails throws a NullPointerException naming the first id not found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;

public final class AdInBellenorListViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent was passed to inflate, or whatever view
   * was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView action;

  @NonNull
  public final CircleImageView adAvatar;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView info;

  @NonNull
  public final View leftLine;

  @NonNull
  public final AppCompatTextView title;

  private AdInBellenorListViewBinding(@NonNull View rootView, @NonNull AppCompatTextView action,
      @NonNull CircleImageView adAvatar, @NonNull AppCompatTextView desc,
      @NonNull AppCompatImageView info, @NonNull View leftLine, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.action = action;
    this.adAvatar = adAvatar;
    this.desc = desc;
    this.info = info;
    this.leftLine = leftLine;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdInBellenorListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit test gives a clear
    // NullPointerException before any inflating happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent and returns parent itself.
    // That is why no addView follows and why bind is given parent directly.
    inflater.inflate(R.layout.ad_in_bellenor_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AdInBellenorListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action;
      AppCompatTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.ad_avatar;
      CircleImageView adAvatar = ViewBindings.findChildViewById(rootView, id);
      if (adAvatar == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No cast is made, so the root may be a View of any type.
      return new AdInBellenorListViewBinding(rootView, action, adAvatar, desc, info, leftLine, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
