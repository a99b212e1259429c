/*
 * Forwards every read and write straight to AppSettings. The delegated properties keep no state,
 * and readyState and characterList are fetched anew on each access.
 */
package common

import app.network.AppSettings

/**
 * AppSettings under the names one caller uses: isDataReady is soundEnabled (set before the editor
 * opens, so the coming stop leaves the music as it is), readyState is backHomeLiveData (the real
 * internet flag) and characterList is the saved cats list (dataModels).
 */
object AppData {
    var dataModel by AppSettings::dataModel

    var isDataReady by AppSettings::soundEnabled

    val readyState get() = AppSettings.backHomeLiveData

    val characterList get() = AppSettings.dataModels
}
