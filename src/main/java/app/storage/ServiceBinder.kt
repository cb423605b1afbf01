/*
 * Records the binder from a service connection and counts a one-shot latch down on a successful
 * bind or a null binding, so a thread waiting on it wakes in either case.
 */
package app.storage

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

class ServiceBinder : ServiceConnection {
    val connectedLatch: CountDownLatch = CountDownLatch(1)
    /**
     * Stays null after a null binding.
     */
    var binder: IBinder? = null
    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        binder = serviceBinder
        connectedLatch.countDown()
    }
    override fun onServiceDisconnected(name: ComponentName) {  }
}
