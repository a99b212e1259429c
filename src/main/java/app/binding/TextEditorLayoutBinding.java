/*
 * Declares the text editor's view fields as final references, set once by the constructor on top
 * of the layout data binding base. Subclasses do the view lookups and pass the views into this
 * constructor in its parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvavo.cutecat.emojicat.sticker.custom.seek_bar.SizeSliderView;

import base.LayoutDataBinding;

/**
 * View fields of the speech-bubble text editor (dialog_speech_bubble). seekBarSize is the view
 * with id sizeSlider. TextEditorBinding finds the views and passes them in.
 */
public abstract class TextEditorLayoutBinding extends LayoutDataBinding {
    public final ImageView btnColor;
    public final FrameLayout btnDone;
    public final ImageView btnFont;
    public final EditText edtText;
    public final FrameLayout flRcv;
    public final FrameLayout flText;
    public final ImageView imvImage;
    public final RecyclerView rcvFont;
    public final RecyclerView rcvTextColor;
    public final SizeSliderView seekBarSize;
    public final TextView tvGetText;

    /**
     * The eleven views arrive in the same order as the fields. None is null-checked, so a null
     * argument leaves that field null.
     */
    public TextEditorLayoutBinding(View root,
                                   ImageView btnColor,
                                   FrameLayout btnDone,
                                   ImageView btnFont,
                                   EditText edtText,
                                   FrameLayout flRcv,
                                   FrameLayout flText,
                                   ImageView imvImage,
                                   RecyclerView rcvFont,
                                   RecyclerView rcvTextColor,
                                   SizeSliderView seekBarSize,
                                   TextView tvGetText) {
        // Passes the root to the base with 0 and null as its other two arguments. The fields below
        // are assigned only after the base constructor returns, so the base would see them still
        // null if it read them while running.
        super(root, 0, null);
        this.btnColor = btnColor;
        this.btnDone = btnDone;
        this.btnFont = btnFont;
        this.edtText = edtText;
        this.flRcv = flRcv;
        this.flText = flText;
        this.imvImage = imvImage;
        this.rcvFont = rcvFont;
        this.rcvTextColor = rcvTextColor;
        this.seekBarSize = seekBarSize;
        this.tvGetText = tvGetText;
    }
}
