/*
 * Wraps a BonusSource's id, name, type and verified flag with a mutable checked flag that starts
 * false.
 */
package com.bellenor.model.pojo

import com.bellenor.model.entities.BonusSource

class SelectableBonusSource(val id: String, val name: String, val type: String, val verified: Boolean) {

    var isChecked: Boolean = false

    constructor(source: BonusSource) : this(
        source.gid, source.name, source.type, source.isVerified
    )
}
