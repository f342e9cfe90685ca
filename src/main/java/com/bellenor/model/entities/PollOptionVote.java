/*
 * A vote on one poll option: PollVote's membership link plus the option_gid column, which
 * PollOption.addVote fills in. Keys pairs option_gid with member_gid to identify a vote.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
public class PollOptionVote extends PollVote {

    private static final long serialVersionUID = 418777655449797056L;

    public static class Keys extends Entity.Keys {

        public Keys(String pollOptionGid, String membershipGid) {
            add("option_gid", pollOptionGid);
            add("member_gid", membershipGid);
        }
    }

    @DatabaseField(column = "option_gid", mutable = false)
    private String optionGid;

    public String getOptionGid() {
        return optionGid;
    }

    public void setOptionGid(String optionGid) {
        this.optionGid = optionGid;
    }

}
