/*
 * Comment entity tied to its post by an immutable post_gid column. Its children list holds nested
 * PostComment replies for BaseComment.NestedSupport.
 */
package com.bellenor.model.entities;

import androidx.annotation.NonNull;

import com.bellenor.annotation.orm.DatabaseField;

import java.util.ArrayList;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class PostComment extends BaseComment implements BaseComment.NestedSupport<PostComment> {

    private static final long serialVersionUID = -8876957674193475247L;

    @DatabaseField(column = "post_gid", mutable = false)
    private String postGid;

    /**
     * Carries no DatabaseField annotation, so it is not mapped to a column.
     */
    private ArrayList<PostComment> children;

    @Override
    @NonNull
    public String toString() {
        return getText();
    }

}
