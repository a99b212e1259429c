/*
 * One shared instance holds two mutable flags, both false until set; getInstance always returns
 * that instance.
 */
package ads;

/** Whether an ad session is running and whether its interstitial has been dismissed. */
public final class AdSessionState {
    private static final AdSessionState INSTANCE = new AdSessionState();

    public boolean isActive;
    public boolean adDismissed;

    private AdSessionState() {
    }

    public static AdSessionState getInstance() {
        return INSTANCE;
    }
}
