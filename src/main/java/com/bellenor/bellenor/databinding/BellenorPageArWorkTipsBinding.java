/*
 * Binds the AR work tips page layout: a LinearLayout root with one required InlineAlertView.
 * inflate builds the layout and passes its root to bind. bind finds the tip view by id or reports
 * that id as missing. On success, the holder exposes the root and the tip view.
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
import com.bellenor.view.widgets.InlineAlertView;

import unnamed.DispatchCallbacks;

/**
 * Binds bellenor_page_ar_work_tips: a LinearLayout root with one required InlineAlertView,
 * ar_how_it_works_tip.
 */
public final class BellenorPageArWorkTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InlineAlertView arHowItWorksTip;

  private BellenorPageArWorkTipsBinding(@NonNull LinearLayout rootView,
      @NonNull InlineAlertView arHowItWorksTip) {
    this.rootView = rootView;
    this.arHowItWorksTip = arHowItWorksTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorPageArWorkTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorPageArWorkTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout params only. Attaching happens below through addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.bellenor_page_ar_work_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorPageArWorkTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Being the only lookup, this is the only id the failure path can name.
      id = R.id.ar_how_it_works_tip;
      // The lookup result is assigned to an InlineAlertView variable, so a view of another class
      // with this id fails the cast at this assignment rather than returning null.
      InlineAlertView arHowItWorksTip = ViewBindings.findChildViewById(rootView, id);
      if (arHowItWorksTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BellenorPageArWorkTipsBinding((LinearLayout) rootView, arHowItWorksTip);
    }
    // Produces a name such as package:id/ar_how_it_works_tip for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
