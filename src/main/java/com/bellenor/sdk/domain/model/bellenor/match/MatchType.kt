/*
 * Lists the four kinds of match: home, away, tournament and friendly.
 */
package com.bellenor.sdk.domain.model.bellenor.match

enum class MatchType {
    HOME,
    AWAY,
    TOURNAMENT,
    FRIENDLY,
    ;
}
