/*
 * Binds the activity_language layout: three icons, a frame, a RecyclerView and two title texts
 * under a ConstraintLayout root. The static inflate method builds it from a LayoutInflater,
 * looking each view up by id in a fixed order and stopping at the first one not found, and the
 * constructor only stores the views it is given. getRoot hands the root back through
 * ActivityBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velvavo.cutecat.emojicat.sticker.R;

import core.ActivityBinding;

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

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates activity_language. The fields are, in order, the views ic1, ic2, ic3, nativeAds,
     * rvLanguage, txtTitle and txtTitleFirst; a missing one fails with its id's name.
     */
    public static PageListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the root comes back detached and is
        // later cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_language, null, false);
        // id always holds the id being searched for, so when a lookup returns null the exception
        // below can name exactly that view.
        int id = R.id.ic1;
        // Each lookup searches the views under root by id, and each later lookup runs only after
        // every earlier one found its view.
        ImageView ic1 = ViewBindings.findChildViewById(root, id);
        if (ic1 != null) {
            id = R.id.ic2;
            ImageView ic2 = ViewBindings.findChildViewById(root, id);
            if (ic2 != null) {
                id = R.id.ic3;
                ImageView ic3 = ViewBindings.findChildViewById(root, id);
                if (ic3 != null) {
                    id = R.id.nativeAds;
                    FrameLayout nativeAds = ViewBindings.findChildViewById(root, id);
                    if (nativeAds != null) {
                        id = R.id.rvLanguage;
                        RecyclerView rvLanguage = ViewBindings.findChildViewById(root, id);
                        if (rvLanguage != null) {
                            id = R.id.txtTitle;
                            TextView txtTitle = ViewBindings.findChildViewById(root, id);
                            if (txtTitle != null) {
                                id = R.id.txtTitleFirst;
                                TextView txtTitleFirst = ViewBindings.findChildViewById(root, id);
                                if (txtTitleFirst != null) {
                                    return new PageListBinding((ConstraintLayout) root, ic1, ic2, ic3,
                                            nativeAds, rvLanguage, txtTitle, txtTitleFirst);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if ic1 and ic2 are found but ic3
        // is not, id still holds R.id.ic3 and getResourceName turns it into that id's full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
