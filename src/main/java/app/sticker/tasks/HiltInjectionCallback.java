/*
 * Runs when an activity's context becomes available. Kinds 0 to 3 each serve one activity type and
 * run its dependency-injection step at most once per instance. Any other kind wires the AppCompat
 * delegate: it installs the view factory, restores the delegate's saved state and calls its
 * onCreate. The activity field is cast per kind, so the kind and the activity type must match or a
 * ClassCastException results.
 */
package app.sticker.tasks;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity;
import com.velvavo.cutecat.emojicat.sticker.ui.Hilt_AlbumActivity;
import com.velvavo.cutecat.emojicat.sticker.ui.Hilt_SplashActivity;
import com.velvavo.cutecat.emojicat.sticker.ui.SplashActivity;
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity;
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.Hilt_AddCharacterActivity;
import com.velvavo.cutecat.emojicat.sticker.ui.home.Hilt_HomeActivity;
import com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity;

import addcharacter.AddCharacterComponent;
import app.config2.HomeComponent;

public final class HiltInjectionCallback implements OnContextAvailableListener {
    /**
     * Kind 0 album, 1 splash, 2 add-character, 3 home; any other value runs the AppCompat delegate
     * setup.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public HiltInjectionCallback(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0: {
                Hilt_AlbumActivity hilt_AlbumActivity = (Hilt_AlbumActivity) this.activity;
                // The injected flag keeps the step from running twice if the listener fires again.
                // It is set before generatedComponent is called, so if that call fails the flag
                // stays set and the step is not retried.
                if (!hilt_AlbumActivity.injected) {
                    hilt_AlbumActivity.injected = true;
                    AlbumComponent component = (AlbumComponent) hilt_AlbumActivity.generatedComponent();
                    AlbumActivity albumActivity = (AlbumActivity) hilt_AlbumActivity;
                    // getClass() throws NullPointerException if generatedComponent returned null.
                    // Nothing else is done with the component or the cast activity in this branch.
                    component.getClass();
                    break;
                }
                break;
            }
            case 1: {
                Hilt_SplashActivity hilt_SplashActivity = (Hilt_SplashActivity) this.activity;
                // Kinds 1 to 3 repeat the kind 0 steps, each with its own activity and component
                // types.
                if (!hilt_SplashActivity.injected) {
                    hilt_SplashActivity.injected = true;
                    SplashComponent component = (SplashComponent) hilt_SplashActivity.generatedComponent();
                    SplashActivity splashActivity = (SplashActivity) hilt_SplashActivity;
                    component.getClass();
                    break;
                }
                break;
            }
            case 2: {
                Hilt_AddCharacterActivity hilt_AddCharacterActivity = (Hilt_AddCharacterActivity) this.activity;
                if (!hilt_AddCharacterActivity.injected) {
                    hilt_AddCharacterActivity.injected = true;
                    AddCharacterComponent component = (AddCharacterComponent) hilt_AddCharacterActivity.generatedComponent();
                    AddCharacterActivity addCharacterActivity = (AddCharacterActivity) hilt_AddCharacterActivity;
                    component.getClass();
                    break;
                }
                break;
            }
            case 3: {
                Hilt_HomeActivity hilt_HomeActivity = (Hilt_HomeActivity) this.activity;
                if (!hilt_HomeActivity.injected) {
                    hilt_HomeActivity.injected = true;
                    HomeComponent component = (HomeComponent) hilt_HomeActivity.generatedComponent();
                    HomeActivity homeActivity = (HomeActivity) hilt_HomeActivity;
                    component.getClass();
                    break;
                }
                break;
            }
            // Keep this order: installViewFactory, then the saved-state registry call with key
            // "androidx:appcompat", then onCreate.
            default: {
                AppCompatActivity appCompatActivity = this.activity;
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                // installViewFactory sets AppCompat's LayoutInflater factory. It has to come
                // before any layout is inflated, or AppCompat's widget replacements are not
                // applied.
                delegate.installViewFactory();
                // consumeRestoredStateForKey returns null on a fresh start or when nothing was
                // saved under that key. It also removes the entry, so a second call returns null.
                // The delegate's onCreate accepts a null bundle.
                Bundle savedState = appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(savedState);
                break;
            }
        }
    }
}
