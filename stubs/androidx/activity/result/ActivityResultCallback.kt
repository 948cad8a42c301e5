/* Stand-in for androidx.activity.result.ActivityResultCallback: receives a parsed activity result. */
package androidx.activity.result

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}
