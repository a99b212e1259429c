package T4

/** Firebase's @Background executor qualifier (firebase-annotations) under its shrunk name. */
typealias a_2 = com.google.firebase.annotations.concurrent.Background
