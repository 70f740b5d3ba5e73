package app.event

import android.util.Log
import androidx.annotation.MainThread
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] for one-off events.
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
  @JvmField
  val pending = AtomicBoolean(false)
  @MainThread
  override fun observe(@NonNull owner: LifecycleOwner, @NonNull observer: Observer<in T>) {
    if (hasActiveObservers()) Log.w(
        "SingleLiveEvent", "Multiple observers registered but only one will be notified of changes."
    )
    super.observe(owner, OnceObserver(this, observer))
  }

  override fun setValue(@Nullable value: T?) {
    pending.set(true)
    super.setValue(value)
  }
}
