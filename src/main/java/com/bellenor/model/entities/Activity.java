/*
 * Holds one activity record, mapped column by column to the database, with plain accessors for its
 * ids, names, text and flags. Nullable wrapper fields for handle-failed time, clear responses and
 * chat number let those columns stay empty. The getters for the first two turn null into 0 or
 * false, and getGid turns null into an empty string.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.db.schema.type.ActivityType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements Entity.Remotable, whose getGid and setGid overrides here read and write the gid
 * column.
 */
public class Activity extends Entity implements Entity.Remotable {
	private static final long serialVersionUID = -615272055659671186L;

	@DatabaseField(column = "type")
	private ActivityType type;

	@DatabaseField(column = "gid")
	private String gid;

	@DatabaseField(column = "post_gid")
	private String postGid;

	@DatabaseField(column = "comment_gid")
	private String commentGid;

	@DatabaseField(column = "bellenor_gid")
	private String bellenorGid;

	@DatabaseField(column = "user_gid")
	private String userGid;

	@DatabaseField(column = "user_name")
	private String userName;

	/**
	 * Activity member alias, nullable
	 */
	@DatabaseField(column = "user_alias")
	private String userAlias;

	/**
	 * Activity bellenor heading, nullable
	 */
	@DatabaseField(column = "bellenor_heading")
	private String bellenorHeading;

	@DatabaseField(column = "argument")
	private String argument;

	@DatabaseField(column = "timestamp")
	private long timestamp;

	@DatabaseField(column = "group_gid")
	private String groupGid;

	@DatabaseField(column = "subgroup_gid")
	private String subgroupGid;

	@DatabaseField(column = "membership_gid")
	private String membershipGid;

	@DatabaseField(column = "group_name")
	private String groupName;

	@DatabaseField(column = "read")
	private boolean read;

	/**
	 * isHandled and setHandled read and write this flag. It is independent of handleFailedTime, so
	 * an activity can carry both a failure time and handled=true.
	 */
	@DatabaseField(column = "handled")
	private boolean handled;

	/**
	 * Null means no failure is recorded. getHandleFailedTime reports that as 0, and handleFailed
	 * treats any positive value as a failure.
	 */
	@DatabaseField(column = "handle_failed_time")
	private Long handleFailedTime;

	@DatabaseField(column = "update_from")
	private String updateFrom;

	@DatabaseField(column = "update_to")
	private String updateTo;

	/**
	 * Indicate whether responses cleared.
	 */
	@DatabaseField(column = "clear_responses")
	private Boolean clearResponses;

	/**
	 * Comment body associated with activity
	 */
	@DatabaseField(column = "comment_text")
	private String commentText;

	@DatabaseField(column = "chat_gid")
	private String chatGid;

	@DatabaseField(column = "series_gid")
	private String seriesGid;

	/**
	 * Boxed so the column can be empty. getChatNum passes null through unchanged.
	 */
	@DatabaseField(column = "chat_num")
	private Integer chatNum;

	/**
	 * Plain int, so an unset ordinal reads as 0.
	 */
	@DatabaseField(column = "ordinal")
	private int ordinal;

	public String getArgument() {
		return argument;
	}

	public String getChatGid() {
		return chatGid;
	}

	public Integer getChatNum() {
		return chatNum;
	}

	/**
	 * A null clearResponses reads as false, so callers cannot tell an unset column from an
	 * explicit false.
	 */
	public boolean getClearResponses() {
		return clearResponses != null ? clearResponses : false;
	}

	public String getCommentGid() {
		return commentGid;
	}

	public String getCommentText() {
		return commentText;
	}

	@Override
	@NotNull
	public String getGid() {
		// Never returns null: an unset gid comes back as an empty string, as the NotNull
		// annotation promises.
		return gid != null ? gid : "";
	}

	public String getGroupGid() {
		return groupGid;
	}

	public String getGroupName() {
		return groupName;
	}

	public long getHandleFailedTime() {
		// Returns 0 when no failure time is stored.
		return handleFailedTime != null ? handleFailedTime : 0L;
	}

	public String getMembershipGid() {
		return membershipGid;
	}

	public int getOrdinal() {
		return ordinal;
	}

	public String getPostGid() {
		return postGid;
	}

	public String getSeriesGid() {
		return seriesGid;
	}

	public String getBellenorGid() {
		return bellenorGid;
	}

	public String getBellenorHeading() {
		return bellenorHeading;
	}

	public String getSubgroupGid() {
		return subgroupGid;
	}

	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * Returns null until a type is set or loaded.
	 */
	public ActivityType getType() {
		return type;
	}

	public String getUpdateFrom() {
		return updateFrom;
	}

	public String getUpdateTo() {
		return updateTo;
	}

	public String getUserAlias() {
		return userAlias;
	}

	public String getUserGid() {
		return userGid;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * For example, after setHandleFailedTime(0) this is false, the same result as when nothing was
	 * ever set.
	 */
	public boolean handleFailed() {
		return getHandleFailedTime() > 0;
	}

	/**
	 * Indicate whether the activity has been handled.
	 */
	public boolean isHandled() {
		return handled;
	}

	public boolean isRead() {
		return read;
	}

	public void setArgument(String argument) {
		this.argument = argument;
	}

	public void setChatGid(String chatGid) {
		this.chatGid = chatGid;
	}

	public void setChatNum(Integer chatNum) {
		this.chatNum = chatNum;
	}

	/**
	 * Always stores a non-null Boolean, so after this call the field is no longer null.
	 */
	public void setClearResponses(boolean clearResponses) {
		this.clearResponses = clearResponses;
	}

	public void setCommentGid(String commentGid) {
		this.commentGid = commentGid;
	}

	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}

	/**
	 * Accepts null; getGid then reports an empty string.
	 */
	@Override
	public void setGid(@Nullable String gid) {
		this.gid = gid;
	}

	public void setGroupGid(String groupGid) {
		this.groupGid = groupGid;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * Stores a boxed long. Passing 0 clears the failure as far as handleFailed is concerned.
	 */
	public void setHandleFailedTime(long handleFailedTime) {
		this.handleFailedTime = handleFailedTime;
	}

	public void setHandled(boolean handled) {
		this.handled = handled;
	}

	public void setMembershipGid(String membershipGid) {
		this.membershipGid = membershipGid;
	}

	public void setOrdinal(int ordinal) {
		this.ordinal = ordinal;
	}

	public void setPostGid(String postGid) {
		this.postGid = postGid;
	}

	/**
	 * The parameter named ack sets the read column.
	 */
	public void setRead(boolean ack) {
		this.read = ack;
	}

	public void setSeriesGid(String seriesGid) {
		this.seriesGid = seriesGid;
	}

	public void setBellenorGid(String bellenorGid) {
		this.bellenorGid = bellenorGid;
	}

	public void setBellenorHeading(String bellenorHeading) {
		this.bellenorHeading = bellenorHeading;
	}

	public void setSubgroupGid(String subgroupGid) {
		this.subgroupGid = subgroupGid;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setType(ActivityType type) {
		this.type = type;
	}

	public void setUpdateFrom(String updateFrom) {
		this.updateFrom = updateFrom;
	}

	public void setUpdateTo(String updateTo) {
		this.updateTo = updateTo;
	}

	public void setUserAlias(String userAlias) {
		this.userAlias = userAlias;
	}

	public void setUserGid(String userGid) {
		this.userGid = userGid;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String toString() {
		// Uses the raw gid field, so an unset gid prints as "null", giving the type followed by
		// "-null".
		return type + "-" + gid;
	}
}
