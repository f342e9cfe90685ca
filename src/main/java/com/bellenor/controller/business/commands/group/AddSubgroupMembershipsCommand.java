/*
 * Adds existing memberships and profiles to one subgroup in a single POST, then saves the returned
 * memberships and, for those that are members, retrieves their missing sponds before reporting.
 * buildRequest builds one array entry per membership gid, carrying its full local subgroup list
 * plus the target, and one per profile gid, carrying only the target. The response path saves the
 * members, dispatches a group change and then either finishes at once or launches
 * RetrieveMemberMissingSpondsCommand.
 */
package com.bellenor.controller.business.commands.group;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.processes.SaveMemberProcess;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.results.AddSubgroupMembershipsResult;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Membership;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AddSubgroupMembershipsCommand extends BaseCommand<AddSubgroupMembershipsResult> {

   private final String mGroupGid;
   private final String mSubgroupGid;
   private final Set<String> mMembershipGids;
   private final Set<String> mProfileGids;

   public AddSubgroupMembershipsCommand(SessionController pController, String groupGid, String subgroupGid, Collection<String> memberGids, Collection<String> profileGids) {
      super(pController);
      mGroupGid = groupGid;
      mSubgroupGid = subgroupGid;
      // Both sets drop duplicate gids and stay empty for null input, so the body has at most one
      // entry per membership and per profile.
      mMembershipGids = new HashSet<>();
      mProfileGids = new HashSet<>();
      if (memberGids != null) {
         mMembershipGids.addAll(memberGids);
      }
      if (profileGids != null) {
         mProfileGids.addAll(profileGids);
      }
   }

   private HttpRequest buildRequest() {
      JsonArray ja = new JsonArray();
      for (String membershipGid : mMembershipGids) {
         JsonObject jo = new JsonObject();
         jo.addProperty("id", membershipGid);
         // Each membership entry lists every subgroup the member is in locally plus the target, so
         // the server receives the full set; a member in {S1} added to S2 sends [S1, S2], and one
         // already in S2 sends those two gids once each because the result is a set.
         Set<String> code = DaoManager.getMembershipDao().getSubgroupGids(mGroupGid, membershipGid);
         code.add(mSubgroupGid);
         JsonArray subgroupArray = new JsonArray();
         for (String subgroupGid : code) {
            subgroupArray.add(subgroupGid);
         }
         jo.add("subGroups", subgroupArray);
         ja.add(jo);
      }
      // add memberships for profiles
      for (String profileGid : mProfileGids) {
         JsonObject jo = new JsonObject();
         JsonObject joProfile = new JsonObject();
         joProfile.addProperty("id", profileGid);
         // A profile entry nests its gid under "profile" and lists only the target subgroup.
         jo.add("profile", joProfile);
         JsonArray subgroupArray = new JsonArray();
         subgroupArray.add(mSubgroupGid);
         jo.add("subGroups", subgroupArray);
         ja.add(jo);
      }
      // build request
      return httpPost("AddSubgroupMemberships", "core/v1/group/" + mGroupGid + "/members")
            .body(ja).build();
   }

   private void retrieveMissingSponds(ArrayList<String> newMemberGids) {
      RetrieveMemberMissingSpondsCommand removeCommand = new RetrieveMemberMissingSpondsCommand(getController(),
            mGroupGid, Collections.singleton(mSubgroupGid), newMemberGids, false);
      // succeeds whether or not the missing sponds could be retrieved
      launch(removeCommand, error -> {
         // The member gids are copied into a set for the result; the retrieval's bellenor and
         // series lists are read from the command after it completes, whatever the error.
         Set<String> affMemberGids = newMemberGids != null ? new HashSet<>(newMemberGids) : null;
         notifySuccess(new AddSubgroupMembershipsResult(mGroupGid, mSubgroupGid, affMemberGids, removeCommand.getBellenorList(), removeCommand.getSeriesList()));
      });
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
            ArrayList<Membership> newMemberships = SaveMemberProcess.saveMembers(mGroupGid, response.json());
            if (newMemberships != null) {
               // The group change is dispatched as soon as saveMembers returns a list, even when
               // that list holds no members.
               dispatchEvent(new GroupChangedEvent(mGroupGid));
               ArrayList<String> newMemberGids = new ArrayList<>();
               for (Membership membership : newMemberships) {
                  // Only saved memberships that are members take part in bellenor retrieval.
                  if (membership.isMember()) {
                     newMemberGids.add(membership.getGid());
                  }
               }
               // With no members among the saved memberships, success is reported right away
               // without bellenor lists.
               if (newMemberGids.isEmpty()) {
                  notifySuccess(new AddSubgroupMembershipsResult(mGroupGid, mSubgroupGid));
               } else {
                  retrieveMissingSponds(newMemberGids);
               }
            } else {
               // A null from saveMembers fails with code 8 and dispatches nothing.
               notifyFailure(8, "unknown error");
            }
         }
      });
   }

}
