/* Stand-in for androidx.activity.result.ActivityResultLauncher: starts the request of its contract. */
package androidx.activity.result

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}
