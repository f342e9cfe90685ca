/*
 * Entity for one inclusive range of message numbers within a thread, with a flag that marks the
 * primary range.
 */
package com.bellenor.model.entities;

import androidx.annotation.NonNull;

import com.bellenor.annotation.orm.DatabaseField;

import lombok.Data;

@Data
public class ChatPagingBound extends Entity {
    @DatabaseField(column = "thread_gid", mutable = false)
    private String threadGid;
    @DatabaseField(column = "min_msg_num")
    private int minMsgNum = 0;
    @DatabaseField(column = "max_msg_num")
    private int maxMsgNum = 0;
    @DatabaseField(column = "is_primary")
    private boolean primary = false;

    /**
     * Both ends are inclusive, so 5..9 contains 5 and 9 but not 10. A range with min greater than
     * max contains nothing.
     */
    public boolean contains(int msgNum) {
        return msgNum >= minMsgNum && msgNum <= maxMsgNum;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints, for example, 5..9! for a primary range and 5..9 otherwise.
        return minMsgNum + ".." + maxMsgNum + (primary ? "!" : "");
    }
}
