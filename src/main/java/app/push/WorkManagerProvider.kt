package app.push

import android.content.Context

object WorkManagerProvider {
    /**
     * Initializes the work manager with a default configuration when no
     * instance exists yet, then returns the instance for [context].
     */
    @Synchronized
    fun getWorkManager(context: Context): g.b0.u {
        if (g.b0.y.l_2.b() == null) {
            val config = g.b0.c.a()
            g.b0.y.l_2.d(context, g.b0.c(config))
        }

        return g.b0.y.l_2.c(context)
    }
}
