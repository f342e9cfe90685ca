/*
 * Shows a profile avatar with an empty placeholder, a corner edit icon and an action label, all
 * taken from an inflated layout. bind stores the image URL and the change and delete permissions,
 * then decides which child views are visible and whether the avatar is clickable. Tapping the
 * avatar opens a full-screen media viewer for the URL, or falls back to the photo-options menu
 * when no viewer intent is returned and editing is allowed, while tapping the corner icon opens
 * that menu directly. Menu choices go to the Callback: take and choose pass straight through,
 * delete is confirmed first and reported as setPhoto(null), and onPhotoPicked reports a picked
 * image as setPhoto(uri).
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bellenor.app.glide.AvatarText;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.feature.media.ui.MediaSlideActivity;
import com.bellenor.bellenor.R;
import com.bellenor.view.dialogs.ContextMenuDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EditableAvatarView extends ActionFrameLayout {

  /**
   * Item ids handed to the menu and returned through its listener to onPhotoOptionChosen.
   */
  private static final int ITEM_TAKE_PHOTO = 0;
  private static final int ITEM_CHOOSE_PHOTO = 1;
  private static final int ITEM_DELETE_PHOTO = 2;

  private Callback callback;
  private ImageView avatarImageView;
  private View avatarEmptyView;
  private View avatarCornerView;
  private TextView actionTextView;

  private String imageUrl;
  /**
   * Both stay false until bind is called, so before then the menu would hold no items.
   */
  private boolean changeable;
  private boolean deletable;

  public EditableAvatarView(@NotNull Context context) {
    super(context);
    init(context, null);
  }

  public EditableAvatarView(@NotNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public EditableAvatarView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(@NotNull Context context, @Nullable AttributeSet attrs) {
    // Attaching to this view lets the lookups below find the inflated children inside it.
    LayoutInflater.from(context).inflate(R.layout.editable_avatar_content, this, true);

    avatarImageView = findViewById(R.id.avatar_image);
    avatarEmptyView = findViewById(R.id.avatar_empty);
    avatarCornerView = findViewById(R.id.avatar_corner);
    actionTextView = findViewById(R.id.action_text);

    // The one-argument constructor passes null attrs, leaving the inflated layout's sizes as they
    // are.
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditableAvatarView);
      try {
        if (a.hasValue(R.styleable.EditableAvatarView_android_textSize)) {
          int textSize = a.getDimensionPixelSize(R.styleable.EditableAvatarView_android_textSize, 0);
          // An absent or zero size keeps the layout's own value, and any other size is applied in
          // raw pixels.
          if (textSize > 0 && actionTextView != null) {
            actionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
          }
        }
        if (a.hasValue(R.styleable.EditableAvatarView_cornerIconSize)) {
          int cornerSize = a.getDimensionPixelSize(R.styleable.EditableAvatarView_cornerIconSize, 0);
          if (cornerSize > 0) {
            ImageView cornerIconImageView = findViewById(R.id.avatar_corner_icon);
            ViewGroup.LayoutParams lp = cornerIconImageView.getLayoutParams();
            // The params are changed in place during construction, before the first layout pass
            // reads them.
            lp.width = lp.height = cornerSize;
          }
        }
      } finally {
        a.recycle();
      }
    }

    // setOnClickListener also marks the view clickable, and bind later sets clickability from the
    // URL.
    setOnClickListener(v -> onAvatarViewClick(v));
    setOnCornerIconClickListener(v -> onCornerIconViewClick(v));
  }

  private static boolean isEmptyImageUrl(String imageUrl) {
    // A URL that AvatarText.test accepts counts as no image, just like an empty one.
    return TextUtils.isEmpty(imageUrl) || AvatarText.test(imageUrl);
  }

  private void onAvatarClick() {
    final Intent intent = MediaSlideActivity.createIntent(getContext(), imageUrl);
    // When no viewer intent is returned, the menu is offered instead, but only if the photo may be
    // changed or deleted.
    if (intent != null) {
      if (callback != null) {
        // The viewer receives the callback's display name under the "title" extra.
        intent.putExtra("title", callback.getDisplayName());
      }
      getContext().startActivity(intent);
    } else if (changeable || deletable) {
      onCornerIconClick();
    }
  }

  private void onCornerIconClick() {
    // Any exception while building or showing the menu is printed and swallowed, so it never
    // propagates out of the tap.
    try {
      displayPickPhotoDialog();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void displayPickPhotoDialog() {
    boolean emptyImageUrl = isEmptyImageUrl(imageUrl);
    ContextMenuDialog dialog = new ContextMenuDialog(getContext());
    // Menu contents: changing adds take and choose, and delete is added only when deletable is set
    // and a real image is present. With changeable false, deletable true and an empty URL, the
    // menu gets no items.
    if (changeable) {
      dialog.addItem(ITEM_TAKE_PHOTO, R.string.general_take_photo);
      dialog.addItem(ITEM_CHOOSE_PHOTO, R.string.general_choose_photo);
    }
    if (deletable && !emptyImageUrl) {
      dialog.addItem(ITEM_DELETE_PHOTO, R.string.general_delete_photo);
    }
    // The listener is attached only when show() reports true.
    if (dialog.show()) {
      // The menu hands back the chosen item id as an Object, which is unboxed here to an int.
      dialog.listener(o -> onPhotoOptionChosen((Integer) o));
    }
  }

  private void onAvatarViewClick(View v) {
    onAvatarClick();
  }

  private void onCornerIconViewClick(View v) {
    onCornerIconClick();
  }

  private void onPhotoOptionChosen(int optionId) {
    // Ids other than the three constants are ignored.
    if (optionId == ITEM_TAKE_PHOTO) {
      takePhoto();
    } else if (optionId == ITEM_CHOOSE_PHOTO) {
      pickPhoto();
    } else if (optionId == ITEM_DELETE_PHOTO) {
      removePhoto();
    }
  }

  private void removePhoto() {
    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
    builder.setTitle(R.string.general_delete_photo);
    builder.setMessage(R.string.profile_delete_photo_dialog_description);
    // Removal goes through a confirmation dialog, and only its positive button reports
    // setPhoto(null) to the callback.
    builder.setPositiveButton(R.string.general_delete_photo, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null) {
          callback.setPhoto(null);
        }
      }
    });
    // A null listener leaves the cancel button to just close the dialog.
    builder.setNegativeButton(R.string.general_action_cancel, null);
    builder.show();
  }

  private void takePhoto() {
    if (callback != null) {
      callback.takePhoto();
    }
  }

  private void pickPhoto() {
    if (callback != null) {
      callback.pickPhoto();
    }
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  public void setOnCornerIconClickListener(@Nullable OnClickListener cornerOnClickListener) {
    avatarCornerView.setOnClickListener(cornerOnClickListener);
    // Needed because setting a click listener, even a null one, makes the view clickable; with
    // null, this stops the corner from taking taps.
    avatarCornerView.setClickable(cornerOnClickListener != null);
  }

  public void setActionText(int resId) {
    if (actionTextView != null) {
      actionTextView.setText(resId);
    }
  }

  public void setActionText(CharSequence text) {
    if (actionTextView != null) {
      actionTextView.setText(text);
    }
  }

  public void bind(ImageLoader imageLoader, ImageLoader.UrlTracker urlTracker, String imageUrl, boolean changeable, boolean deletable) {
    this.imageUrl = imageUrl;
    this.changeable = changeable;
    this.deletable = deletable;

    boolean emptyImageUrl = isEmptyImageUrl(imageUrl);

    // A changeable view with no image shows only the placeholder and stays clickable, so a tap
    // still runs onAvatarClick. Otherwise the image is shown, the corner icon appears only if
    // changing or deleting is allowed, and taps work only with a real image. For example, a view
    // that is not changeable but deletable, with a real URL, shows the image and the corner and
    // its avatar is clickable.
    if (changeable && emptyImageUrl) {
      avatarEmptyView.setVisibility(View.VISIBLE);
      avatarCornerView.setVisibility(View.GONE);
      avatarImageView.setVisibility(View.GONE);
      setClickable(true);
      // The hidden image view may still hold a previous binding's image, so the loader clears it.
      imageLoader.clear(avatarImageView);
    } else {
      avatarCornerView.setVisibility(changeable || deletable ? View.VISIBLE : View.GONE);
      avatarImageView.setVisibility(View.VISIBLE);
      avatarEmptyView.setVisibility(View.GONE);
      setClickable(!emptyImageUrl);
      // The tracker is given the URL before the load call that receives it.
      urlTracker.set(imageUrl);
      imageLoader.displayProfileImage(avatarImageView, urlTracker);
    }
  }

  public void onPhotoPicked(Uri photoUri) {
    // A null URI is dropped, so setPhoto(null) comes only from the delete confirmation.
    if (callback != null && photoUri != null) {
      callback.setPhoto(photoUri);
    }
  }

  /**
   * Hooks supplied by the host: getDisplayName titles the viewer, takePhoto and pickPhoto are
   * called for the matching menu items, and setPhoto receives a new image URI, or null when
   * removal is confirmed.
   */
  public interface Callback {

    String getDisplayName();

    void takePhoto();

    void pickPhoto();

    void setPhoto(Uri photo);

  }

}
