/*
 * Binds the poll_behalf_header layout, whose root is a PollBehalfHeaderView holding two TextViews,
 * behalf_desc and behalf_text. inflate builds the view tree and hands its root to bind. bind looks
 * up both text views, behalf_desc first, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PollBehalfHeaderView;

public final class PollBehalfHeaderBinding implements ViewBinding {
  @NonNull
  private final PollBehalfHeaderView rootView;

  @NonNull
  public final TextView behalfDesc;

  /**
   * This field is the root itself: bind sets it by casting rootView, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final PollBehalfHeaderView behalfHeader;

  @NonNull
  public final TextView behalfText;

  private PollBehalfHeaderBinding(@NonNull PollBehalfHeaderView rootView,
      @NonNull TextView behalfDesc, @NonNull PollBehalfHeaderView behalfHeader,
      @NonNull TextView behalfText) {
    this.rootView = rootView;
    this.behalfDesc = behalfDesc;
    this.behalfHeader = behalfHeader;
    this.behalfText = behalfText;
  }

  @Override
  @NonNull
  public PollBehalfHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static PollBehalfHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollBehalfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root. A given parent only supplies layout
    // params, and a true flag with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.poll_behalf_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollBehalfHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that the code after the block can report which view was
    // missing. If behalf_desc is absent, behalf_text is not searched at all.
    missingId: {
      id = R.id.behalf_desc;
      TextView behalfDesc = ViewBindings.findChildViewById(rootView, id);
      if (behalfDesc == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A wrong root type is therefore reported as
      // ClassCastException only once behalf_desc has been found.
      PollBehalfHeaderView behalfHeader = (PollBehalfHeaderView) rootView;

      id = R.id.behalf_text;
      TextView behalfText = ViewBindings.findChildViewById(rootView, id);
      if (behalfText == null) {
        break missingId;
      }

      return new PollBehalfHeaderBinding((PollBehalfHeaderView) rootView, behalfDesc, behalfHeader,
          behalfText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
