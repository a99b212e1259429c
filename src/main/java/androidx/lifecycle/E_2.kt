package androidx.lifecycle

/** The obfuscated name of MutableLiveData. */
typealias E_2<T> = MutableLiveData<T>
