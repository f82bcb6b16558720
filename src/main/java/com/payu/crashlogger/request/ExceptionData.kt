/*
 * Wraps a list of values. Equality and hash delegate to the list, so two instances match when
 * their lists hold equal elements in the same order.
 */
package com.payu.crashlogger.request

internal class ExceptionData(values: ArrayList<*>) {

	/**
	 * The list passed in is stored as it is, not copied, under a read-only List type.
	 */
	val values: List<*> = values

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ExceptionData) return false

		val exceptionData = other as ExceptionData?

		return if (values != exceptionData!!.values) false else true

	}

	override fun hashCode(): Int {
		return values.hashCode()
	}

	override fun toString(): String {
		return "Exception(values=$values)"
	}
}
