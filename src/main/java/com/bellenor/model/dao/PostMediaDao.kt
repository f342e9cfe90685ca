/*
 * Gives plain BaseDao access to post media rows, with no key columns asserted for the table.
 */
package com.bellenor.model.dao

import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.PostMedia
import com.bellenor.model.orm.BaseDao

class PostMediaDao : BaseDao<PostMedia?>(
    PostMedia::class.java,
    Tables.PostMedias::class.java
)
