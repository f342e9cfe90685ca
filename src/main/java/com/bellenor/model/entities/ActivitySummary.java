/*
 * Holds one activity summary row: its acknowledgement state, display text, image link, and the
 * gids of the post, campaign, root comment, user, group, membership, bellenor and subgroup it
 * points to. Most columns carry mutable = false in their mapping, but type, text and read do not.
 * The ack timestamp getter hides future times, and getGid never returns null.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.db.schema.type.AckStatus;
import com.bellenor.db.schema.type.ActivityType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A Remotable entity whose gid accessors wrap the gid column; supportCustomId is overridden to
 * return true.
 */
public class ActivitySummary extends Entity implements Entity.Remotable {
	private static final long serialVersionUID = -6027214907169822045L;

	@DatabaseField(column = "type")
	private ActivityType type;

	/**
	 * Gid of activity
	 */
	@DatabaseField(column = "gid", mutable = false)
	private String gid;

	/**
	 * A new instance starts as ACK_NOT_SENT until setAckStatus or a loaded row changes it.
	 */
	@DatabaseField(column = "ack_status", mutable = false)
	private AckStatus ackStatus = AckStatus.ACK_NOT_SENT;

	/**
	 * Time when the client wants to acknowledge the activity.
	 */
	@DatabaseField(column = "ack_timestamp", mutable = false)
	private long ackTimestamp;

	@DatabaseField(column = "txt")
	private String text;

	@DatabaseField(column = "read")
	private boolean read;

	@DatabaseField(column = "image_url", mutable = false)
	private String imageUrl;

	/**
	 * Foreign post gid
	 */
	@DatabaseField(column = "post_gid", mutable = false)
	private String postGid;

	/**
	 * Foreign campaign gid
	 */
	@DatabaseField(column = "campaign_gid", mutable = false)
	private String campaignGid;

	/**
	 * Foreign comment gid
	 */
	@DatabaseField(column = "root_comment_gid", mutable = false)
	private String rootCommentGid;

	/**
	 * Foreign user gid
	 */
	@DatabaseField(column = "user_gid", mutable = false)
	private String userGid;

	/**
	 * Foreign group gid
	 */
	@DatabaseField(column = "group_gid", mutable = false)
	private String groupGid;

	/**
	 * Foreign membership gid
	 */
	@DatabaseField(column = "membership_gid", mutable = false)
	private String membershipGid;

	/**
	 * Foreign bellenor gid
	 */
	@DatabaseField(column = "bellenor_gid", mutable = false)
	private String bellenorGid;

	/**
	 * Foreign subgroup gid
	 */
	@DatabaseField(column = "subgroup_gid", mutable = false)
	private String subgroupGid;

	/**
	 * Kept separate from ackTimestamp and returned by getTimestamp without the future-time check.
	 */
	@DatabaseField(column = "timestamp", mutable = false)
	private long timestamp;

	public AckStatus getAckStatus() {
		return ackStatus;
	}

	/**
	 * With ackTimestamp set 60000 ms ahead of now, this returns 0 until a minute passes and then
	 * the stored value. A past or zero value is returned as it is.
	 */
	public long getAckTimestamp() {
		// Value bigger than <tt>System.currentTimeMillis</tt> means no value
		return ackTimestamp > System.currentTimeMillis() ? 0 : ackTimestamp;
	}

	public String getCampaignGid() {
		return campaignGid;
	}

	@Override
	@NotNull
	public String getGid() {
		// An unset gid comes back as an empty string, never null.
		return gid != null ? gid : "";
	}

	public String getGroupGid() {
		return groupGid;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getMembershipGid() {
		return membershipGid;
	}

	public String getPostGid() {
		return postGid;
	}

	public String getRootCommentGid() {
		return rootCommentGid;
	}

	public String getBellenorGid() {
		return bellenorGid;
	}

	public String getSubgroupGid() {
		return subgroupGid;
	}

	public String getText() {
		return text;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public ActivityType getType() {
		return type;
	}

	public String getUserGid() {
		return userGid;
	}

	public boolean isRead() {
		return read;
	}

	/**
	 * Replaces the status without checking the current one, so any transition is accepted,
	 * including a return to ACK_NOT_SENT.
	 */
	public void setAckStatus(AckStatus ackStatus) {
		this.ackStatus = ackStatus;
	}

	/**
	 * Accepts any value. A time ahead of the clock is stored but read back as 0 by
	 * getAckTimestamp.
	 */
	public void setAckTimestamp(long ackTimestamp) {
		this.ackTimestamp = ackTimestamp;
	}

	public void setCampaignGid(String campaignGid) {
		this.campaignGid = campaignGid;
	}

	@Override
	public void setGid(@Nullable String gid) {
		this.gid = gid;
	}

	public void setGroupGid(String groupGid) {
		this.groupGid = groupGid;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setMembershipGid(String membershipGid) {
		this.membershipGid = membershipGid;
	}

	public void setPostGid(String postGid) {
		this.postGid = postGid;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public void setRootCommentGid(String rootCommentGid) {
		this.rootCommentGid = rootCommentGid;
	}

	public void setBellenorGid(String bellenorGid) {
		this.bellenorGid = bellenorGid;
	}

	public void setSubgroupGid(String subgroupGid) {
		this.subgroupGid = subgroupGid;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setType(ActivityType type) {
		this.type = type;
	}

	public void setUserGid(String userGid) {
		this.userGid = userGid;
	}

	@Override
	public boolean supportCustomId() {
		// Returns true unconditionally for every summary.
		return true;
	}

	@Override
	public String toString() {
		// Returns the text column, which is null when no text was set.
		return text;
	}
}
