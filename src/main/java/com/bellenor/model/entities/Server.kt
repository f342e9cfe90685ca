/*
 * Maps a server row, holding its name and the is_active flag that ServerDao.active filters on.
 */
package com.bellenor.model.entities

import com.bellenor.annotation.orm.DatabaseField

class Server : Entity() {
    @DatabaseField(column = "is_active", readonly = true)
    var isActive: Boolean = false

    @DatabaseField(column = "name")
    var name: String = ""

    companion object {
        private const val serialVersionUID = -3457478256479217031L
    }
}
