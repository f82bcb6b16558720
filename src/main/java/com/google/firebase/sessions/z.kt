/*
 * Holds the state of one suspended call to d.a: on resumption it saves the result in c, sets the
 * sign bit of e, and calls d.a again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.firebase.sessions

import kotlin.coroutines.jvm.internal.ContinuationImpl

class z(
    @JvmField val d: v,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var b: Any? = null
    @JvmField
    var c: Any? = null
    @JvmField
    var e: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.c = result.value
        e = e or Integer.MIN_VALUE
        return d.a(null, this)
    }
}
