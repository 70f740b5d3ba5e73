package app.push

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager

object WorkManagerProvider {
    /**
     * Initializes the work manager with a default configuration when no
     * instance exists yet, then returns the instance for [context].
     */
    @Synchronized
    fun getWorkManager(context: Context): WorkManager {
        if (runCatching { WorkManager.getInstance() }.isFailure) {
            val config = Configuration.Builder()
            WorkManager.initialize(context, config.build())
        }

        return WorkManager.getInstance(context)
    }
}
