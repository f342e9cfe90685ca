/*
 * Models a task on a bellenor: its capacity counters, its type, an optional stored response type,
 * and the responses loaded through a one-to-many join on the task gid. Capacity checks read
 * limitCount and remainCount, where a limit below one means no limit. Response helpers scan the
 * loaded list to count, find or rank responses by responder and type. convertResponseToAssignee
 * turns that list into the transient assignee fields.
 */
package com.bellenor.model.entities;

import android.text.TextUtils;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Link;
import com.bellenor.annotation.orm.ManyToOne;
import com.bellenor.annotation.orm.OneToMany;
import com.bellenor.annotation.orm.Transient;
import com.bellenor.db.schema.type.BellenorTaskResponseType;
import com.bellenor.model.pojo.ProfileIdentity;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@SuppressWarnings({ "WeakerAccess", "unused" })
public class BellenorTask extends Entity implements Entity.Remotable {

	public static final int REF_BELLENOR = 1;
	public static final int REF_RESPONSES = 2;

	private static final long serialVersionUID = -7994601423844444558L;

	// These fields have no DatabaseField mapping and are excluded from equality, so two tasks with
	// the same stored data compare equal whatever these fields hold.
	@EqualsAndHashCode.Exclude @Transient private long createTimestamp;
	@EqualsAndHashCode.Exclude @Transient private boolean deleted;
	@EqualsAndHashCode.Exclude @Transient private boolean saveTemplate;
	@EqualsAndHashCode.Exclude @Transient private List<ProfileIdentity> assignedProfiles;
	@EqualsAndHashCode.Exclude @Transient private Set<String> removeResponderGids;
	@EqualsAndHashCode.Exclude @Transient private Set<String> assignedMemberGids;

	@DatabaseField(column = "adults_only") private boolean adultsOnly;
	@DatabaseField(column = "limit_count") private int limitCount;
	@DatabaseField(column = "remain_count") private int remainCount;
	// Responses join task_gid to this task's gid and load in descending order_index. The cascade
	// save mask is zero while the load mask is not.
	@OneToMany(id = REF_RESPONSES, sourceColumn = "gid", targetColumn = "task_gid",
		links = @Link(source = 0, target = 16),
		cascadeLoadRefMask = 0x03, cascadeSaveRefMask = 0,
		loadOrder = "order_index DESC"
	) private ArrayList<BellenorTaskResponse> responses;
	@DatabaseField(column = "gid", mutable = false) private String gid;
	@DatabaseField(column = "bellenor_gid", mutable = false) private String bellenorGid;
	@DatabaseField(column = "name") private String name;
	@DatabaseField(column = "description") private String description;
	// New tasks start as OPEN, which isOpenToTake requires.
	@DatabaseField(column = "task_type") private BellenorTaskType taskType = BellenorTaskType.OPEN;
	@DatabaseField(column = "response_type", ignorable = true) private BellenorTaskResponseType responseType;
	// Java-transient, so the parent bellenor is left out of serialization.
	@ManyToOne(cascadeLoadRefMask = 0, id = REF_BELLENOR, sourceColumn = "bellenor_gid", targetColumn = "gid") transient private Bellenor bellenor;

	public boolean isAllowChildToAccept() {
		return !adultsOnly;
	}

	public void setAllowChildToAccept(boolean allowChildToAccept) {
		adultsOnly = !allowChildToAccept;
	}

	// Example: limitCount 0 with remainCount 0 gives true, because no limit is set; limitCount 5
	// with remainCount 0 gives false. A task of any other type is never open.
	public boolean isOpenToTake() {
		return taskType == BellenorTaskType.OPEN && (remainCount > 0 || limitCount < 1);
	}

	// Unlike isOpenToTake, this ignores taskType, so a non-OPEN task with limitCount 3 and
	// remainCount 0 is full yet not open.
	public boolean isFull() {
		return limitCount > 0 && remainCount < 1;
	}

	public void convertResponseToAssignee() {
		// With no gid or no loaded responses the method returns early and leaves the previous
		// assignee fields as they were.
		if (TextUtils.isEmpty(gid)
			|| responses == null || responses.isEmpty()) {
			return;
		}

		Set<String> assignedMembers = new HashSet<>();
		List<ProfileIdentity> assignedProfiles = new ArrayList<>();

		for (BellenorTaskResponse response : getResponses()) {
			// Member responders collapse into a set keyed by gid. Each profile response adds one
			// identity, an empty one when its recipient is null, and other response kinds are
			// skipped.
			if (response instanceof BellenorTaskMemberResponse) {
				assignedMembers.add(response.getResponderGid());
			}
			else if (response instanceof BellenorTaskProfileResponse) {
				BellenorTaskProfileResponse responseOfProfile
					= (BellenorTaskProfileResponse) response;
				ProfileIdentity profileIdentity = new ProfileIdentity();
				BellenorProfileRecipient recipient = responseOfProfile.getProfileRecipient();
				if (recipient != null) {
					if (recipient.getProfile() != null) {
						profileIdentity.setProfileId(recipient.getProfile().getGid());
					}
					profileIdentity.setPhoneNumber(recipient.getPhoneNumber());
					profileIdentity.setEmail(recipient.getEmail());
				}
				assignedProfiles.add(profileIdentity);
			}
		}

		this.assignedMemberGids = assignedMembers;
		this.assignedProfiles = assignedProfiles;
	}

	public int getResponseCount() {
		return responses != null ? responses.size() : 0;
	}

	public int getResponseCount(BellenorTaskResponseType type) {
		int count = 0;
		if (responses != null) {
			for (BellenorTaskResponse response : responses) {
				if (response.getType() == type) {
					count++;
				}
			}
		}
		return count;
	}

	// Returns -1 when responses is null or no response has the given type.
	public int getMaxResponseOrderIndex(BellenorTaskResponseType type) {
		int max = -1;
		if (responses != null) {
			for (BellenorTaskResponse response : responses) {
				if (response.getType() == type
					&& max < response.getOrderIndex()) {
					max = response.getOrderIndex();
				}
			}
		}
		return max;
	}

	public BellenorTaskResponse getResponse(String responderGid) {
		if (getResponses() != null) {
			for (BellenorTaskResponse response : getResponses()) {
				// TextUtils.equals treats two nulls as equal, so a null responderGid matches the
				// first response whose responder gid is also null.
				if (TextUtils.equals(responderGid, response.getResponderGid())) {
					return response;
				}
			}
		}
		return null;
	}

	public BellenorTaskResponseType calcResponseType(Set<String> responderGids) {
		return calcResponseType(responses, responderGids);
	}

	/**
	 * Returns the highest answered response type among the given responders,
	 * NOANSWER if none answered, or null if either argument is null.
	 */
	public static BellenorTaskResponseType calcResponseType(List<BellenorTaskResponse> responses, Set<String> responderGids) {
		if (responses == null || responderGids == null) {
			return null;
		}

		int maxOrd = -1;
		for (BellenorTaskResponse response : responses) {
			if (responderGids.contains(response.getResponderGid())) {
				BellenorTaskResponseType type = response.getType();
				// Ranking uses enum ordinals: if the responders answered with types of ordinals 1
				// and 3, maxOrd ends at 3 and fromInt(3) is returned. NOANSWER never raises the
				// rank.
				if (type != BellenorTaskResponseType.NOANSWER
					&& type.ordinal() > maxOrd) {
					maxOrd = type.ordinal();
				}
			}
		}

		return maxOrd >= 0 ? BellenorTaskResponseType.fromInt(maxOrd)
			: BellenorTaskResponseType.NOANSWER;
	}

	@Override
	public boolean canIgnoreColumnToSave(String columnName) {
		// Only response_type is ever reported as skippable, and only while responseType is null.
		return "response_type".equals(columnName) && responseType == null;
	}

	@Override
	public void setGid(@Nullable String gid) {
		this.gid = gid;
	}

	@Override
	@NotNull
	public String getGid() {
		// A missing gid comes back as an empty string, which keeps the NotNull contract.
		return gid != null ? gid : "";
	}
}
