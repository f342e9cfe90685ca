/*
 * Presents a task response whose responder is a profile recipient as a person, mirroring the
 * membership-backed response but reading every person accessor through getProfileRecipient(). The
 * profile gid comes from the responder profile gid. A missing recipient gives null for references,
 * an empty string for the non-null display name and false for booleans. Unlike the membership
 * variant, this class has no constructor that sets a responder type.
 */
package com.bellenor.model.entities;

import androidx.annotation.NonNull;

import com.bellenor.model.IBellenorProfileRecipientOwner;
import com.bellenor.model.ProfileDelegate;
import com.bellenor.sdk.domain.model.Avatar;
import com.bellenor.sdk.domain.model.ContactMethod;

import lombok.EqualsAndHashCode;

import org.jetbrains.annotations.Nullable;

@EqualsAndHashCode(callSuper = true)
public class BellenorTaskProfileResponse extends BellenorTaskResponse implements IBellenorProfileRecipientOwner, ProfileDelegate {

  /**
   * Always PROFILE, which distinguishes it from the membership-backed response's MEMBERSHIP.
   */
  @Override
  public com.bellenor.sdk.domain.model.Person.Kind getKind() {
    return com.bellenor.sdk.domain.model.Person.Kind.PROFILE;
  }

  private static final long serialVersionUID = 2957087575591046072L;

  /**
   * Reads the responder profile gid, not the responder gid that the membership variant uses.
   */
  @Override
  public String getProfileGid() {
    return getResponderProfileGid();
  }

  @Override
  public String getAlias() {
    BellenorProfileRecipient recipient = getProfileRecipient();
    return null != recipient ? recipient.getAlias() : null;
  }

  @Override
  public ContactMethod getContactMethod() {
    BellenorProfileRecipient recipient = getProfileRecipient();
    return null != recipient ? recipient.getContactMethod() : null;
  }

  /**
   * Returns an empty string, not null, when no recipient is attached, which keeps the non-null
   * contract.
   */
  @NonNull
  @Override
  public String getDisplayName() {
    BellenorProfileRecipient recipient = getProfileRecipient();
    return null != recipient ? recipient.getDisplayName() : "";
  }

  @Override
  public String getEmail() {
    BellenorProfileRecipient recipient = getProfileRecipient();
    return null != recipient ? recipient.getEmail() : null;
  }

  @Nullable
  @Override
  public String getFirstName() {
    BellenorProfileRecipient recipient = getProfileRecipient();
    return null != recipient ? recipient.getFirstName() : null;
  }

  @Nullable
  @Override
  public String getLastName() {
    BellenorProfileRecipient recipient = getProfileRecipient();
    return null != recipient ? recipient.getLastName() : null;
  }


  @Override
  public String getPhoneNumber() {
    BellenorProfileRecipient recipient = getProfileRecipient();
    return null != recipient ? recipient.getPhoneNumber() : null;
  }

  @Override
  public String getPhotoUri() {
    BellenorProfileRecipient recipient = getProfileRecipient();
    return null != recipient ? recipient.getPhotoUri() : null;
  }

  @Override
  public String getRealName() {
    BellenorProfileRecipient recipient = getProfileRecipient();
    return null != recipient ? recipient.getRealName() : null;
  }

  /**
   * Each boolean check short-circuits to false when the recipient is missing, so an unloaded
   * recipient reads as having no photo, not pending, not self and reachable.
   */
  @Override
  public boolean hasPhoto() {
    BellenorProfileRecipient recipient = getProfileRecipient();
    return null != recipient && recipient.hasPhoto();
  }

  @Override
  public boolean isPending() {
    BellenorProfileRecipient recipient = getProfileRecipient();
    return null != recipient && recipient.isPending();
  }

  @Override
  public boolean isSelf() {
    BellenorProfileRecipient recipient = getProfileRecipient();
    return null != recipient && recipient.isSelf();
  }

  @Override
  public boolean isUnableToReach() {
    BellenorProfileRecipient recipient = getProfileRecipient();
    return null != recipient && recipient.isUnableToReach();
  }

  /**
   * Returns null both when the recipient is missing and when the recipient itself returns no
   * avatar.
   */
  @Nullable
  @Override
  public Avatar getAvatar() {
    BellenorProfileRecipient recipient = getProfileRecipient();
    return null != recipient ? recipient.getAvatar() : null;
  }
}
