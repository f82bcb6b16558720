/*
 * Mutable event holder whose equals and hashCode use only eventName, so events that differ in
 * type, data or timestamp compare equal.
 */
package `in`.torvenor.sdk.gateway.event.model

class GatewayEvent2 {
    @JvmField var eventName: String? = null
    @JvmField var eventType: String? = null
    @JvmField var eventData: String? = null
    @JvmField var timestamp: Long? = null
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (GatewayEvent2::class.java != other?.javaClass) return false
            other as GatewayEvent2
            return eventName == other.eventName
        }

        /**
         * A null eventName hashes to 0.
         */
        override fun hashCode() = eventName.hashCode()
}
