/*
 * Gives ads.AdManager a second name; the private constructor stops other classes from creating
 * instances.
 */
package app.util;

/** The app's ad manager (ads.AdManager) under the name some callers import. */
public class AdManager extends ads.AdManager {
    private AdManager() {
    }
}
