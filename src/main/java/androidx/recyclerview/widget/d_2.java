/*
 * Holds two statics: a, a fixed lock object, and b, an executor reference that starts null.
 */
package androidx.recyclerview.widget;

import java.util.concurrent.ExecutorService;

/**
 * The shrunk AsyncDifferConfig.Builder statics (private in the library): a, the lock the shared
 * diff executor is made under, and b, that executor.
 */
public final class d_2 {
    public static final Object a = new Object();
    public static ExecutorService b;

    private d_2() {
    }
}
