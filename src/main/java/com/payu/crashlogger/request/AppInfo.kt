/*
 * Holds an app's build, identifier and version as a value object. Equality and hash use all three
 * strings in a fixed order, and toString prints them under the snake_case constructor names.
 */
package com.payu.crashlogger.request

class AppInfo(
		app_build: String,
		app_identifier: String,
		app_version: String
) {
  val appBuild: String = app_build
  val appIdentifier: String = app_identifier
  val appVersion: String = app_version

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is AppInfo) {
			return false
		}

		val app = other as AppInfo?
		return if (appBuild != app!!.appBuild) {
			false
		} else if (appIdentifier != app.appIdentifier) {
			false
		} else if (appVersion != app.appVersion) {
			false
		} else {
			true
		}
	}

	override fun hashCode(): Int {
		// Combines the fields in the same order equals checks them, so objects that are equal get
		// equal hashes.
		var result = appBuild.hashCode()
		result = 31 * result + appIdentifier.hashCode()
		result = 31 * result + appVersion.hashCode()
		return result
	}

	override fun toString(): String {
		return ("App(app_build=" + appBuild
				+ ", app_identifier=" + appIdentifier
				+ ", app_version=" + appVersion + ")")
	}
}
