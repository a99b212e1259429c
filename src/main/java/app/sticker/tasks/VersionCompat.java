/*
 * Static one-line wrappers around platform and JDK calls, plus executor shutdown helpers. The
 * wrapped calls cover job content triggers, locale lists, accessibility, connectivity callbacks,
 * ArrayList.removeIf and future completion. Each wrapper passes its arguments through unchanged
 * and adds no checks, so any API-level requirement of the wrapped call applies to the caller. The
 * shutdown helpers block the calling thread until the executor finishes. The exception is the
 * common ForkJoinPool above API 23, which they leave running.
 */
package app.sticker.tasks;

import android.app.job.JobInfo;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextPaint;
import android.view.accessibility.AccessibilityNodeInfo;

import app.network.NetworkCallbackHandler;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class VersionCompat {
    public static void addContentUri(JobInfo.Builder jobInfo, JobInfo.TriggerContentUri trigger) {
        // JobInfo.TriggerContentUri needs API 24, and the builder is changed in place.
        jobInfo.addTriggerContentUri(trigger);
    }

    public static void completeFuture(V7.g_2 completableFuture, V7.N_2 apiResponse) {
        completableFuture.complete(apiResponse);
    }

    public static void completeWithError(V7.g_2 completableFuture, Throwable throwable) {
        completableFuture.completeExceptionally(throwable);
    }

    public static void completeWithValue(V7.g_2 completableFuture, Object obj) {
        completableFuture.complete(obj);
    }

    public static Locale getLocale(LocaleList localeList, int index) {
        // LocaleList.get returns null for an index outside 0 to size minus one instead of
        // throwing.
        return localeList.get(index);
    }

    public static boolean isDeviceProtected(Context context) {
        // True when the context was created through createDeviceProtectedStorageContext, whose
        // storage is usable before the user unlocks the device.
        return context.isDeviceProtectedStorage();
    }

    public static boolean isImportantForAccessibility(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isImportantForAccessibility();
    }

    public static AccessibilityNodeInfo.AccessibilityAction progressAccessibilityAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS;
    }

    public static void registerDefaultNetwork(ConnectivityManager connectivityManager, NetworkCallbackHandler network) {
        // Tracks the system default network. The same callback instance is needed later to
        // unregister.
        connectivityManager.registerDefaultNetworkCallback(network);
    }

    public static void registerNetworkCallback(ConnectivityManager connectivityManager, final ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    public static void registerNetworkCallbackLegacy(ConnectivityManager connectivityManager, NetworkCallbackHandler network) {
        connectivityManager.registerDefaultNetworkCallback(network);
    }

    public static void removeMatchingCallbacks(ArrayList arrayList, DelegatingPredicate predicate) {
        // removeIf calls test once for each element and removes those that return true. The three
        // methods that follow do the same.
        arrayList.removeIf(predicate);
    }

    public static void removeMatchingEntries(ArrayList arrayList, DelegatingPredicate predicate) {
        arrayList.removeIf(predicate);
    }

    public static void removeMatchingItems(ArrayList arrayList, DelegatingPredicate predicate) {
        arrayList.removeIf(predicate);
    }

    public static void removeMatchingElements(ArrayList arrayList, DelegatingPredicate predicate) {
        arrayList.removeIf(predicate);
    }

    public static void setTriggerMaxDelay(JobInfo.Builder jobInfo, long delayMillis) {
        // Caps the total wait from the first detected content change until the job is scheduled.
        jobInfo.setTriggerContentMaxDelay(delayMillis);
    }

    public static void setUpdateDelay(JobInfo.Builder jobInfo, long delayMillis) {
        // Minimum wait after a content change; each further change restarts this wait, up to the
        // max delay.
        jobInfo.setTriggerContentUpdateDelay(delayMillis);
    }

    public static JobInfo.TriggerContentUri newTriggerContentUri(Uri uri, int flags) {
        // Flags may be 0 or FLAG_NOTIFY_FOR_DESCENDANTS, which also triggers on changes below the
        // URI.
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void failFuture(V7.g_2 completableFuture, G0.c_2 error) {
        completableFuture.completeExceptionally(error);
    }

    public static LocaleList textLocales(TextPaint textPaint) {
        return textPaint.getTextLocales();
    }

    public static void noOp() {
    }

    // Blocks until the executor has terminated; an interrupt forces shutdownNow and is restored afterwards.
    public static void shutdownAndAwait(ExecutorService executor) {
        // From API 24 the common ForkJoinPool is skipped, because shutdown has no effect on it. At
        // API 23 and below it is handled like any other executor.
        if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
            boolean isTerminated = executor.isTerminated();
            if (isTerminated) {
                return;
            }
            executor.shutdown();
            boolean interrupted = false;
            while (!isTerminated) {
                try {
                    // Waits in one-day slices; the loop ends only when awaitTermination returns
                    // true.
                    isTerminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    // Only the first interrupt calls shutdownNow. Later interrupts simply resume
                    // waiting.
                    if (!interrupted) {
                        executor.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                // Catching InterruptedException cleared the thread's interrupt flag. Setting it
                // again lets code further up the stack see the interrupt.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Same steps as shutdownAndAwait.
     */
    public static void shutdownAndAwaitService(ExecutorService executorService) {
        if (Build.VERSION.SDK_INT <= 23 || executorService != ForkJoinPool.commonPool()) {
            boolean isTerminated = executorService.isTerminated();
            if (isTerminated) {
                return;
            }
            executorService.shutdown();
            boolean interrupted = false;
            while (!isTerminated) {
                try {
                    isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    if (!interrupted) {
                        executorService.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void shutdownOrThrow(threads.WrappedExecutor executor) {
        if (Build.VERSION.SDK_INT <= 23 || (Object) executor != ForkJoinPool.commonPool()) {
            // Returns at once if a has already terminated. Otherwise it calls shutdown on the
            // wrapper, then waits on a through shutdownAndAwaitService.
            if (executor.a.isTerminated()) {
                return;
            }
            executor.shutdown();
            shutdownAndAwaitService(executor.a);
        }
    }

    public static int localeCount(LocaleList localeList) {
        return localeList.size();
    }

    public static boolean isLocaleListEmpty(LocaleList localeList) {
        return localeList.isEmpty();
    }

    public static int localeListHash(LocaleList localeList) {
        return localeList.hashCode();
    }

    public static LocaleList asLocaleList(Object obj) {
        // Unchecked cast: throws ClassCastException when obj is not a LocaleList and passes null
        // through.
        return (LocaleList) obj;
    }

    public static String localeListToString(LocaleList localeList) {
        return localeList.toString();
    }

    public static Class completableFutureClass() {
        return CompletableFuture.class;
    }
}
