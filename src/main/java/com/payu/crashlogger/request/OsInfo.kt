/*
 * Describes the OS build, kernel version and version. The name is always "Android", and all four
 * values take part in equality, hashing and toString.
 */
package com.payu.crashlogger.request

class OsInfo(
    val build: String,
    kernel_version: String,
    val version: String
) {
    val kernelVersion: String = kernel_version
    /**
     * Every instance has the same constant here, so comparing or hashing it never tells two
     * objects apart.
     */
    val name: String = "Android"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OsInfo) {
            return false
        }
        if (build != other.build) {
            return false
        }
        if (kernelVersion != other.kernelVersion) {
            return false
        }
        if (name != other.name) {
            return false
        }
        return version == other.version
    }

    override fun hashCode(): Int {
        var result = build.hashCode()
        result = 31 * result + kernelVersion.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "Os(build=" + build + ", kernel_version=" + kernelVersion + ", name=" +
            name + ", version=" + version + ")"
    }
}
