/*
 * Binds the create_remote_file_or_link_menus layout, which holds five LinearLayout entries with
 * ids file_type_add_link, file_type_choose_file, file_type_choose_photo, file_type_create_folder
 * and file_type_take_photo. inflate attaches the layout directly into the caller's parent and
 * binds that parent, so the parent becomes the binding's root. bind checks all five ids in that
 * order and creates the binding only when every one resolves. Otherwise it names the first missing
 * id in a message passed to DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class CreateRemoteFileOrLinkMenusBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate, this is the caller's parent group, not a new
   * view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout fileTypeAddLink;

  @NonNull
  public final LinearLayout fileTypeChooseFile;

  @NonNull
  public final LinearLayout fileTypeChoosePhoto;

  @NonNull
  public final LinearLayout fileTypeCreateFolder;

  @NonNull
  public final LinearLayout fileTypeTakePhoto;

  private CreateRemoteFileOrLinkMenusBinding(@NonNull View rootView,
      @NonNull LinearLayout fileTypeAddLink, @NonNull LinearLayout fileTypeChooseFile,
      @NonNull LinearLayout fileTypeChoosePhoto, @NonNull LinearLayout fileTypeCreateFolder,
      @NonNull LinearLayout fileTypeTakePhoto) {
    this.rootView = rootView;
    this.fileTypeAddLink = fileTypeAddLink;
    this.fileTypeChooseFile = fileTypeChooseFile;
    this.fileTypeChoosePhoto = fileTypeChoosePhoto;
    this.fileTypeCreateFolder = fileTypeCreateFolder;
    this.fileTypeTakePhoto = fileTypeTakePhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Works on any root that contains the five ids somewhere below it, so it can also be used on a
   * parent that already had this layout inflated into it.
   */
  @NonNull
  public static CreateRemoteFileOrLinkMenusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The five lookups run in declaration order. If file_type_choose_photo and
    // file_type_take_photo are both missing, only file_type_choose_photo is reported, because the
    // block is left at the third step.
    missingId: {
      id = R.id.file_type_add_link;
      LinearLayout fileTypeAddLink = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeAddLink == null) {
        break missingId;
      }

      id = R.id.file_type_choose_file;
      LinearLayout fileTypeChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeChooseFile == null) {
        break missingId;
      }

      id = R.id.file_type_choose_photo;
      LinearLayout fileTypeChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeChoosePhoto == null) {
        break missingId;
      }

      id = R.id.file_type_create_folder;
      LinearLayout fileTypeCreateFolder = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeCreateFolder == null) {
        break missingId;
      }

      id = R.id.file_type_take_photo;
      LinearLayout fileTypeTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeTakePhoto == null) {
        break missingId;
      }

      // Reached only after all five lookups have returned non-null views.
      return new CreateRemoteFileOrLinkMenusBinding(rootView, fileTypeAddLink, fileTypeChooseFile,
          fileTypeChoosePhoto, fileTypeCreateFolder, fileTypeTakePhoto);
    }
    // getResourceName maps the integer left in id to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * Returns a binding rooted at parent rather than at a freshly inflated view.
   */
  @NonNull
  public static CreateRemoteFileOrLinkMenusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before any inflation, because the layout has to be attached to it.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // With a non-null parent, this overload attaches the inflated views to it. The return value is
    // dropped because bind searches from parent.
    inflater.inflate(R.layout.create_remote_file_or_link_menus, parent);
    return bind(parent);
  }
}
