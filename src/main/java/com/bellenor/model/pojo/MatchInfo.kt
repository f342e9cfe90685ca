/*
 * Holds a match's team and opponent names, type, colours, score flags and scores, and can be saved
 * either through Java Serializable or through a Persistence stream. The match type is kept as a
 * string in type, and matchType converts it to and from the enum. readFrom and writeTo must touch
 * the fields in the same order and with matching read and write kinds, because the stream carries
 * no field names.
 */
package com.bellenor.model.pojo

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.model.Persistence
import com.bellenor.model.Persistent
import java.io.IOException
import java.io.Serializable

@Keep
@StabilityInferred(parameters = 0)
data class MatchInfo(
    var teamName: String = "",
    var opponentName: String = "",
    var type: String = Type.HOME.toString(),
    var teamColour: String? = null,
    var opponentColour: String? = null,
    var scoresSet: Boolean = false,
    var scoresPublic: Boolean = false,
    var scoresFinal: Boolean = false,
    var scoresSetEver: Boolean = false,
    var teamScore: Int = 0,
    var opponentScore: Int = 0,
) : Serializable, Persistent {

    /**
     * Reading falls back to HOME for a null, empty or unknown string, so reading and then setting
     * matchType can turn an unrecognised stored value into "HOME".
     */
    var matchType: Type
        get() = Type.fromProtocolString(type)
        set(value) {
            type = value.toString()
        }

    @Throws(IOException::class)
    override fun readFrom(persistence: Persistence) {
        // Reads in exactly the order writeTo writes: a field added to one method must go at the
        // same position in the other.
        teamName = persistence.readString()
        opponentName = persistence.readString()
        type = persistence.readString()
        teamColour = persistence.readString()
        opponentColour = persistence.readString()
        scoresSet = persistence.readBoolean()
        scoresPublic = persistence.readBoolean()
        scoresFinal = persistence.readBoolean()
        scoresSetEver = persistence.readBoolean()
        teamScore = persistence.readInt()
        opponentScore = persistence.readInt()
    }

    @Throws(IOException::class)
    override fun writeTo(persistence: Persistence) {
        persistence.writeString(teamName)
        persistence.writeString(opponentName)
        persistence.writeString(type)
        persistence.writeString(teamColour)
        persistence.writeString(opponentColour)
        persistence.writeBoolean(scoresSet)
        persistence.writeBoolean(scoresPublic)
        persistence.writeBoolean(scoresFinal)
        persistence.writeBoolean(scoresSetEver)
        persistence.writeInt(teamScore)
        persistence.writeInt(opponentScore)
    }

    enum class Type {
        HOME,
        AWAY,
        TOURNAMENT,
        FRIENDLY,
        ;

        companion object {
            fun fromProtocolString(value: String?): Type {
                if (!value.isNullOrEmpty()) {
                    try {
                        // valueOf matches names exactly and is case-sensitive, so "away" falls
                        // through to HOME.
                        return valueOf(value)
                    } catch (_: java.lang.IllegalArgumentException) {
                        // Ignore unknown value
                    }
                }
                return HOME
            }
        }
    }
}
