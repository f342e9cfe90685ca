/*
 * Wraps a glob pattern with value-based equality and hashing, so equal patterns behave as the same
 * map key. match tests the whole string, where '?' takes exactly one character and '*' takes any
 * run, including an empty one.
 */
package com.bellenor.router

class Pattern(val value: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Pattern && value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value

    // Pure JVM implementation
    fun match(s: String): Boolean {
        var i = 0
        var j = 0
        var asterisk = -1
        var mark = 0
        while (i < s.length) {
            if (j < value.length && (value[j] == '?' || value[j] == s[i])) {
                i++
                j++
            } else if (j < value.length && value[j] == '*') {
                // Remember the latest star and the position in s where it began, so that a later
                // mismatch can retry with the star taking one more character.
                asterisk = j
                j++
                mark = i
            } else if (asterisk == -1) {
                return false
            } else {
                // Backtrack. For example, pattern "a*c" on "abxc" fails at 'b' against 'c', so the
                // star absorbs 'b', then 'x', until 'c' lines up and the match succeeds.
                j = asterisk + 1
                i = ++mark
            }
        }
        // Trailing stars can match nothing, so "ab*" matches "ab".
        while (j < value.length && value[j] == '*') {
            j++
        }
        return j == value.length
    }
}
