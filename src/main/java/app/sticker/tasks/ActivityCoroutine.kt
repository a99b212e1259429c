/*
 * Runs one of several coroutine jobs chosen by an integer case, casting the single held object to
 * whatever type that job needs, so pairing an object with the wrong case fails with a
 * ClassCastException at run time. Most branches collect a flow from a view model or source into a
 * FlowEmitter, or hand off to a worker, store, flow or pending result. The splash, add-character
 * and reachability branches do their own file, preference and network work. Where a branch ends in
 * a UiUpdateTask, that step runs on Dispatchers.Main only after the branch's earlier work has
 * finished.
 */
package app.sticker.tasks

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.core.content.edit
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.config2.AdViewModel
import app.coroutines.PendingResult
import app.flow.TaskFlow
import app.http.HttpClient
import app.network.AppSettings
import app.network.Reachability
import app.prefs.PreferenceSource
import app.quality.SessionState
import app.request.RequestBuilder
import app.sessions.StatusSource
import app.sessions.api.SessionInfo
import app.sessions.api.SessionStore
import app.sessions.api.SubscriberName
import app.store.StoreHolder
import app.store.StoreUpdater
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SplashActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.Objects

/**
 * Coroutine bodies of several launch sites, picked by [case]; [activity] is the object
 * the chosen body works on.
 */
class ActivityCoroutine(
    private val activity: Any?,
    private val case: Int,
) : suspend (CoroutineScope) -> Any? {

    /** The launch sites' form: the continuation slot is unused. */
    constructor(activity: Any?, continuation: Any?, case: Int) : this(activity, case)

    /**
     * Returns Unit for most branches, while cases 7, 8 and the fallback return whatever the called
     * method returns; any case number outside 0 to 11 falls through to the PendingResult branch.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? = when (case) {
        0 -> {
            val albumActivity = activity as AlbumActivity
            val flow = (albumActivity.viewModel as AdViewModel).dataFlow()
            val collector = FlowEmitter(albumActivity, 0)
            flow.collect(collector)
            Unit
        }

        1 -> {
            val splashActivity = activity as SplashActivity
            val viewModel = splashActivity.viewModel
            val currentVersion = splashActivity.packageManager
                .getPackageInfo(splashActivity.packageName, 0).versionName ?: ""
            val prefs = splashActivity.getSharedPreferences("CURRENT_VERSION_KEY", Context.MODE_PRIVATE)
            val cachedVersion = prefs.getString("CURRENT_VERSION_KEY", "") ?: ""
            // When the installed versionName differs from the saved one, the new version is stored
            // and the cached design, app and data_json.txt files are deleted, so the first launch
            // after an update starts without stale files. A null versionName becomes an empty
            // string, so with nothing saved yet it matches the empty default and no reset happens.
            if (currentVersion != cachedVersion) {
                splashActivity.getSharedPreferences("CURRENT_VERSION_KEY", Context.MODE_PRIVATE).edit {
                    putString("CURRENT_VERSION_KEY", currentVersion)
                }
                val designFile = File(splashActivity.filesDir, AppSettings.DESIGN_NAME)
                if (designFile.exists()) designFile.delete()
                val catFile = File(splashActivity.filesDir, AppSettings.APP_NAME)
                if (catFile.exists()) catFile.delete()
                val dataFile = File(splashActivity.filesDir, "data_json.txt")
                if (dataFile.exists()) dataFile.delete()
            }
            val connectivityManager =
                splashActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET
            val hasInternet = network != null &&
                connectivityManager.getNetworkCapabilities(network)
                    ?.hasCapability(12) == true
            // The data flow and then the repository task are collected only when the active
            // network reports internet capability, in that order; otherwise the splash goes
            // straight to the UI update.
            if (hasInternet) {
                val dataFlow = (viewModel as AdViewModel).dataFlow()
                dataFlow.collect(UnitCollector.dataCollector)
                val adViewModel = viewModel as AdViewModel
                val taskFlow = TaskFlow { ApiBackgroundCoroutine(2, it, adViewModel.repository, 0).run() }
                taskFlow.collect(UnitCollector.taskCollector)
            }
            withContext(Dispatchers.Main, UiUpdateTask(splashActivity, null, 1))
            Unit
        }

        2 -> {
            val addCharacterActivity = activity as AddCharacterActivity
            val file = File(addCharacterActivity.filesDir, "data_json.txt")
            // The file is created empty if absent, so readListFromFile always has a file to read,
            // even on first use.
            if (!file.exists()) {
                file.createNewFile()
            }
            // The list read from disk is copied into a new ArrayList kept in
            // AppSettings.pendingItems, and that same list becomes the view model's characters
            // before load runs.
            AppSettings.pendingItems = ArrayList(
                AppSettings.readListFromFile(addCharacterActivity, "data_json.txt"),
            )
            addCharacterActivity.viewModel().characters = AppSettings.pendingItems
            addCharacterActivity.viewModel().load(addCharacterActivity)
            withContext(Dispatchers.Main, UiUpdateTask(addCharacterActivity, null, 3))
            Unit
        }

        3 -> {
            val homeActivity = activity as HomeActivity
            val flow = (homeActivity.viewModel as AdViewModel).dataFlow()
            val collector = FlowEmitter(homeActivity, 1)
            flow.collect(collector)
            Unit
        }

        4 -> {
            // Internet is judged by a real HTTP request: only a successful response with status
            // 204 counts, and any IOException, such as a timeout or no route, counts as no
            // internet.
            val internet = try {
                val client = HttpClient()
                val requestBuilder = RequestBuilder(1)
                requestBuilder.url(Reachability.url("https://clients3.google.com/generate_204"))
                val response = client.newCall(requestBuilder.build()).execute()
                response.isSuccessful && response.code == 204
            } catch (e: IOException) {
                false
            }
            if (internet) {
                Log.d("NetworkCheck", "✅ Có internet thực sự")
                // True is posted only when the LiveData does not already hold true, which avoids
                // repeat notifications, while false is posted after every failed check.
                if (AppSettings.backHomeLiveData.value != true) {
                    AppSettings.backHomeLiveData.postValue(true)
                }
            } else {
                Log.d("NetworkCheck", "❌ Mạng bật nhưng không có internet")
                AppSettings.backHomeLiveData.postValue(false)
            }
            Unit
        }

        5 -> {
            val statusSource = activity as StatusSource
            val collector = FlowEmitter(statusSource, 2)
            statusSource.flow.collect(collector)
            Unit
        }

        6 -> {
            // Here the held object is the new session id string.
            val sessionId = activity as String
            val subscribers = SessionStore.registeredSubscribers()
            for (subscriber in subscribers.values) {
                val message = "App Quality Sessions session changed: " + SessionInfo(sessionId)
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null)
                }
                val sessionState = subscriber.store
                // The check and the update of appQualitySessionId happen under the state's lock,
                // so the id is persisted and replaced only when it differs; a second notice with
                // the same id writes nothing.
                synchronized(sessionState) {
                    if (!Objects.equals(sessionState.appQualitySessionId, sessionId)) {
                        SessionState.persist(sessionState.fileStore, sessionState.sessionId, sessionId)
                        sessionState.appQualitySessionId = sessionId
                    }
                }
                Log.d(
                    "SessionLifecycleClient",
                    "Notified ${SubscriberName.CRASHLYTICS} of new session $sessionId",
                )
            }
            Unit
        }

        7 -> {
            val worker = activity as ConstraintTrackingWorker
            worker.setupAndRunConstraintTrackingWork()
        }

        8 -> {
            val store = (activity as PreferenceSource).store
            // The store's read result becomes the coroutine's result.
            store.read()
        }

        9 -> {
            val holder = activity as StoreHolder
            holder.updater.update()
            Unit
        }

        10 -> {
            val updater = activity as StoreUpdater
            updater.update()
            Unit
        }

        11 -> {
            val flow = activity as Flow<*>
            // Collecting without a collector runs the flow to completion and discards every value.
            flow.collect()
            Unit
        }

        else -> {
            val pending = activity as PendingResult
            pending.await()
        }
    }
}
