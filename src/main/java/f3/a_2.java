package f3;

/** A shrunk comparison helper: e(a, b) is Long.compare (kotlin's compareValues for two longs). */
public final class a_2 {
    private a_2() {
    }

    public static int e(long first, long second) {
        return Long.compare(first, second);
    }
}
