/*
 * Groups app, device and OS info. equals and hashCode delegate to those three objects, so two
 * Contexts match only as far as each part's own equals says they do.
 */
package com.payu.crashlogger.request

class Contexts(val app: AppInfo, val device: DeviceInfo, val os: OsInfo) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Contexts) return false

		val contextsClass = other as Contexts?

		if (app != contextsClass!!.app) return false
		if (device != contextsClass.device) return false
		return if (os != contextsClass.os) false else true
	}

	override fun hashCode(): Int {
		var result = app.hashCode()
		result = 31 * result + device.hashCode()
		result = 31 * result + os.hashCode()
		return result
	}

	override fun toString(): String {
		return "Contexts(app=$app, device=$device, os=$os)"
	}
}
