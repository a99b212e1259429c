package app.sticker.tasks;

import android.content.Context;
import android.content.Intent;

import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity;

/**
 * Both kinds start the stored intent from the album activity and return U6.n_2.a.
 */
public final class StartActivityAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final AlbumActivity activity;
    public final Intent intent;

    public StartActivityAction(AlbumActivity albumActivity, Intent intent, int kind) {
        this.kind = kind;
        this.activity = albumActivity;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object unit = U6.n_2.a;
        Intent intent = this.intent;
        Context context = this.activity;
        switch (kind) {
            case 0: {
                int index = AlbumActivity.DEFAULT_INDEX;
                context.startActivity(intent);
                return unit;
            }
            default: {
                int index = AlbumActivity.DEFAULT_INDEX;
                context.startActivity(intent);
                return unit;
            }
        }
    }
}
