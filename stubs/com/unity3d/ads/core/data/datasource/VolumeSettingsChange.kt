package com.unity3d.ads.core.data.datasource

/** Unity Ads' volume change event (SDK not served); only its type is used. */
abstract class VolumeSettingsChange
