package f;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/** androidx.activity's OnContextAvailableListener under its obfuscated name; a is onContextAvailable. */
public interface b_2 extends OnContextAvailableListener {
    void a(ComponentActivity componentActivity);

    @Override
    default void onContextAvailable(Context context) {
        a((ComponentActivity) context);
    }
}
