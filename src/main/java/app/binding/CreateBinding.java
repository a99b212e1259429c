/*
 * A view binding for the cat picker screen. The private constructor looks up each child of the
 * ConstraintLayout root once and keeps it in a public field, so inflate is the only way to build
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvavo.cutecat.emojicat.sticker.R;

/** Views of activity_create, the cat picker. */
public final class CreateBinding implements ViewBinding {
    public final ConstraintLayout main;
    public final ImageView btnBack;
    public final ImageView btnMusic;
    public final TextView txtTitle;
    public final RecyclerView rcvNewCategory;
    public final FrameLayout native_ads;
    public final FrameLayout flNativeCollab;

    private CreateBinding(ConstraintLayout root) {
        main = root;
        // These lookups are not checked, so a field whose id is absent from the layout holds null
        // rather than throwing.
        btnBack = root.findViewById(R.id.btnBack);
        btnMusic = root.findViewById(R.id.btnMusic);
        txtTitle = root.findViewById(R.id.txtTitle);
        rcvNewCategory = root.findViewById(R.id.rcvNewCategory);
        native_ads = root.findViewById(R.id.native_ads);
        flNativeCollab = root.findViewById(R.id.flNativeCollab);
    }

    public static CreateBinding inflate(LayoutInflater inflater) {
        // The cast requires activity_create's root to be a ConstraintLayout, and with no parent
        // the root's layout_ attributes are ignored.
        return new CreateBinding((ConstraintLayout) inflater.inflate(R.layout.activity_create, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return main;
    }
}
