/*
 * Binds the view_club_payment_instalment layout, which is inflated into a required parent instead
 * of having its own root. inflate adds the layout's views to parent and binds against parent, so
 * getRoot returns that parent. bind resolves an arrow image, the title and description texts and a
 * CircularProgressBar in turn. The first missing one is reported by resource name through
 * DispatchCallbacks.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircularProgressBar;

import unnamed.DispatchCallbacks;

public final class ViewClubPaymentInstalmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView instalmentDesc;

  @NonNull
  public final CircularProgressBar instalmentProgress;

  @NonNull
  public final TextView instalmentTitle;

  private ViewClubPaymentInstalmentBinding(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull TextView instalmentDesc, @NonNull CircularProgressBar instalmentProgress,
      @NonNull TextView instalmentTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.instalmentDesc = instalmentDesc;
    this.instalmentProgress = instalmentProgress;
    this.instalmentTitle = instalmentTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClubPaymentInstalmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported by name before inflation, because parent serves as both the attach
    // target and the binding root.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // LayoutInflater attaches the inflated views to parent because a non-null root is passed.
    inflater.inflate(R.layout.view_club_payment_instalment, parent);
    // The search runs over parent, which now holds the inflated children.
    return bind(parent);
  }

  @NonNull
  public static ViewClubPaymentInstalmentBinding bind(@NonNull View rootView) {
    // The lookup order is arrow, instalment_desc, instalment_progress, then instalment_title. id
    // keeps whichever was last tried, so a missing instalment_progress is named even if
    // instalment_title is also missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.instalment_desc;
      TextView instalmentDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instalmentDesc == null) {
        break missingId;
      }

      id = R.id.instalment_progress;
      CircularProgressBar instalmentProgress = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (instalmentProgress == null) {
        break missingId;
      }

      id = R.id.instalment_title;
      TextView instalmentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instalmentTitle == null) {
        break missingId;
      }

      // This is built only after all four views were found, so each field refers to a child of
      // parent.
      return new ViewClubPaymentInstalmentBinding(rootView, arrow, instalmentDesc,
          instalmentProgress, instalmentTitle);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
