/*
 * A subclass of ads.AdManager that outside code cannot create, since its only constructor is
 * private; its one other member is a static helper.
 */
package app.ads;

/** The app's ad manager (ads.AdManager) under the name some callers import. */
public class AdManager extends ads.AdManager {
    private AdManager() {
    }

    /** Not an ad call: WorkManager's Data as the bytes stored in the workspec table. */
    public static byte[] toBytes(androidx.work.Data data) {
        return data.toByteArray();
    }
}
