/*
 * Routes an incoming action, type, scheme, host and path against five pattern lists, and gives
 * each route a handler that is built lazily. match checks the fields in a fixed order and returns
 * null as soon as one field fails. Otherwise it returns a Route holding the value of the pattern
 * that matched each field.
 */
package com.bellenor.router

class Routing(actions: Array<String>, types: Array<String>, schemes: Array<String>,
              hosts: Array<String>, paths: Array<String>, factory: () -> RouterHandler) {

    /**
     * Patterns are built from the constructor arrays only on first use.
     */
    private val actions: List<Pattern> by lazy { actions.map { Pattern(it) } }
    private val types: List<Pattern> by lazy { types.map { Pattern(it) } }
    private val schemes: List<Pattern> by lazy { schemes.map { Pattern(it) } }
    private val hosts: List<Pattern> by lazy { hosts.map { Pattern(it) } }
    private val paths: List<Pattern> by lazy { paths.map { Pattern(it) } }

    /**
     * The factory runs at most once, on first access to handler.
     */
    val handler: RouterHandler by lazy { factory() }

    fun match(action: String, type: String, scheme: String, host: String, path: String): Route? {
        // If type fails after action matched, null is returned and the later fields are never
        // checked.
        val action = match(this.actions, action) ?: return null
        val type = match(this.types, type) ?: return null
        val scheme = match(this.schemes, scheme) ?: return null
        val host = match(this.hosts, host) ?: return null
        val path = match(this.paths, path)?: return null
        return Route(action, type, scheme, host, path)
    }

    override fun toString(): String {
        val res = StringBuilder()
        res.append("action", if (this.actions.isEmpty()) "" else this.actions.joinToString())
        res.append("type", if (this.types.isEmpty()) "" else this.types.joinToString())
        res.append("schema", if (this.schemes.isEmpty()) "" else this.schemes.joinToString())
        res.append("host", if (this.hosts.isEmpty()) "" else this.hosts.joinToString())
        res.append("path", if (this.paths.isEmpty()) "" else this.paths.joinToString())
        // Every list is empty, so the route matches anything.
        if (res.isEmpty()) {
            res.append("*")
        }
        return res.toString()
    }

    /**
     * Empty values are skipped, so with only hosts and paths set the output reads "host=...,
     * path=...".
     */
    private fun StringBuilder.append(name: String, value: String) : StringBuilder {
        if (value.isNotEmpty()) {
            if (this.isNotEmpty()) {
                this.append(", ")
            }
            append(name, "=", value)
        }
        return this
    }

    companion object {
        // An empty pattern list matches anything and yields an empty string
        private fun match(patterns: List<Pattern>, value: String): String? {
            // Pattern order matters, since the first matching pattern wins.
            return when {
                patterns.isEmpty() -> ""
                else -> patterns.firstOrNull { it.match(value) }?.let { it.value }
            }
        }
    }
}
