/*
 * Binds a list row layout whose root LinearLayout is itself exposed as groupActivity. The row also
 * has a checked image, an emoji text, a circular icon and a name text. Either inflate overload
 * inflates the row and passes the root to bind. bind takes the root as the groupActivity view
 * without a lookup, then finds the four children by id. It throws with the name of the first child
 * it cannot find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GroupActivityListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout groupActivity;

  @NonNull
  public final AppCompatImageView groupActivityChecked;

  @NonNull
  public final EmojiTextView groupActivityEmoji;

  @NonNull
  public final CircleImageView groupActivityIcon;

  @NonNull
  public final TextView groupActivityName;

  private GroupActivityListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupActivity, @NonNull AppCompatImageView groupActivityChecked,
      @NonNull EmojiTextView groupActivityEmoji, @NonNull CircleImageView groupActivityIcon,
      @NonNull TextView groupActivityName) {
    this.rootView = rootView;
    this.groupActivity = groupActivity;
    this.groupActivityChecked = groupActivityChecked;
    this.groupActivityEmoji = groupActivityEmoji;
    this.groupActivityIcon = groupActivityIcon;
    this.groupActivityName = groupActivityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.group_activity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupActivityListItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The root itself fills this field, so there is no lookup or break for it. If the root is
      // not a LinearLayout, ClassCastException is thrown before any child lookup.
      LinearLayout groupActivity = (LinearLayout) rootView;

      // Child lookups go in the order group_activity_checked, group_activity_emoji,
      // group_activity_icon, group_activity_name. The first null stops the rest.
      id = R.id.group_activity_checked;
      AppCompatImageView groupActivityChecked = ViewBindings.findChildViewById(rootView, id);
      if (groupActivityChecked == null) {
        break missingId;
      }

      id = R.id.group_activity_emoji;
      EmojiTextView groupActivityEmoji = ViewBindings.findChildViewById(rootView, id);
      if (groupActivityEmoji == null) {
        break missingId;
      }

      id = R.id.group_activity_icon;
      CircleImageView groupActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupActivityIcon == null) {
        break missingId;
      }

      id = R.id.group_activity_name;
      TextView groupActivityName = ViewBindings.findChildViewById(rootView, id);
      if (groupActivityName == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. Both fields end up holding the same
      // LinearLayout.
      return new GroupActivityListItemBinding((LinearLayout) rootView, groupActivity,
          groupActivityChecked, groupActivityEmoji, groupActivityIcon, groupActivityName);
    }
    // id always holds the id whose lookup failed, because each break comes right after that id is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
