/*
 * A poll option entity that holds its text, its order and the votes cast for it, saved through the
 * ORM annotations, with the votes loaded as a one-to-many reference matched on the option's gid.
 * Votes join the list through addVote, which stamps each vote with this option's gid. They are
 * found, counted and removed by matching a vote's membership gid. When an option stands for a
 * date, the text field also holds a UTC time string, read and written through getAsTime and
 * setAsTime.
 */
package com.bellenor.model.entities;

import android.text.TextUtils;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.OneToMany;
import com.bellenor.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collection;

import lombok.EqualsAndHashCode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@EqualsAndHashCode(callSuper = false)
public class PollOption extends Entity implements Entity.Remotable {
    public static final int REF_VOTES = 2;
    private static final long serialVersionUID = -2280456639860032830L;

    /**
     * Loads the votes whose option_gid equals this option's gid. The load mask 6 has the same
     * value as PollVote.REF_DETAIL (2 | 4), and the save mask 0 sets no bits.
     */
    @OneToMany(targetColumn = "option_gid", sourceColumn = "gid", id = REF_VOTES,
            cascadeLoadRefMask = 6, cascadeSaveRefMask = 0)
    private ArrayList<PollOptionVote> votes;

    @DatabaseField(column = "poll_gid", mutable = false)
    private String pollGid;

    @DatabaseField(column = "gid", mutable = false)
    private String gid;

    @DatabaseField(column = "order_index")
    private int orderIndex;

    @DatabaseField(column = "txt")
    private String text;

    @DatabaseField(column = "entity_id")
    private String entityId;

    /**
     * Any exception from parsing the text yields null instead of propagating, so a plain-text
     * option reads as "no time".
     */
    public Long getAsTime() {
        try {
            return DateUtils.utcStringToUtcTimestamp(text);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Overwrites any plain text, so an option holds either a label or a time, never both.
     */
    public void setAsTime(long timestamp) {
        this.text = DateUtils.utcTimestampToUtcString(timestamp, false);
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    // Never null; an unset gid is reported as an empty string.
    @Override
    @NotNull
    public String getGid() {
        return gid != null ? gid : "";
    }

    @Override
    public void setGid(@Nullable String gid) {
        this.gid = gid;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getPollGid() {
        return pollGid;
    }

    public void setPollGid(String pollGid) {
        this.pollGid = pollGid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ArrayList<PollOptionVote> getVotes() {
        return votes;
    }

    public void setVotes(ArrayList<PollOptionVote> votes) {
        this.votes = votes;
    }

    /**
     * Creates the list on first use and stamps the raw gid field, which may be null, not getGid's
     * empty string. An existing vote with the same membership gid is not replaced, so both stay in
     * the list.
     */
    public void addVote(PollOptionVote newVote) {
        if (votes == null) {
            votes = new ArrayList<>();
        }
        newVote.setOptionGid(gid);
        votes.add(newVote);
    }

    /**
     * Builds a new vote from the member's profile, membership and membership gid, then files it
     * through addVote so the option gid is set.
     */
    public void addVote(PollBehalfOf member) {
        PollOptionVote vote = new PollOptionVote();
        vote.setMemberProfile(member.getMemberProfile());
        vote.setMembership(member.getMembership());
        // This runs after setMembership so that the member's gid wins over any gid copied from the
        // membership, and a membership of another gid is detached.
        vote.setMembershipGid(member.getMembershipGid());
        addVote(vote);
    }
    
    /**
     * Gives 0 when the list was never created.
     */
    public int getVotesCount() {
        return votes != null ? votes.size() : 0;
    }

    /**
     * A null collection gives false. Each member is matched by membership gid, and the loop stops
     * at the first match.
     */
    public boolean isVotedByBehalf(Collection<PollBehalfOf> members) {
        if (members != null) {
            for (final PollBehalfOf member : members) {
                if (isVotedBy(member.getMembershipGid())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isVotedBy(String graphMemberGid) {
        return getVoteBy(graphMemberGid) != null;
    }

    /**
     * The collection must not be null; an empty collection gives false.
     */
    public boolean isVotedByMembers(Collection<String> memberGraphGids) {
        for (final String memberGraphGid : memberGraphGids) {
            if (isVotedBy(memberGraphGid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A linear scan that returns the first match. TextUtils.equals treats two nulls as equal, so a
     * null gid matches a vote with no membership gid.
     */
    public PollOptionVote getVoteBy(String graphMemberGid) {
        if (votes != null) {
            for (final PollOptionVote vote : votes) {
                if (TextUtils.equals(graphMemberGid, vote.getMembershipGid())) {
                    return vote;
                }
            }
        }
        return null;
    }

    /**
     * Removes only the first matching vote and returns it, or null when none matches. Returning
     * right after remove keeps the for-each loop from advancing over the changed list, which would
     * throw ConcurrentModificationException.
     */
    public PollOptionVote removeVote(String voterGraphGid) {
        if (votes != null) {
            for (final PollOptionVote vote : votes) {
                if (TextUtils.equals(vote.getMembershipGid(), voterGraphGid)) {
                    votes.remove(vote);
                    return vote;
                }
            }
        }
        return null;
    }
    
}
