/*
 * Holds a responder that is either a membership or a profile recipient, chosen by responderType
 * and identified by responderGid. The referenced object arrives either through a join or as
 * serialized bytes written by nestMembership or nestProfileRecipient. In the second case the
 * getters decode it on first access. nestedProfileGid keeps the referenced profile gid beside the
 * bytes, so getResponderProfileGid can answer without decoding. Equality and hashing use only the
 * stored columns, and the bytes are compared by content.
 */
package com.bellenor.model.entities

import com.bellenor.annotation.orm.DatabaseField
import com.bellenor.annotation.orm.Joined
import com.bellenor.annotation.orm.JoinedTable
import com.bellenor.db.schema.type.ResponderType
import com.bellenor.model.IProfile
import com.bellenor.utils.SysUtils
import java.util.Arrays

abstract class NestableResponder : Entity(), IProfile {
    @Joined(id = REF_MEMBERSHIP, tableAlias = "m", child = [JoinedTable(refId = [2], refType = Profile::class, tableAlias = "mp")])
    var membership: Membership? = null
        get() {
            // Decodes only when nothing was joined and the type matches. If decoding throws, the
            // bytes are cleared, so later calls stop retrying and isNested turns false. A decoded
            // value of another class leaves the field null.
            if (field == null && responderType === ResponderType.MEMBERSHIP) {
                try {
                    val membership = decode(nestedResponderBytes)
                    if (membership is Membership) {
                        field = membership
                    }
                } catch (err: Throwable) {
                    nestedResponderBytes = null
                }
            }
            return field
        }

    @DatabaseField(column = "nested_profile_gid")
    var nestedProfileGid: String? = null

    // Serialized membership or profile recipient, decoded on demand when not joined
    @DatabaseField(column = "nested_responder")
    private var nestedResponderBytes: ByteArray? = null

    @Joined(id = REF_PROFILE_RECIPIENT, tableAlias = "pr", child = [JoinedTable(refId = [2], refType = Profile::class, tableAlias = "prp")])
    var profileRecipient: BellenorProfileRecipient? = null
        get() {
            // Covers every type other than MEMBERSHIP. It uses the same decode-once rule and
            // clears the bytes on failure.
            if (field == null && responderType !== ResponderType.MEMBERSHIP) {
                try {
                    val responder = decode(nestedResponderBytes)
                    if (responder is BellenorProfileRecipient) {
                        field = responder
                    }
                } catch (err: Throwable) {
                    nestedResponderBytes = null
                }
            }
            return field
        }

    @DatabaseField(column = "responder_gid", mutable = false)
    var responderGid: String = ""

    @DatabaseField(column = "responder_type", mutable = false)
    var responderType: ResponderType = ResponderType.MEMBERSHIP

    /**
     * For a membership this returns the membership gid itself. Otherwise it returns the
     * recipient's profile gid, which may be null.
     */
    fun getProfileOrMembershipGid(): String? {
        return if (responderType === ResponderType.MEMBERSHIP) {
            responderGid
        } else getResponderProfileGid()
    }

    fun getResponderMembershipGid(): String? {
        return if (responderType === ResponderType.MEMBERSHIP) {
            responderGid
        } else null
    }

    fun getResponderProfileGid(): String? {
        val profileGid = nestedProfileGid
        // The stored gid comes first. Only when it is null does the code fall back to the getters,
        // which may decode the bytes.
        return if (profileGid == null) {
            if (responderType === ResponderType.MEMBERSHIP) {
                val membership = membership
                if (membership != null) membership.profileGid else null
            } else {
                val recipient = profileRecipient
                recipient?.profileGid
            }
        } else {
            profileGid
        }
    }

    fun isNested(): Boolean {
        // Stays true only while bytes are present. A failed encode or decode leaves this false.
        return nestedResponderBytes != null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is NestableResponder) {
            return false
        } else {
            if (responderGid != other.responderGid) {
                return false
            } else if (responderType !== other.responderType) {
                return false
            } else if (nestedProfileGid != other.nestedProfileGid) {
                return false
            } else {
                // Arrays compare by identity by default, so the contents are checked with
                // Arrays.equals. Two null byte arrays count as equal.
                if (nestedResponderBytes != null) {
                    if (other.nestedResponderBytes == null)
                        return false
                    if (!Arrays.equals(nestedResponderBytes, other.nestedResponderBytes))
                        return false
                } else if (other.nestedResponderBytes != null) {
                    return false
                }
                return true
            }
        }
    }

    override fun hashCode(): Int {
        var result = responderGid.hashCode()
        result = 31 * result + responderType.hashCode()
        result = 31 * result + (nestedProfileGid?.hashCode() ?: 0)
        // contentHashCode matches the content comparison in equals, so equal responders hash
        // alike.
        result = 31 * result + (nestedResponderBytes?.contentHashCode() ?:0)
        return result
    }

    /**
     * Sets the gid and the bytes together. If encoding fails, the bytes become null while
     * nestedProfileGid still holds the profile gid.
     */
    fun nestMembership(membership: Membership?) {
        this.nestedProfileGid = membership?.profileGid
        this.nestedResponderBytes = encode(membership)
    }

    fun nestProfileRecipient(profileRecipient: BellenorProfileRecipient?) {
        this.nestedProfileGid = profileRecipient?.profileGid
        this.nestedResponderBytes = encode(profileRecipient)
    }

    companion object {
        const val REF_PROFILE_RECIPIENT = 1
        const val REF_MEMBERSHIP = 2

        /**
         * Any exception thrown here reaches the getters, which catch it and clear the bytes.
         */
        private fun decode(bytes: ByteArray?): Any? {
            return SysUtils.decodeObject(bytes)
        }

        /**
         * Swallows every encoding error and returns null, so callers never see a failure.
         */
        private fun encode(obj: Any?): ByteArray? {
            return try {
                SysUtils.encodeObject(obj)
            } catch (err: Throwable) {
                null
            }
        }
    }
}
