/*
 * Turns an existing local membership into an admin by working out which fields change, handing the
 * write to UpdateMembershipCommand and relaying its outcome. It reads the membership and its
 * current subgroups from the DAOs, merges in the requested subgroups, picks update flags and
 * launches the update with the admin roles.
 */
package com.bellenor.controller.business.commands.group;

import androidx.annotation.NonNull;

import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.results.UpdateMembershipResult;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.orm.BaseSingleKeyDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class AddMembershipAsAdminCommand extends BaseCommand<Void> {

   private final String mMemberGid;
   private final Collection<String> mSubgroups;
   private final Collection<String> mAdminRoles;

   public AddMembershipAsAdminCommand(SessionController pController, String memberGid, Collection<String> subgroups, Collection<String> adminRoles) {
      super(pController);
      mMemberGid = memberGid;
      mSubgroups = subgroups != null ? new ArrayList<>(subgroups) : null;
      // Subgroups may be null, but adminRoles is copied with no null check, so callers must pass a
      // collection.
      mAdminRoles = new ArrayList<>(adminRoles);
   }

   @Override
   protected void onExecute() {
      int affectedCount = 0;
      BaseSingleKeyDao<Membership> membershipDao = DaoManager.getMembershipDao();
      Membership membership = membershipDao.get(mMemberGid, 0);
      // No update is launched when the member is missing locally (code 404) or is already an admin
      // (code 11).
      if (membership == null) {
         notifyFailure(404, "member not found");
         return;
      }
      if (membership.isAdmin()) {
         notifyFailure(11, "membership is already a admin");
         return;
      }
      HashSet<String> newSubgroups = null;
      if (mSubgroups != null && !mSubgroups.isEmpty()) {
         HashSet<String> existed = DaoManager.getSubgroupMembershipRelationDao().getMembershipSubgroups(mMemberGid);
         newSubgroups = existed;
         // add returns true only for gids not yet among the member's subgroups, so affectedCount
         // counts newly added subgroups; for example, existing {A, B} and requested [B, C] give a
         // count of 1 and a merged set {A, B, C}.
         for (String g : mSubgroups) {
            if (newSubgroups.add(g)) {
               affectedCount++;
            }
         }
         // update flags: admin roles, plus subgroups when any were added
         if (affectedCount > 0) {
            // The counter is replaced by flags here; the member variant adds the same subgroups
            // flag to UPDATE_FIELD_AS_MEMBER.
            affectedCount = UpdateMembershipCommand.UPDATE_FIELD_ADMIN_ROLES | UpdateMembershipCommand.UPDATE_FIELD_SUBGROUPS;
         } else {
            // When every requested subgroup was already present, the set is dropped, so
            // UpdateMembershipCommand receives no subgroup set and only the admin-roles flag.
            newSubgroups = null;
            affectedCount = UpdateMembershipCommand.UPDATE_FIELD_ADMIN_ROLES;
         }
      } else {
         affectedCount = UpdateMembershipCommand.UPDATE_FIELD_ADMIN_ROLES;
      }
      launch(new UpdateMembershipCommand(getController(), membership, newSubgroups, mAdminRoles, affectedCount, null),
         new CompletionCallback<UpdateMembershipResult>() {
            @Override
            public void onFailure(@NonNull BellenorError error) {
               // Both outcomes of the update are passed straight through; on success this command
               // reports no value.
               notifyFailure(error);
            }

            @Override
            public void onSuccess(UpdateMembershipResult result) {
               notifySuccess();
            }
         });
   }

}
