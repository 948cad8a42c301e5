/*
 * Stand-in for androidx.activity.ComponentActivity (AndroidX is not on Maven Central): an Activity
 * whose result launchers go through startActivityForResult and come back through
 * onActivityResult, and whose lifecycle coroutine scope is cancelled when it is destroyed (the
 * first commit's StateRegistry and ObserverHolder, registered through DocumentScanTask's mode 5).
 */
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import unnamed.LifecycleState
import unnamed.ObserverHolder
import unnamed.StateRegistry

open class ComponentActivity : Activity() {
    /** The activity's lifecycle, which its scope follows. */
    val lifecycleRegistry = StateRegistry()

    /** Read through androidx.lifecycle.lifecycleScope; cancelled when the lifecycle is destroyed. */
    val lifecycleCoroutineScope: CoroutineScope = ObserverHolder(lifecycleRegistry, SupervisorJob() + Dispatchers.Main.immediate).register()

    /** The result handler of each registered launcher; its request code is its index plus one. */
    private val resultHandlers = ArrayList<(Int, Intent?) -> Unit>()

    fun <I, O> registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        resultHandlers.add { resultCode, data -> callback.onActivityResult(contract.parseResult(resultCode, data)) }
        val requestCode = resultHandlers.size
        return object : ActivityResultLauncher<I>() {
            override fun launch(input: I) {
                startActivityForResult(contract.createIntent(this@ComponentActivity, input), requestCode)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val handler = resultHandlers.getOrNull(requestCode - 1)
        if (handler != null) handler(resultCode, data) else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.moveTo(LifecycleState.CREATED)
    }

    override fun onDestroy() {
        lifecycleRegistry.moveTo(LifecycleState.DESTROYED)
        super.onDestroy()
    }
}
