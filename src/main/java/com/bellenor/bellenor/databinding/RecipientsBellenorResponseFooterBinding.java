/*
 * Wraps the response footer layout: a FrameLayout root with a LinearLayout container and a text
 * view. The inflate overloads end in bind, which finds footer_container then footer_text and
 * throws on the first one missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class RecipientsBellenorResponseFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final TextView footerText;

  private RecipientsBellenorResponseFooterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout footerContainer, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientsBellenorResponseFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientsBellenorResponseFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns this layout's root. addView attaches it
    // below only on request, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.recipients_bellenor_response_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientsBellenorResponseFooterBinding bind(@NonNull View rootView) {
    // Leaving the missingId block means id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.footer_container;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new RecipientsBellenorResponseFooterBinding((FrameLayout) rootView, footerContainer,
          footerText);
    }
    // Example: footer_container absent leaves id at R.id.footer_container, so footer_text is never
    // checked and the message names the container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
