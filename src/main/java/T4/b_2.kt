package T4

/** Firebase's @Blocking executor qualifier (firebase-annotations) under its shrunk name. */
typealias b_2 = com.google.firebase.annotations.concurrent.Blocking
