/*
 * Extends the base summary with a subgroup gid column that is marked readonly and is included in
 * equality alongside the superclass fields.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@EqualsAndHashCode(callSuper = true)
public class SubgroupBellenorSummary extends BellenorSummary {

  private static final long serialVersionUID = 1508934706121607293L;

  @DatabaseField(column = "subgroup_gid", readonly = true)
  @Getter
  @Setter
  private String subgroupGid;
}
