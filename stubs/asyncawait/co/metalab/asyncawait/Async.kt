// Stand-in for the co.metalab.asyncawait library, which no registry reachable here serves: only the
// async { } that MainActivity calls, built on Kotlin's own coroutine support.
package co.metalab.asyncawait

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/** Runs [block] as a coroutine on the main thread; a failure in it is thrown there. */
fun async(block: suspend () -> Unit) {
    Handler(Looper.getMainLooper()).post {
        block.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })
    }
}
