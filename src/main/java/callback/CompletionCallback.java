package callback;

/** The ad callback (callbacks.ListUtils) whose "go on" method is named unregisterCallback(). */
public class CompletionCallback extends callbacks.ListUtils {
    public CompletionCallback(int kind) {
        super(kind);
    }

    public void unregisterCallback() {
    }

    @Override
    public void onNextAction() {
        unregisterCallback();
    }
}
