/*
 * Turns an existing local membership into a member, merging subgroups and choosing flags the same
 * way as the admin variant. It also marks the entity as a member itself and returns the update's
 * affected sponds and series. Control goes from the DAO lookups through the flag choice to a
 * launched UpdateMembershipCommand, whose callback finishes this command.
 */
package com.bellenor.controller.business.commands.group;

import androidx.annotation.NonNull;

import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.results.AddMembershipAsMemberResult;
import com.bellenor.controller.results.UpdateMembershipResult;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.orm.BaseSingleKeyDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class AddMembershipAsMemberCommand extends BaseCommand<AddMembershipAsMemberResult> {

   private final String mMemberGid;
   private final Collection<String> mSubgroups;

   public AddMembershipAsMemberCommand(SessionController pController, String memberGid, Collection<String> subgroups) {
      super(pController);
      mMemberGid = memberGid;
      mSubgroups = subgroups != null ? new ArrayList<>(subgroups) : null;
   }

   @Override
   protected void onExecute() {
      int affectedCount = 0;
      BaseSingleKeyDao<Membership> membershipDao = DaoManager.getMembershipDao();
      Membership membership = membershipDao.get(mMemberGid, 0);
      if (membership == null) {
         notifyFailure(404, "member not found");
         return;
      }
      // Fails with code 11 when the membership is already a member, after the 404 check for a
      // missing one; nothing is launched in either case.
      if (membership.isMember()) {
         notifyFailure(11, "membership is already a member");
         return;
      }
      HashSet<String> newSubgroups = null;
      if (mSubgroups != null && !mSubgroups.isEmpty()) {
         HashSet<String> existed = DaoManager.getSubgroupMembershipRelationDao().getMembershipSubgroups(mMemberGid);
         newSubgroups = existed;
         for (String g : mSubgroups) {
            // Each requested gid that is not already among the member's current subgroups
            // increments affectedCount; requested [A, C] against existing {A} gives 1 and sends
            // {A, C}.
            if (newSubgroups.add(g)) {
               affectedCount++;
            }
         }
         // update flags: member, plus subgroups when any were added
         if (affectedCount > 0) {
            // The admin variant adds the same subgroups flag to UPDATE_FIELD_ADMIN_ROLES when
            // subgroups were added.
            affectedCount = UpdateMembershipCommand.UPDATE_FIELD_AS_MEMBER | UpdateMembershipCommand.UPDATE_FIELD_SUBGROUPS;
         } else {
            // No new subgroups were added, so only the member flag is sent and the subgroup set is
            // withheld.
            newSubgroups = null;
            affectedCount = UpdateMembershipCommand.UPDATE_FIELD_AS_MEMBER;
         }
      } else {
         affectedCount = UpdateMembershipCommand.UPDATE_FIELD_AS_MEMBER;
      }
      // manually change the membership type
      membership.setMember(true);
      // The entity is updated before launch, so UpdateMembershipCommand receives it already marked
      // as a member; admin roles are passed as null and the last argument as Boolean.TRUE.
      launch(new UpdateMembershipCommand(getController(), membership, newSubgroups, null, affectedCount, Boolean.TRUE),
         new CompletionCallback<UpdateMembershipResult>() {
            @Override
            public void onFailure(@NonNull BellenorError error) {
               notifyFailure(error);
            }

            @Override
            public void onSuccess(UpdateMembershipResult result) {
               // The update's membership, affected sponds and affected series are copied into the
               // member-specific result.
               notifySuccess(new AddMembershipAsMemberResult(result.getMembership(), result.getAffectedSponds(), result.getAffectedSeries()));
            }
         });
   }


}
