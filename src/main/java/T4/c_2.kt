package T4

/** Firebase's @Lightweight executor qualifier (firebase-annotations) under its shrunk name. */
typealias c_2 = com.google.firebase.annotations.concurrent.Lightweight
