package `in`.torvenor.sdk.gateway.interfaces

import kotlinx.coroutines.delay

internal class OneSecondFinishJob(val owner: PackageHelper){
    suspend fun run(){
        // One second pause, then finishes the activity held by owner.
        delay(1000)
        owner.activity.finish()
    }
}
