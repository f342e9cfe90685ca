@file:JvmName("VectorPathUtilsLambdas")

package unnamed

import androidx.savedstate.keyOrValueNotFoundError

// The part of VectorPathUtils that calls androidx.savedstate's and the Kotlin runtime's internal members (kept out of the build).

// Reports the missing key; the returned exception is only reached if the report does not throw.
fun throwKeyNotFound(key: String): KotlinNothingValueException {
    keyOrValueNotFoundError(key)
    return KotlinNothingValueException()
}
