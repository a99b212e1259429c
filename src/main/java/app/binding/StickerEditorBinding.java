/*
 * Holds the views of a screen with a ConstraintLayout root, two RelativeLayouts, two images, two
 * frames and three text views, all handed in ready-made through the constructor. Unlike the card
 * bindings it does no lookup, slot mapping or dirty tracking itself; it stores the references and
 * exposes the root through ActivityBinding's getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import core.ActivityBinding;

public final class StickerEditorBinding implements ActivityBinding {
    public final ConstraintLayout rootLayout;
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * No argument is checked for null or for belonging to the same layout; the fields hold exactly
     * what is passed.
     */
    public StickerEditorBinding(ConstraintLayout rootLayout,
                                RelativeLayout topLayout,
                                RelativeLayout bottomLayout,
                                ImageView firstImage,
                                ImageView secondImage,
                                FrameLayout firstFrame,
                                FrameLayout secondFrame,
                                TextView firstText,
                                TextView secondText,
                                TextView thirdText) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final View getRoot() {
        // Returns the root as given to the constructor, typed as View for ActivityBinding.
        return rootLayout;
    }
}
