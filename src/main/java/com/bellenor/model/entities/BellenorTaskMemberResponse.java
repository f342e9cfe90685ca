/*
 * Presents a task response whose responder is a membership as a person. The constructor tags the
 * responder type as membership, the membership gid is read from the responder gid, and every
 * person accessor reads through getMembership(). When no membership is attached, reference getters
 * return null, getDisplayName returns an empty string to keep its non-null contract, boolean
 * checks return false, and setMemberProfile does nothing.
 */
package com.bellenor.model.entities;

import androidx.annotation.NonNull;

import com.bellenor.db.schema.type.ResponderType;
import com.bellenor.model.IMembershipOwner;
import com.bellenor.model.MembershipDelegate;
import com.bellenor.sdk.domain.model.Avatar;
import com.bellenor.sdk.domain.model.ContactMethod;

import lombok.EqualsAndHashCode;

import org.jetbrains.annotations.Nullable;

@EqualsAndHashCode(callSuper = true)
public class BellenorTaskMemberResponse extends BellenorTaskResponse implements IMembershipOwner, MembershipDelegate {

  /**
   * Always MEMBERSHIP, matching the responder type set in the constructor.
   */
  @Override
  public com.bellenor.sdk.domain.model.Person.Kind getKind() {
    return com.bellenor.sdk.domain.model.Person.Kind.MEMBERSHIP;
  }

  private static final long serialVersionUID = -1902253104576031264L;

  public BellenorTaskMemberResponse() {
    // The responder type is set after the superclass constructor runs, so it replaces whatever
    // value that constructor leaves.
    super();
    setResponderType(ResponderType.MEMBERSHIP);
  }

  /**
   * No separate field: the membership gid is read from the responder gid, so the two cannot
   * differ.
   */
  @Override
  public String getMembershipGid() {
    return getResponderGid();
  }

  @Override
  public String getAlias() {
    Membership membership = getMembership();
    return null != membership ? membership.getAlias() : null;
  }

  @Override
  public ContactMethod getContactMethod() {
    Membership membership = getMembership();
    return null != membership ? membership.getContactMethod() : null;
  }

  /**
   * Falls back to an empty string rather than null because the method is declared non-null.
   */
  @NonNull
  @Override
  public String getDisplayName() {
    Membership membership = getMembership();
    return null != membership ? membership.getDisplayName() : "";
  }

  @Override
  public String getEmail() {
    Membership membership = getMembership();
    return null != membership ? membership.getEmail() : null;
  }

  @Nullable
  @Override
  public String getFirstName() {
    Membership membership = getMembership();
    return null != membership ? membership.getFirstName() : null;
  }

  @Nullable
  @Override
  public String getLastName() {
    Membership membership = getMembership();
    return null != membership ? membership.getLastName() : null;
  }


  @Override
  public String getPhoneNumber() {
    Membership membership = getMembership();
    return null != membership ? membership.getPhoneNumber() : null;
  }

  @Override
  public String getPhotoUri() {
    Membership membership = getMembership();
    return null != membership ? membership.getPhotoUri() : null;
  }

  @Override
  public String getRealName() {
    Membership membership = getMembership();
    return null != membership ? membership.getRealName() : null;
  }

  /**
   * Every boolean check short-circuits to false when no membership is attached. A response whose
   * membership is not loaded therefore reads as having no photo, not pending, not self and
   * reachable.
   */
  @Override
  public boolean hasPhoto() {
    Membership membership = getMembership();
    return null != membership && membership.hasPhoto();
  }

  @Override
  public boolean isPending() {
    Membership membership = getMembership();
    return null != membership && membership.isPending();
  }

  @Override
  public boolean isSelf() {
    Membership membership = getMembership();
    return null != membership && membership.isSelf();
  }

  @Override
  public boolean isUnableToReach() {
    Membership membership = getMembership();
    return null != membership && membership.isUnableToReach();
  }

  /**
   * Not an interface override; it returns the membership's profile, or null when either the
   * membership or its profile is absent.
   */
  public Profile getMemberProfile() {
    Membership membership = getMembership();
    return null != membership ? membership.getProfile() : null;
  }

  /**
   * Writes into the attached membership object. Without one the profile is silently dropped, so
   * the membership must be attached before this call.
   */
  public void setMemberProfile(Profile profile) {
    Membership membership = getMembership();
    if (null != membership) {
      membership.setProfile(profile);
    }
  }

  @Nullable
  @Override
  public Avatar getAvatar() {
    Membership membership = getMembership();
    return null != membership ? membership.getAvatar() : null;
  }
}
