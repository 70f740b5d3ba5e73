package app.talbedex.ui

import androidx.lifecycle.Observer
import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment
import timber.log.Timber

/**
 * The live socket's AutoHiliMalWin event as SocketManager.startTimeLiveData. The code gives the
 * page nothing to do with it, so it is logged.
 */
class StartTimeObserver(private val fragment: TalbeDexFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        Timber.d("startTime $value")
    }
}
