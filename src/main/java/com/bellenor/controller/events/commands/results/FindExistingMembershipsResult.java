/*
 * Carries the outcome of a membership lookup back from a command as a list of ExistingMembership
 * records. Each record is a plain serializable bean, filled through setters, that holds a
 * membership id, a name and an optional array of guardian entries. The result keeps the very list
 * passed to its constructor and hands that same list out from getMemberships.
 */
package com.bellenor.controller.events.commands.results;

import androidx.annotation.Keep;

import com.bellenor.controller.result.ControllerResult;

import java.io.Serializable;
import java.util.ArrayList;

public class FindExistingMembershipsResult extends ControllerResult {
	private static final long serialVersionUID = -8089990399378698174L;

	@Keep
	public static class ExistingMembership implements Serializable {
		private static final long serialVersionUID = -7851996665561187150L;

		private String groupMembershipId;
		private String[] guardians;
		private String name;

		public String getGroupMembershipId() {
			return groupMembershipId;
		}

		public String[] getGuardians() {
			return guardians;
		}

		public String getName() {
			return name;
		}

		/**
		 * True only for a non-null array with at least one entry, so a null array and an empty
		 * array both count as having no guardians.
		 */
		public boolean hasGuardians() {
			return guardians != null && guardians.length > 0;
		}

		public void setGroupMembershipId(String groupMembershipId) {
			this.groupMembershipId = groupMembershipId;
		}

		public void setGuardians(String[] guardians) {
			this.guardians = guardians;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	/**
	 * Only the reference is final; the list itself stays mutable and is shared between the
	 * constructor's caller and every caller of getMemberships.
	 */
	private final ArrayList<ExistingMembership> memberships;

	public FindExistingMembershipsResult(ArrayList<ExistingMembership> memberships) {
		this.memberships = memberships;
	}

	public ArrayList<ExistingMembership> getMemberships() {
		return memberships;
	}
}
