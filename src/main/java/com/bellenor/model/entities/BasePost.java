package com.bellenor.model.entities;

import android.text.TextUtils;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.ManyToOne;
import com.bellenor.annotation.orm.Transient;
import com.bellenor.db.schema.type.EntityState;
import com.bellenor.db.schema.type.PostResponseType;
import com.bellenor.db.schema.type.PostVisibility;
import com.bellenor.model.Self;
import com.bellenor.model.entities.converters.ReactionsConverter;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.sdk.domain.model.reaction.Reactions;

import lombok.Generated;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public abstract class BasePost extends Entity implements Entity.Remotable {
	private static final long serialVersionUID = 7897216133105811976L;

	public static final int REF_GROUP = 1;

	@ManyToOne(id = REF_GROUP, cascadeLoadRefMask = 0, refType = GroupSummary.class, sourceColumn = "group_gid", targetColumn = "gid")
	protected BaseGroup group;

	@DatabaseField(column = "creator_profile_gid")
	private String creatorProfileGid;

	@DatabaseField(column = "group_gid")
	private String groupGid;

	@DatabaseField(column = "bellenor_gid")
	private String bellenorGid;

	@DatabaseField(column = "post_type")
	@NotNull
	private PostType type = PostType.PLAIN;

	@DatabaseField(column = "title")
	private String title;

	@DatabaseField(column = "body")
	private String body;

	@DatabaseField(column = "gid")
	private String gid;

	@DatabaseField(column = "timestamp")
	private long timestamp;

	@DatabaseField(column = "muted")
	private boolean muted;

	@DatabaseField(column = "deleted")
	private boolean deleted;

	@DatabaseField(column = "client_out_of_date")
	private boolean clientOutOfDate;

	@DatabaseField(column = "unread")
	private boolean unread;

	@DatabaseField(column = "act_response_type")
	private PostResponseType actionResponseType;

	@DatabaseField(column = "act_expired", ignorable = true)
	private Boolean actionExpired;

	@DatabaseField(column = "act_mandatory", ignorable = true)
	private Boolean actionMandatory;

	@DatabaseField(column = "act_due_by", ignorable = true)
	private Long actionDueByTimestamp;

	@DatabaseField(column = "reactions", converter = ReactionsConverter.class, ignorable = true)
	private Reactions reactions;

	@DatabaseField(column = "visibility")
	private PostVisibility visibility = PostVisibility.ALL;

	@DatabaseField(column = "comments_disabled")
	private boolean commentsDisabled;

	@DatabaseField(column = "state")
	@NotNull
	private EntityState state = EntityState.PUBLISHED;

	@DatabaseField(column = "select_member_poll")
	private boolean selectMemberPoll;

	@DatabaseField(column = "out_of_sync")
	private boolean outOfSync;

	@Transient
	private transient CharSequence bodyEllipsized;

	public BasePost() {
		super();
	}

	public BasePost(BasePost other) {
		this.group = other.group;
		this.creatorProfileGid = other.creatorProfileGid;
		this.groupGid = other.groupGid;
		this.bellenorGid = other.bellenorGid;
		this.type = other.type;
		this.title = other.title;
		this.body = other.body;
		this.gid = other.gid;
		this.timestamp = other.timestamp;
		this.muted = other.muted;
		this.deleted = other.deleted;
		this.clientOutOfDate = other.clientOutOfDate;
		this.unread = other.unread;
		this.actionResponseType = other.actionResponseType;
		this.actionExpired = other.actionExpired;
		this.actionMandatory = other.actionMandatory;
		this.actionDueByTimestamp = other.actionDueByTimestamp;
		this.reactions = other.reactions;
		this.visibility = other.visibility;
		this.commentsDisabled = other.commentsDisabled;
		this.state = other.state;
		this.selectMemberPoll = other.selectMemberPoll;
		this.outOfSync = other.outOfSync;
	}

	@Override
	public boolean canIgnoreColumnToSave(String columnId) {
		if ("act_expired".equals(columnId)) {
			return actionExpired == null;
		} else if ("act_mandatory".equals(columnId)) {
			return actionMandatory == null;
		} else if ("act_due_by".equals(columnId)) {
			return actionDueByTimestamp == null;
		} else if ("reactions".equals(columnId)) {
			return reactions == null;
		} else {
			return false;
		}
	}

	@Override
	@NotNull
	public String getGid() {
		return gid != null ? gid : "";
	}

	@Override
	public void setGid(@Nullable String gid) {
		this.gid = gid;
	}

	public boolean isVisible(boolean includeChildGroups) {
		if (isActionRespondent() || isCreator()) {
			return true;
		} else {
			final boolean canViewAllContent = includeChildGroups && hasGroupPermission(GroupPermission.VIEW_ALL_CONTENT);
			// Posts limited to subgroups the user has not joined are only visible with full content access
			if (getSubgroupsCount() != 0 && getJoinedSubgroupsCount() <= 0) {
				return canViewAllContent;
			}
			return (getType() == PostType.PLAIN) || (getType() == PostType.POLL) || canViewAllContent;
		}
	}

	public boolean isUnhandled() {
		return isActionRequired() || ((getType() == PostType.PLAIN) && isUnread());
	}

	public boolean isOwner() {
		return isCreator() || hasManagePermission();
	}

	public boolean isDetailChanged(String title, PostResponseType typeActionResponse, Long dueBy, boolean actionMandatory, boolean actionExpired) {
		if (title != null && !title.equals(this.title)) {
			return true;
		} else if (typeActionResponse != null && !typeActionResponse.equals(this.actionResponseType)) {
			return true;
		} else if (dueBy != null && !dueBy.equals(this.actionDueByTimestamp)) {
			return true;
		} else if (this.actionMandatory == null || this.actionMandatory != actionMandatory) {
			return true;
		} else if (this.actionExpired == null || this.actionExpired != actionExpired) {
			return true;
		} else {
			return false;
		}
	}

	public abstract boolean hasGroupPermission(GroupPermission permission);

	public abstract int getSubgroupsCount();

	public abstract int getJoinedSubgroupsCount();

	public abstract int getMediaCount();

	public abstract int getAttachmentsCount();

	public boolean isCreator() {
		return TextUtils.equals(getCreatorProfileGid(), Self.getProfileGid());
	}

	public boolean isActionRespondent() {
		return getActionResponseType() != null;
	}

	public boolean isActionExpired() {
		return actionExpired != null && actionExpired;
	}

	public boolean isActionMandatory() {
		return actionMandatory != null && actionMandatory;
	}

	public boolean isActionRequired() {
		return getActionResponseType() == PostResponseType.UNANSWERED && (!isActionExpired() || isActionMandatory());
	}

	public boolean hasManagePermission() {
		GroupPermission permission;
		if (type == PostType.PAYMENT) {
			permission = GroupPermission.MANAGE_PAYMENTS;
		} else if (type == PostType.POLL) {
			permission = GroupPermission.MANAGE_POLLS;
		} else if (type == PostType.PLAIN) {
			permission = GroupPermission.MANAGE_POSTS;
		} else {
			return false;
		}
		return hasGroupPermission(permission);
	}

	public BaseGroup getGroup() {
		return group;
	}

	public void setGroup(BaseGroup group) {
		this.group = group;
		if (group != null) {
			groupGid = group.getGid();
		}
	}

	public String getGroupGid() {
		return groupGid;
	}

	public void setGroupGid(String groupGid) {
		this.groupGid = groupGid;
		if (group != null && !Objects.equals(group.getGid(), groupGid)) {
			group = null;
		}
	}

	public String getCreatorProfileGid() {
		return creatorProfileGid;
	}

	public void setCreatorProfileGid(String creatorProfileGid) {
		this.creatorProfileGid = creatorProfileGid;
	}

	public String getBellenorGid() {
		return bellenorGid;
	}

	public void setBellenorGid(String bellenorGid) {
		this.bellenorGid = bellenorGid;
	}

	@NotNull
	public PostType getType() {
		return type;
	}

	public void setType(@NotNull PostType type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
		bodyEllipsized = null;
	}

	public CharSequence getBodyEllipsized() {
		return bodyEllipsized;
	}

	public void setBodyEllipsized(CharSequence bodyEllipsized) {
		this.bodyEllipsized = bodyEllipsized;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public boolean isMuted() {
		return muted;
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public boolean isClientOutOfDate() {
		return clientOutOfDate;
	}

	public void setClientOutOfDate(boolean clientOutOfDate) {
		this.clientOutOfDate = clientOutOfDate;
	}

	public boolean isUnread() {
		return unread;
	}

	public void setUnread(boolean unread) {
		this.unread = unread;
	}

	public PostResponseType getActionResponseType() {
		return actionResponseType;
	}

	public void setActionResponseType(PostResponseType actionResponseType) {
		this.actionResponseType = actionResponseType;
	}

	public void setActionExpired(boolean actionExpired) {
		this.actionExpired = actionExpired;
	}

	public void setActionMandatory(boolean actionMandatory) {
		this.actionMandatory = actionMandatory;
	}

	public Long getActionDueByTimestamp() {
		return actionDueByTimestamp;
	}

	public void setActionDueByTimestamp(Long actionDueByTimestamp) {
		this.actionDueByTimestamp = actionDueByTimestamp;
	}

	public Reactions getReactions() {
		return reactions;
	}

	public void setReactions(Reactions reactions) {
		this.reactions = reactions;
	}

	public PostVisibility getVisibility() {
		return visibility;
	}

	public void setVisibility(PostVisibility visibility) {
		this.visibility = visibility;
	}

	public boolean isCommentsDisabled() {
		return commentsDisabled;
	}

	public void setCommentsDisabled(boolean commentsDisabled) {
		this.commentsDisabled = commentsDisabled;
	}

	@NotNull
	public EntityState getState() {
		return state;
	}

	public void setState(@NotNull EntityState state) {
		this.state = state;
	}

	public boolean isSelectMemberPoll() {
		return selectMemberPoll;
	}

	public void setSelectMemberPoll(boolean selectMemberPoll) {
		this.selectMemberPoll = selectMemberPoll;
	}

	public boolean isOutOfSync() {
		return outOfSync;
	}

	public void setOutOfSync(boolean outOfSync) {
		this.outOfSync = outOfSync;
	}

	@Generated
	protected boolean canEqual(Object other) {
		return other instanceof BasePost;
	}

	@Override
	@Generated
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof BasePost)) return false;
		final BasePost other = (BasePost) o;
		if (!other.canEqual(this)) return false;
		if (getTimestamp() != other.getTimestamp()) return false;
		if (isMuted() != other.isMuted()) return false;
		if (isDeleted() != other.isDeleted()) return false;
		if (isClientOutOfDate() != other.isClientOutOfDate()) return false;
		if (isUnread() != other.isUnread()) return false;
		if (isOutOfSync() != other.isOutOfSync()) return false;
		if (isCommentsDisabled() != other.isCommentsDisabled()) return false;
		if (isSelectMemberPoll() != other.isSelectMemberPoll()) return false;
		if (actionExpired == null ? other.actionExpired != null : !actionExpired.equals(other.actionExpired)) return false;
		if (actionMandatory == null ? other.actionMandatory != null : !actionMandatory.equals(other.actionMandatory)) return false;
		final Long thisDueBy = getActionDueByTimestamp();
		final Long otherDueBy = other.getActionDueByTimestamp();
		if (thisDueBy == null ? otherDueBy != null : !thisDueBy.equals(otherDueBy)) return false;
		final String thisCreator = getCreatorProfileGid();
		final String otherCreator = other.getCreatorProfileGid();
		if (thisCreator == null ? otherCreator != null : !thisCreator.equals(otherCreator)) return false;
		final String thisGroupGid = getGroupGid();
		final String otherGroupGid = other.getGroupGid();
		if (thisGroupGid == null ? otherGroupGid != null : !thisGroupGid.equals(otherGroupGid)) return false;
		final PostType thisType = getType();
		final PostType otherType = other.getType();
		if (thisType == null ? otherType != null : !thisType.equals(otherType)) return false;
		final String thisTitle = getTitle();
		final String otherTitle = other.getTitle();
		if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) return false;
		final String thisBody = getBody();
		final String otherBody = other.getBody();
		if (thisBody == null ? otherBody != null : !thisBody.equals(otherBody)) return false;
		final String thisGid = getGid();
		final String otherGid = other.getGid();
		if (thisGid == null ? otherGid != null : !thisGid.equals(otherGid)) return false;
		final String thisBellenorGid = getBellenorGid();
		final String otherBellenorGid = other.getBellenorGid();
		if (thisBellenorGid == null ? otherBellenorGid != null : !thisBellenorGid.equals(otherBellenorGid)) return false;
		final PostResponseType thisResponse = getActionResponseType();
		final PostResponseType otherResponse = other.getActionResponseType();
		if (thisResponse == null ? otherResponse != null : !thisResponse.equals(otherResponse)) return false;
		final PostVisibility thisVisibility = getVisibility();
		final PostVisibility otherVisibility = other.getVisibility();
		if (thisVisibility == null ? otherVisibility != null : !thisVisibility.equals(otherVisibility)) return false;
		final Reactions thisReactions = getReactions();
		final Reactions otherReactions = other.getReactions();
		if (thisReactions == null ? otherReactions != null : !thisReactions.equals(otherReactions)) return false;
		final EntityState thisState = getState();
		final EntityState otherState = other.getState();
		if (thisState == null ? otherState != null : !thisState.equals(otherState)) return false;
		return true;
	}

	@Override
	@Generated
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final long timestamp = getTimestamp();
		result = result * PRIME + (int) (timestamp ^ (timestamp >>> 32));
		result = result * PRIME + (isMuted() ? 79 : 97);
		result = result * PRIME + (isDeleted() ? 79 : 97);
		result = result * PRIME + (isClientOutOfDate() ? 79 : 97);
		result = result * PRIME + (isUnread() ? 79 : 97);
		result = result * PRIME + (isOutOfSync() ? 79 : 97);
		result = result * PRIME + (isCommentsDisabled() ? 79 : 97);
		result = result * PRIME + (isSelectMemberPoll() ? 79 : 97);
		result = result * PRIME + (actionExpired == null ? 43 : actionExpired.hashCode());
		result = result * PRIME + (actionMandatory == null ? 43 : actionMandatory.hashCode());
		final Long dueBy = getActionDueByTimestamp();
		result = result * PRIME + (dueBy == null ? 43 : dueBy.hashCode());
		final String creator = getCreatorProfileGid();
		result = result * PRIME + (creator == null ? 43 : creator.hashCode());
		final String groupGid = getGroupGid();
		result = result * PRIME + (groupGid == null ? 43 : groupGid.hashCode());
		final PostType type = getType();
		result = result * PRIME + (type == null ? 43 : type.hashCode());
		final String title = getTitle();
		result = result * PRIME + (title == null ? 43 : title.hashCode());
		final String body = getBody();
		result = result * PRIME + (body == null ? 43 : body.hashCode());
		final String gid = getGid();
		result = result * PRIME + (gid == null ? 43 : gid.hashCode());
		final String bellenorGid = getBellenorGid();
		result = result * PRIME + (bellenorGid == null ? 43 : bellenorGid.hashCode());
		final PostResponseType response = getActionResponseType();
		result = result * PRIME + (response == null ? 43 : response.hashCode());
		final PostVisibility visibility = getVisibility();
		result = result * PRIME + (visibility == null ? 43 : visibility.hashCode());
		final Reactions reactions = getReactions();
		result = result * PRIME + (reactions == null ? 43 : reactions.hashCode());
		final EntityState state = getState();
		result = result * PRIME + (state == null ? 43 : state.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return getGid();
	}
}
