/*
 * Models a URL scheme as a lower-case name and a default port, compared by both fields. The
 * companion holds a shared HTTP instance and a lookup table keyed by name.
 */
package app.protocol

import java.io.Serializable

public class URLProtocol(public val name: String, public val defaultPort: Int) : Serializable {

    public companion object {
        @JvmField
        public val HTTP: URLProtocol = URLProtocol("http", 80)

        /**
         * Keys come from each protocol's name. associateByTo keeps the last entry for a repeated
         * key, and the LinkedHashMap keeps insertion order.
         */
        @JvmField
        public val byName: LinkedHashMap<String, URLProtocol> =
            listOf(
                HTTP,
                URLProtocol("https", 443),
                URLProtocol("", 80),
                URLProtocol("", 443),
                URLProtocol("socks", 1080),
            ).associateByTo(LinkedHashMap()) { it.name }
    }

    init {
        // Rejects any character that changes when lowercased, so "Http" throws
        // IllegalArgumentException during construction.
        name.forEach {
            require(it.lowercaseChar() == it) { "All characters should be lower case" }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is URLProtocol && name == other.name && defaultPort == other.defaultPort
    }

    /**
     * Hashes the same two fields that equals compares, so equal protocols always hash alike.
     */
    override fun hashCode(): Int = name.hashCode() * 31 + defaultPort.hashCode()

    override fun toString(): String = "URLProtocol(name=$name, defaultPort=$defaultPort)"
}
