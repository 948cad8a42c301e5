/* Stand-in for androidx.lifecycle's lifecycleScope: the activity's scope, cancelled on destroy. */
package androidx.lifecycle

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope

val ComponentActivity.lifecycleScope: CoroutineScope
    get() = lifecycleCoroutineScope
