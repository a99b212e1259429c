package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import core.ActivityBinding;

/**
 * Holds the page list views as final fields. Each reference is set once by the constructor and
 * never reassigned.
 */
public final class PageListBinding implements ActivityBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final FrameLayout frame;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView contentText;

    public PageListBinding(ConstraintLayout rootLayout,
                           ImageView imageOne,
                           ImageView imageTwo,
                           ImageView imageThree,
                           FrameLayout frame,
                           RecyclerView recyclerView,
                           TextView titleText,
                           TextView contentText) {
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    /**
     * Always returns the same rootLayout instance that was passed in.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
