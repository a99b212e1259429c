package app.config2

import android.util.Log
import app.api.ApiResponse
import app.domain.BaseUrlHolder
import app.domain.PreventiveUrlHolder
import app.network.AppSettings
import app.util.AppLogger
import kotlinx.coroutines.CoroutineScope

/**
 * BaseUrlRefreshTask
 * Runs one of the 4 domain provider background refresh tasks.
 *
 * Each instance handles one task variant (0-3). `suspend` because the
 * underlying provider calls suspend.
 */
internal class BaseUrlRefreshTask(
    private val variant: Int,
) : suspend (CoroutineScope) -> ApiResponse? {

    /** The form run as a withTimeoutOrNull block: the first two slots are unused. */
    constructor(owner: Any?, continuation: Any?, variant: Int) : this(variant)

    override suspend fun invoke(scope: CoroutineScope): ApiResponse? = run()

    /**
     * Execute this task's variant of the BASE_URL / BASE_URL_PREVENTIVE / DOMAIN /
     * DOMAIN_PREVENTIVE refresh. Exceptions are caught, logged and turned into null.
     */
    suspend fun run(): ApiResponse? = when (variant) {
        0 -> try {
            // Reading the provider inside try means an exception from it also yields null.
            val domainProvider = BaseUrlHolder.provider
            domainProvider.fetchBaseUrl()
        } catch (e: Exception) {
            // Unlike variant 1, a failed fetch here still sets isReady to true.
            AppSettings.isReady = true
            Log.e("appdebug", "BASE_URL failed: ${e.message}")
            null
        }

        1 -> try {
            val domainProvider = PreventiveUrlHolder.provider
            domainProvider.fetchBaseUrl()
        } catch (e: Exception) {
            // The preventive variant sets isReady to false on failure.
            AppSettings.isReady = false
            Log.e("appdebug", "BASE_URL_PREVENTIVE failed: ${e.message}")
            null
        }

        2 -> try {
            val domainProvider = BaseUrlHolder.provider
            domainProvider.fetchDomain()
        } catch (e: Exception) {
            // Domain failures only log and leave isReady unchanged.
            AppLogger.log("DOMAIN Add Background failed: ${e.message}")
            null
        }

        else -> try {
            // Any variant other than 0-2, not only 3, lands here and uses PreventiveUrlHolder's
            // provider.
            val domainProvider = PreventiveUrlHolder.provider
            domainProvider.fetchDomain()
        } catch (e: Exception) {
            AppLogger.log("DOMAIN_PREVENTIVE Add Background failed: ${e.message}")
            null
        }
    }
}
