/*
 * Wraps one navigation step as a Kotlin Function0 so it can be handed over as a callback and run
 * later. The intent is fixed at construction and is started again on every call, so invoking the
 * action twice launches two activities.
 */
package app.sticker.tasks;

import android.content.Context;
import android.content.Intent;

import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity;
import kotlin.Unit;

/**
 * Both kinds start the stored intent from the album activity and return Unit.INSTANCE.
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
        Object unit = Unit.INSTANCE;
        Intent intent = this.intent;
        Context context = this.activity;
        switch (kind) {
            case 0: {
                int index = AlbumActivity.DEFAULT_INDEX;
                // startActivity throws ActivityNotFoundException when no activity matches the
                // intent, and nothing here catches it.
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
