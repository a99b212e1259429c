package app.network

import androidx.lifecycle.MutableLiveData
import support.ReviewManagerHolder
import rating.ReviewCompleteListener
import review.ReviewException
import review.ReviewManager
import review.ReviewResultHandler
import playcore.PlayCoreLogger
import playcore.ReviewRequestRunnable
import reviewcodes.ReviewErrorCodes
import app.sticker.tasks.ViewClickDispatcher
import listeners.ClickListener
import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.util.Log
import android.view.View
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.facebook.shimmer.Shimmer.AlphaHighlightBuilder as a_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.Locale

object AppSettings {
    /**
     * Built once when the object initialises, so every user shares this single ShimmerDrawable
     * instance.
     */
    val shimmerDrawable =
        a_2()
            .setDuration(1800L)
            .setBaseAlpha(0.7f)
            .setHighlightAlpha(0.6f)
            .setDirection(0)
            .apply {
                setAutoStart(true)
            }.build().let {
                ShimmerDrawable().apply {
                    setShimmer(it)
                }
            }

    var soundEnabled: Boolean = false

    const val COME_BACK_HOME_KEY = "VALUE_COME_BACK_HOME"

    const val APP_NAME = "Cat Maker"
    const val DESIGN_NAME = "Cat Maker Design"

    const val EDIT_CAT_KEY = "EDIT_CAT"
    const val ADD_NEW_CAT_KEY = "ADD_NEW_CAT"
    const val ACTIVITY_REQUEST_CODE = 140402
    const val FROM_SUCCESS_KEY = "from_suc"
    const val FROM_DS_KEY = "FROM_DS"
    const val FIRST_SAVE_KEY = "FIRST_SAVE"
    const val PERMISSION_REQUEST_CODE = 9090
    const val EDIT_CAT_SUCCESS_KEY = "EDIT_CAT_SUCCESS"


    var enabledFlag: Boolean = false
    var timestamp: Long = 0L

    var mediaPlayer: MediaPlayer? = null

    var dataModel: DataModel? = null

    var isReady: Boolean = false

    /**
     * From API 33 no storage permission is requested. Notification permission is requested only
     * from API 33, and the empty arrays below mean nothing to ask for.
     */
    val STORAGE_PERMISSIONS = if (Build.VERSION.SDK_INT >= 33) {
        emptyArray<String>()
    } else {
        arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    val NOTIFICATION_PERMISSIONS = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf(android.Manifest.permission.POST_NOTIFICATIONS)
    } else {
        emptyArray<String>()
    }

    fun getLanguage(context: Context): String {
        // Mode 0 is MODE_PRIVATE. "en" is returned when the key is unset, and the elvis also
        // covers a null stored value.
        val sharedPref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        return sharedPref.getString("KEY_LANGUAGE", "en") ?: "en"
    }

    fun isFirstLanguageAccess(activity: BaseActivity<*>): Boolean {
        val sharedPref = activity.getSharedPreferences("first_lang", Context.MODE_PRIVATE)
        // Stays true until something writes false to first_access_lang, which this object never
        // does.
        return sharedPref.getBoolean("first_access_lang", true)
    }

    var currentLocale: Locale? = null

    var pendingItems = arrayListOf<DataModel>()

    fun View.setOnSafeClickListener(listener: ClickListener) {
        this.setOnClickListener(ViewClickDispatcher(listener, 2))
    }

    fun requestInAppReview(
        flag: Boolean,
        activity: Activity
    ) {
        // The application context is preferred so the manager does not hold the activity. The
        // activity is used only when that context is null.
        val ctx = activity.applicationContext ?: activity
        val manager = ReviewManager(ctx)
        val wrapper = ReviewManagerHolder(manager)

        val boundManager = wrapper.manager as ReviewManager
        val packageName = boundManager.packageName
        val logger = ReviewManager.logger
        logger.info("requestInAppReview (%s)", packageName)
        val service = boundManager.service
        val task: Task<Any>
        // With no bound service, the task fails at once with error code -1 instead of posting a
        // request. The listener below still runs on both paths.
        if (service == null) {
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e(
                    "PlayCore",
                    PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version", arrayOf<Any>())
                )
            }
            val errorCode = -1
            val messages = ReviewErrorCodes.messages
            // If -1 has no entry in messages, the text after "Review Error(-1): " is empty.
            val message = String.format(
                Locale.getDefault(), "Review Error(%d): %s", errorCode,
                if (!messages.containsKey(errorCode)) ""
                else messages[errorCode] +
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                    ReviewErrorCodes.anchors[errorCode] + ")"
            )
            task = Tasks.forException(ReviewException(Status(-1, message)))
        } else {
            val source = TaskCompletionSource<Any>()
            val resultHandler = ReviewResultHandler(boundManager, source, source)
            val request = ReviewRequestRunnable(service, source, source, resultHandler)
            // The request runs on the service's handler. Its outcome completes source, whose task
            // is observed below.
            service.handler().post(request)
            task = source.task
        }
        task.addOnCompleteListener(ReviewCompleteListener(activity, flag, wrapper))
    }

    var initialized = true
    @JvmField
    var cats = arrayListOf<com.velvavo.cutecat.emojicat.sticker.model.CatModel>()
    val backHomeLiveData = MutableLiveData<Boolean?>()

    fun markRatedFiveStar(context: Context) {
        val sharedPref = context.getSharedPreferences("rate", Context.MODE_PRIVATE)
        sharedPref.edit().putBoolean("rate_5_star", true).apply()
    }

    fun saveLanguage(context: Context, lang: String) {
        // An empty language is never stored, so it cannot overwrite a saved one.
        if (lang.isNotEmpty()) {
            val sharedPref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
            sharedPref.edit().putString("KEY_LANGUAGE", lang).apply()
        }
    }

    fun loadLocale(context: Context) {
        val lang = getLanguage(context)
        // Reached only if an empty string was stored under KEY_LANGUAGE, because an unset key
        // yields "en". The device default locale is then applied.
        if (lang.isEmpty()) {
            val config = android.content.res.Configuration()
            val locale = Locale.getDefault()
            Locale.setDefault(locale)
            config.setLocale(locale)

            context.resources.updateConfiguration(
                config,
                context.resources.displayMetrics
            )
            return
        }

        if (lang.equals("", ignoreCase = true)) return

        currentLocale = Locale(lang)
        saveLanguage(context, lang)
        currentLocale?.let { Locale.setDefault(it) }

        val config = android.content.res.Configuration()
        config.setLocale(currentLocale)

        context.resources.updateConfiguration(
            config,
            context.resources.displayMetrics
        )
    }

    fun isRatedFiveStar(activity: BaseActivity<*>): Boolean {
        // False until markRatedFiveStar writes true to the same "rate" file and key.
        val sharedPref = activity.getSharedPreferences("rate", Context.MODE_PRIVATE)
        return sharedPref.getBoolean("rate_5_star", false)
    }

    fun getStorageKey(context: Context): Int {
        val sharedPref = context.getSharedPreferences("IS_STORAGE", Context.MODE_PRIVATE)
        // Returns 0 when no storage key has been saved.
        return sharedPref.getInt("STORAGE_KEY", 0)
    }

    fun saveStorageKey(activity: BaseActivity<*>, storageKey: Int) {
        val sharedPref = activity.getSharedPreferences("IS_STORAGE", Context.MODE_PRIVATE)
        sharedPref.edit().putInt("STORAGE_KEY", storageKey).apply()
    }

    /** setOnSafeClickListener in the two-argument form the callers use. */
    @JvmStatic
    @JvmName("setOnSafeClickListenerFor")
    fun setOnSafeClickListener(view: View, listener: ClickListener) {
        view.setOnSafeClickListener(listener)
    }

    fun setClickListener(view: View, listener: ClickListener) = setOnSafeClickListener(view, listener)

    /** True while the first language choice is still to be made. */
    fun languagePrefs(activity: BaseActivity<*>): Boolean = isFirstLanguageAccess(activity)

    /** Online means an active network whose capabilities include INTERNET. */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        return connectivityManager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    fun applyLocale(context: Context) = loadLocale(context)

    fun setAppLocale(context: Context) = loadLocale(context)

    fun prepareDialog(context: Context) = loadLocale(context)

    fun prepareScreen(context: Context) = loadLocale(context)

    fun initFrom(context: Context) = loadLocale(context)

    val placeholder get() = shimmerDrawable

    /** The music-on flag that every music button writes. */
    var isMusic: Boolean
        get() = initialized
        set(value) {
            initialized = value
        }

    /** Set when the music was paused on purpose, so the next stop leaves it as it is. */
    var isMusicPaused: Boolean
        get() = soundEnabled
        set(value) {
            soundEnabled = value
        }

    /** The base-URL flag: the content comes from the secondary root while it is set. */
    var useSecondaryRoot: Boolean
        get() = isReady
        set(value) {
            isReady = value
        }

    /** The custom editor hands the saved PNG path back under this key (CreateActivity and
     * AddCharacterActivity read EDIT_CAT_SUCCESS_KEY). */
    const val keyResultImage = EDIT_CAT_SUCCESS_KEY

    /** The custom editor opens the add-character screen with the saved PNG path under this key. */
    const val keyCharacterImage = FIRST_SAVE_KEY

    // The add-character editor, the album, the viewer and the success screen.

    /** Request code of the create screen opened from the add-character editor for a new cat. */
    const val createRequestCode = 140403

    /** The same request code where the editor reads the new cat back. */
    const val DRAW_REQUEST_CODE = createRequestCode

    /** The design flag the album hands the viewer (one key under both names). */
    const val keyFromAlbum = FROM_DS_KEY
    const val ASSET_DS_KEY = FROM_DS_KEY

    /** The folder (under filesDir) of the saved designs, the one the album lists. */
    const val folderDir = DESIGN_NAME

    /** The saved cats list, as the editor calls it. */
    var dataModels: ArrayList<DataModel>
        get() = pendingItems
        set(value) {
            pendingItems = value
        }

    /** The editor's background kept between screens; leaving the editor drops it. */
    var background: Any? = null

    /** Set when the album goes back to Home. */
    var backToHome: Boolean = false

    /** The saved cats from a JSON file in filesDir; an empty or unreadable file gives no cats. */
    fun readListFromFile(context: Context, fileName: String): List<DataModel> {
        return try {
            val json = context.openFileInput(fileName).bufferedReader().use { it.readText() }
            val type = object : com.google.gson.reflect.TypeToken<List<DataModel>>() {}.type
            com.google.gson.Gson().fromJson<List<DataModel>>(json, type) ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /** Saves the bitmap to the gallery and returns the file. */
    fun saveBitmap(context: Context, bitmap: android.graphics.Bitmap): java.io.File =
        app.utils.BitmapUtils.downloadBitmap(context, bitmap)

    /**
     * Shares the bitmap: written to cacheDir/images/shared_image.png and handed over through the
     * FileProvider.
     */
    fun shareBitmap(activity: android.app.Activity, bitmap: android.graphics.Bitmap) {
        val dir = java.io.File(activity.cacheDir, "images")
        dir.mkdirs()
        val file = java.io.File(dir, "shared_image.png")
        java.io.FileOutputStream(file).use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val uri = androidx.core.content.FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        util.ViewUtils.shareFile(activity, uri)
    }
}
