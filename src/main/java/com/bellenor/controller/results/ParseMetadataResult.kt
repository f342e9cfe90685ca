/*
 * Pairs Metadata with one of four Action values, NONE among them.
 */
package com.bellenor.controller.results

import com.bellenor.model.pojo.Metadata

class ParseMetadataResult(
    val metadata: Metadata,
    val action: Action,
) {
    enum class Action {
        NONE,
        MERGE_ACCOUNT,
        VIEW_BELLENOR,
        VIEW_POST,
    }
}
