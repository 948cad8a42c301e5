/*
 * Compose's MutableVector under the name the decompiled files give it; ArrayVector(content) starts
 * an empty vector on the given array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.collection.MutableVector

typealias ArrayVector<T> = MutableVector<T>

fun <T> ArrayVector(content: Array<T?>): MutableVector<T> = MutableVector(content, 0)
