package callbacks;

import android.util.Log;

/** Posted by NetworkCallbackHandler kind 1: reports on the main thread whether a network is available. */
public final class ConnectivityRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final boolean connected;

    public ConnectivityRunnable(int kind, Object owner, boolean connected) {
        this.kind = kind;
        this.owner = owner;
        this.connected = connected;
    }

    @Override
    public void run() {
        Log.d("ConnectivityRunnable", "network available: " + connected);
    }
}
