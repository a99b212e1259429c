/*
 * Deferred navigation step whose kind picks the screen change. Kind 0 starts a prepared intent
 * from the splash screen and closes the task stack below it. Any other kind opens the success
 * screen from the add-character screen and passes a string along. The activity and extra are cast
 * per kind, so a mismatched pair throws ClassCastException only when the action runs.
 */
package app.sticker.tasks;

import android.content.Intent;

import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity;
import com.velvavo.cutecat.emojicat.sticker.ui.SplashActivity;
import com.velvavo.cutecat.emojicat.sticker.ui.SuccessfullyActivity;
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity;

import app.util.ViewUtils;

public final class ActivityTask extends callbacks.ListUtils {
    public final int kind;
    public final BaseActivity activity;
    public final Object extra;

    public ActivityTask(BaseActivity baseActivity, Object extra, int kind) {
        super(0);
        this.kind = kind;
        this.activity = baseActivity;
        this.extra = extra;
    }

    @Override
    public final void onNextAction() {
        switch (this.kind) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.activity;
                splashActivity.startActivity((Intent) this.extra);
                splashActivity.backPressedOnce = true;
                // finishAffinity runs after the new activity has been started and closes this
                // activity together with those below it in the same task, so the user cannot go
                // back to the splash screen.
                splashActivity.finishAffinity();
                break;
            default:
                String str = (String) this.extra;
                AddCharacterActivity addCharacterActivity = (AddCharacterActivity) this.activity;
                ViewUtils.openActivity(addCharacterActivity, SuccessfullyActivity.class, str);
                break;
        }
    }
}
