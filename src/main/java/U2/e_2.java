package U2;

/** The ad callback (callbacks.ListUtils) whose "go on" method is named O(). */
public class e_2 extends callbacks.ListUtils {
    public e_2(int kind) {
        super(kind);
    }

    public void O() {
    }

    @Override
    public void onNextAction() {
        O();
    }
}
