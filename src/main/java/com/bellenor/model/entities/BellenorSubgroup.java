/*
 * Links a bellenor to one subgroup by gid, and can also carry the joined Subgroup row. The setters
 * keep subgroupGid and the joined object in step: assigning a subgroup copies its gid, and
 * assigning a different gid drops the join. NameComparator orders rows by the joined subgroup's
 * name.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Joined;
import com.bellenor.utils.LocaleTextComparator;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.util.Objects;

@SuppressWarnings({ "WeakerAccess", "unused" })
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class BellenorSubgroup extends Entity {

	public static final int REF_DETAIL = 2;
	public static final int REF_SUBGROUP = 2;

	public static class NameComparator extends LocaleTextComparator<BellenorSubgroup> {
		public NameComparator() {
			// A row with no joined subgroup sorts by an empty name rather than failing on null.
			super(t -> {
				Subgroup subgroup = t.getSubgroup();
				return subgroup != null ? subgroup.getName() : "";
			});
		}
	}

	private static final long serialVersionUID = -8806301756540886502L;
	@Joined(id = REF_SUBGROUP, tableAlias = "s") private Subgroup subgroup;
	@DatabaseField(column = "bellenor_gid", mutable = false) private String bellenorGid;
	@DatabaseField(column = "subgroup_gid", mutable = false) private String subgroupGid;

	public void setSubgroup(Subgroup subgroup) {
		this.subgroup = subgroup;
		// Clearing the subgroup with null keeps the current subgroupGid.
		if (subgroup != null) {
			this.subgroupGid = subgroup.getGid();
		}
	}

	// Detaches a joined subgroup whose gid differs, so both sides name the same subgroup.
	public void setSubgroupGid(String subgroupGid) {
		this.subgroupGid = subgroupGid;
		if (subgroup != null && !Objects.equals(subgroup.getGid(), subgroupGid)) {
			subgroup = null;
		}
	}
}
