package U4

/** Firebase's Qualified (a qualifier annotation paired with a type) under its shrunk name. */
typealias q_2<T> = com.google.firebase.components.Qualified<T>
