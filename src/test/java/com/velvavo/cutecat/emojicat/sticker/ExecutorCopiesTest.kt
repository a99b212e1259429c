/*
 * Checks two threading helpers under Robolectric. A reference-queue drain run through
 * DeferredTaskRunnable must end once its thread is interrupted. VersionCompat.shutdownOrThrow must
 * leave a wrapped single-thread executor terminated only after its queued task has finished.
 */
package com.velvavo.cutecat.emojicat.sticker

import app.sticker.task.DeferredTaskRunnable
import app.sticker.tasks.VersionCompat
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.ReferenceQueue
import java.util.concurrent.Executors

/** The copied executor and reference-queue helpers end as their callers expect. */
@RunWith(RobolectricTestRunner::class)
class ExecutorCopiesTest {
    @Test
    fun referenceDrainEndsWhenItsThreadIsInterrupted() {
        val holder = object : threads.ReferenceQueueDrain(ReferenceQueue<Any>()) {
            override fun b(reference: threads.DrainedReference) {}
        }
        // The thread is a daemon, so a drain that never ends cannot keep the test JVM alive. The
        // two-second join then turns a hang into a failed assertion.
        val drain = Thread(DeferredTaskRunnable(holder, 99)).apply { isDaemon = true; start() }
        // Gives the drain thread time to start running before the interrupt reaches it.
        Thread.sleep(100)
        drain.interrupt()
        drain.join(2000)
        assertFalse(drain.isAlive)
    }

    @Test
    fun shutdownWaitsForTheRunningTask() {
        val executor = object : threads.WrappedExecutor(Executors.newSingleThreadExecutor()) {}
        // The task sleeps 300 ms, so it is still running when shutdownOrThrow is called. The
        // assertion below holds only if that call returns after the task ends.
        executor.a.execute { Thread.sleep(300) }
        VersionCompat.shutdownOrThrow(executor)
        assertTrue(executor.a.isTerminated)
    }
}
