package com.bellenor.controller.business.commands.group;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.processes.SaveGroupProfilesProcess;
import com.bellenor.controller.business.processes.SaveMemberProcess;
import com.bellenor.controller.business.processes.SubmitUnsolvedChangesProcess;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.results.AddMembershipResult;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.UnsolvedChange;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.CustomMemberFields;
import com.bellenor.sdk.mapper.GroupMapper;
import com.bellenor.sdk.domain.usecase.usertodo.CompleteGroupTodoUseCase;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class AddMembershipCommand extends BaseCommand<AddMembershipResult> {

   private final String mGroupGid;
   private final Membership mMembership;
   /**
    * Hash sets drop duplicate gids from the caller's collections, and null collections leave them
    * empty; the sets are read both when building the body and when retrieving sponds.
    */
   private final Set<String> mSubgroups = new HashSet<>();
   private final Set<String> mRoles = new HashSet<>();

   public AddMembershipCommand(SessionController pController, String groupGid, Membership membership, Collection<String> subgroups, Collection<String> roles) {
      super(pController);
      mGroupGid = groupGid;
      mMembership = (Membership) membership.clone();
      if (subgroups != null) {
         mSubgroups.addAll(subgroups);
      }
      if (roles != null) {
         mRoles.addAll(roles);
      }
   }

   private HttpRequest buildRequest() {
      JsonObject jo = new JsonObject();
      // The id is sent only when the membership already has a gid; a membership without one is
      // posted with no id.
      if (!TextUtils.isEmpty(mMembership.getGid())) {
         jo.addProperty("id", mMembership.getGid());
      }
      // First and last name are always present in the body, passed through StringUtils.notNull,
      // while phone and email are added only when non-empty.
      jo.addProperty("firstName", StringUtils.notNull(mMembership.getFirstName()));
      jo.addProperty("lastName", StringUtils.notNull(mMembership.getLastName()));
      if (!TextUtils.isEmpty(mMembership.getPhoneNumber())) {
         jo.addProperty("phoneNumber", StringUtils.notEmpty(mMembership.getPhoneNumber()));
      }
      if (!TextUtils.isEmpty(mMembership.getEmail())) {
         jo.addProperty("email", StringUtils.notEmpty(mMembership.getEmail()));
      }
      String dob = mMembership.getDateOfBirth();
      // Only null omits the date of birth, so an empty string would still be sent.
      if (dob != null) {
         jo.addProperty("dateOfBirth", dob);
      }

      // address
      Address address = mMembership.getAddress();
      if (address != null) {
         JsonArray ja = new JsonArray();
         // The address is sent as a JSON array of the strings from Address.toArray, in that order.
         String[] items = address.toArray();
         for (String item : items) {
            ja.add(item);
         }
         jo.add("address", ja);
      }

      String gender = mMembership.getGender();
      if (!TextUtils.isEmpty(gender)) {
         jo.addProperty("gender", gender);
      }

      String country = mMembership.getCountry();
      if (!TextUtils.isEmpty(country)) {
         jo.addProperty("country", country);
      }

      String nationality = mMembership.getNationality();
      if (!TextUtils.isEmpty(nationality)) {
         jo.addProperty("nationality", nationality);
      }

      CustomMemberFields fields = mMembership.getFields();
      if (fields != null) {
         jo.add("fields", GroupMapper.toJsonObject(fields, false));
      }

      // Guardians are added only when the count is positive; each one carries its names and, when
      // non-empty, its phone and email, but no gid.
      if (mMembership.getGuardiansCount() > 0) {
         JsonArray guardians = new JsonArray();
         for (Guardian g : mMembership.getGuardians()) {
            JsonObject gjo = new JsonObject();
            gjo.addProperty("firstName", StringUtils.notNull(g.getFirstName()));
            gjo.addProperty("lastName", StringUtils.notNull(g.getLastName()));
            if (!TextUtils.isEmpty(g.getPhoneNumber())) {
               gjo.addProperty("phoneNumber", StringUtils.notEmpty(g.getPhoneNumber()));
            }
            if (!TextUtils.isEmpty(g.getEmail())) {
               gjo.addProperty("email", StringUtils.notEmpty(g.getEmail()));
            }
            guardians.add(gjo);
         }
         jo.add("guardians", guardians);
      }
      // Subgroups and roles are emitted as arrays only when non-empty; because they come from hash
      // sets, their order in the body is not fixed.
      if (!mSubgroups.isEmpty()) {
         JsonArray ja = new JsonArray();
         for (String gid : mSubgroups) {
            ja.add(gid);
         }
         jo.add("subGroups", ja);
      }
      if (!mRoles.isEmpty()) {
         JsonArray ja = new JsonArray();
         for (String gid : mRoles) {
            ja.add(gid);
         }
         jo.add("roles", ja);
      }
      // a membership without roles is added as a respondent
      jo.addProperty("respondent", mRoles.isEmpty());
      return httpPost("AddMembership", "core/v1/group/" + mGroupGid + "/member")
            .body(jo).build();
   }

   private void retrieveMissingSponds(Membership membership, boolean newMember) {
      // The newMember flag and this command's subgroup set are handed to the spond retrieval for
      // the saved member.
      RetrieveMemberMissingSpondsCommand command = new RetrieveMemberMissingSpondsCommand(getController(), mGroupGid, mSubgroups, null, membership.getGid(), newMember);
      // succeeds whether or not the missing sponds could be retrieved
      launch(command, error -> notifySuccess(new AddMembershipResult(membership, command.getBellenorList(), command.getSeriesList())));
   }

   @Override
   protected void onExecute() {
      enqueue(buildRequest(), new AsyncHttpSender.HttpCallback() {
         @Override
         public void onFailure(BellenorError error) {
            notifyFailure(error);
         }

         @Override
         public void onResponse(HttpResponse response) {
            String memberGid = JsonUtils.parseId(response.json());
            // newMember must be computed before saveMember stores the reply: findExistedId below 1
            // is read as the gid not being stored yet, and that would no longer hold after the
            // save.
            boolean newMember = DaoManager.getMembershipDao().findExistedId(memberGid) < 1;
            Membership membership = SaveMemberProcess.saveMember(mGroupGid, response.json());
            if (membership != null) {
               if (!membership.isBehalfByMe() && membership.isContactable()) {
                  CompleteGroupTodoUseCase.CompleteType completeType = mRoles.isEmpty() ? CompleteGroupTodoUseCase.CompleteType.MEMBER_INVITED : CompleteGroupTodoUseCase.CompleteType.ADMIN_INVITED;
                  getController().launchUseCase(new CompleteGroupTodoUseCase(completeType, mGroupGid));
               }
               ArrayList<String> containers = new ArrayList<>();
               // saveMemberProfiles fills containers and returns how many profiles it affected;
               // the ProfilesChangedEvent is sent only when that count is positive.
               int affected = SaveGroupProfilesProcess.saveMemberProfiles(membership, containers);
               if (affected > 0) {
                  dispatchEvent(new ProfilesChangedEvent(containers));
               }
               SubmitUnsolvedChangesProcess.submit(new UnsolvedChange.GroupChanged(mGroupGid));
               dispatchEvent(new GroupChangedEvent(mGroupGid));
               // Only members trigger bellenor retrieval. Anyone else succeeds right away with null
               // lists.
               if (membership.isMember()) {
                  retrieveMissingSponds(membership, newMember);
               } else {
                  notifySuccess(new AddMembershipResult(membership, null, null));
               }
            } else {
               // A null from saveMember fails the command with code 8, and no events are
               // dispatched in that case.
               notifyFailure(8, "unknown error");
            }
         }
      });
   }

}
