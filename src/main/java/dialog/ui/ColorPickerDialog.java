/*
 * Shows a colour picker dialog whose two actions and colour listener come from the caller. Kotlin
 * callers use the second constructor, which wraps their functions in the Java action types.
 * initViews attaches a colour-changed listener to the picker and two DialogClickListener
 * instances. The image click runs onApplyAction and dismisses the dialog. The container click
 * hands the stored selectedColor to colorChangedListener and dismisses it.
 */
package dialog.ui;

import android.content.Context;

import base.BaseContextDialog;

import app.binding.ColorPickerBinding;

import com.velvavo.cutecat.emojicat.sticker.R;

import functions.Action0;
import functions.ClickListener;

import app.sticker.tasks.ActionLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ColorPickerDialog extends BaseContextDialog {
    public final ClickListener colorChangedListener;
    public final int layoutId = R.layout.dialog_color_picker;
    public final Action0 onApplyAction;
    public final Action0 onCancelAction;
    /**
     * Stays -1 until setSelected is called, so a container click before any pick passes -1 to
     * colorChangedListener.
     */
    public int selectedColor = -1;

    public ColorPickerDialog(Context context, ClickListener colorChangedListener, Action0 onApplyAction, Action0 onCancelAction) {
        super(context, 8);
        this.colorChangedListener = colorChangedListener;
        this.onApplyAction = onApplyAction;
        this.onCancelAction = onCancelAction;
    }

    /** The editor passes its Kotlin actions: the picked colour, close, and cancel. */
    public ColorPickerDialog(Context context, Function1<Object, ?> colorChangedListener, Function0<?> onApplyAction, Function0<?> onCancelAction) {
        this(context, (ClickListener) colorChangedListener::invoke, (Action0) onApplyAction::invoke, (Action0) onCancelAction::invoke);
    }

    /** The picked colour under the name ActionLambda sets it by. */
    public Integer getSelected() {
        return selectedColor;
    }

    public void setSelected(Integer color) {
        selectedColor = color;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final boolean canCancel() {
        return false;
    }

    @Override
    public final void onCancel() {
        this.onCancelAction.invoke();
    }

    @Override
    public final void updateHue() {
        ColorPickerBinding binding = (ColorPickerBinding) getBinding();
        // Attaches the binding's hue slider to the picker so the two work together.
        binding.colorPicker.setHueSliderView(binding.hueSlider);
    }

    @Override
    public final void initViews() {
        ColorPickerBinding binding = (ColorPickerBinding) getBinding();
        binding.colorPicker.setOnColorChangedListener(new ActionLambda(this, 11));
        // Index 0 runs onApplyAction and then dismisses; index 1 sends selectedColor to
        // colorChangedListener and then dismisses.
        binding.imageView.setOnClickListener(new DialogClickListener(this, 0));
        binding.container.setOnClickListener(new DialogClickListener(this, 1));
    }
}
