/*
 * Waits one second in a coroutine, then calls finish on the owner's activity.
 */
package `in`.torvenor.sdk.gateway.interfaces

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class OneSecondFinishRunner(val owner: PackageHelper) : suspend (CoroutineScope) -> Unit {
    suspend fun run(){
        // Cancelling the coroutine during this delay stops finish from running.
        delay(1000)
        owner.activity.finish()
    }

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }
}
