package markers

/** The stdlib's marker for Kotlin read-only collection types mapped to Java ones. */
typealias MappedMarker = kotlin.jvm.internal.markers.KMappedMarker
