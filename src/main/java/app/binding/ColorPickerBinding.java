/*
 * Holds the views of a color picker dialog: a done button bar, the picker, a hue slider and a
 * close icon. Each view is stored under two field names, so callers using either naming reach the
 * same object, and the alias fields are filled from the originals inside the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.kotlin.kavehcolorpicker.KavehColorPicker;
import ir.kotlin.kavehcolorpicker.KavehHueSlider;

import base.LayoutDataBinding;

public abstract class ColorPickerBinding extends LayoutDataBinding {
    public final RelativeLayout btnDone;
    public final KavehColorPicker colorPickerView;
    public final KavehHueSlider hueSlider;
    public final ImageView imvClose;
    /** The same views under the names ColorPickerDialog uses. */
    public final KavehColorPicker colorPicker;
    public final ImageView imageView;
    public final RelativeLayout container;

    public ColorPickerBinding(View root,
                              RelativeLayout btnDone,
                              KavehColorPicker colorPickerView,
                              KavehHueSlider hueSlider,
                              ImageView imvClose) {
        super(root, 0, null);
        this.btnDone = btnDone;
        this.colorPickerView = colorPickerView;
        this.hueSlider = hueSlider;
        this.imvClose = imvClose;
        // The aliases share references, so a change made to a view through one name shows through
        // the other.
        this.colorPicker = colorPickerView;
        this.imageView = imvClose;
        this.container = btnDone;
    }
}
