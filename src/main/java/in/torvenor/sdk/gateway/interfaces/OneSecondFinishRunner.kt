package `in`.torvenor.sdk.gateway.interfaces

import kotlinx.coroutines.delay

internal class OneSecondFinishRunner(val owner: PackageHelper){
    suspend fun run(){
        // Waits one second before finishing; cancellation of the coroutine prevents the finish.
        delay(1000)
        owner.activity.finish()
    }
}
