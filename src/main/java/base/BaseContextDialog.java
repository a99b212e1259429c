/*
 * Gives every dialog one lifecycle: the binding is made lazily from getLayoutId through
 * LayoutBindings, onCreate installs its root, sizes the window and calls the hooks in a fixed
 * order, and dismiss calls both dismiss hooks after the platform dismiss. Subclasses override only
 * the hooks they need, since all of them default to doing nothing and both cancel flags default to
 * true.
 */
package base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.velvavo.cutecat.emojicat.sticker.R;

/**
 * Base of the app's dialogs. The content is the layout getLayoutId names, bound by
 * LayoutBindings on first use, so a caller may read the binding before show(). On creation the
 * dialog applies canCancel, then runs updateHue, initViews, setupListeners and bindListeners;
 * a cancel runs onCancel and every dismiss runs onDismiss.
 */
public abstract class BaseContextDialog<B extends ViewBinding> extends Dialog {
    /**
     * Null until layoutBinding first runs; after that the same binding is returned, so the layout
     * is inflated once per dialog.
     */
    private ViewBinding layoutBinding;

    /** defaults is the default-argument mask of the original constructor; every default applies. */
    public BaseContextDialog(Context context, int defaults) {
        // Every dialog gets the BaseDialog theme, whatever the arguments.
        super(context, R.style.BaseDialog);
    }

    public abstract int getLayoutId();

    public boolean canCancel() {
        return true;
    }

    public void onCancel() {
    }

    public void updateHue() {
    }

    public void initViews() {
    }

    public void setupListeners() {
    }

    public void bindListeners() {
    }

    public void onDismiss() {
    }

    /** The speech-bubble dialog's names for canCancel and onDismiss. */
    public boolean isCancelable() {
        return true;
    }

    public void onDismissed() {
    }

    /** The binding of the dialog's layout as the base holds it, whatever its class. */
    protected final ViewBinding layoutBinding() {
        if (layoutBinding == null) {
            // Inflated with no parent and not attached; getLayoutId is read again on the next
            // line, so it must return the same id each time.
            View root = LayoutInflater.from(getContext()).inflate(getLayoutId(), null, false);
            layoutBinding = LayoutBindings.bind(getLayoutId(), root);
        }
        return layoutBinding;
    }

    @SuppressWarnings("unchecked")
    public B getBinding() {
        // B must be the class LayoutBindings makes for getLayoutId; otherwise the cast fails where
        // the caller uses the result as B.
        return (B) layoutBinding();
    }

    public B binding() {
        return getBinding();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutBinding().getRoot());
        // Full width and only as tall as the content, set once the window already has its content
        // view.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both flags must allow it: a BaseActivityDialog built with canCancel false stays
        // uncancelable even though isCancelable returns true.
        setCancelable(canCancel() && isCancelable());
        // onCancel runs only on a cancel, not on a plain dismiss.
        setOnCancelListener(dialog -> onCancel());
        // The hooks run once per onCreate, in this order, after the content is set, so each one
        // can reach the binding's views.
        updateHue();
        initViews();
        setupListeners();
        bindListeners();
    }

    @Override
    public void dismiss() {
        // The hooks run after the platform dismiss: onDismiss first, then onDismissed.
        super.dismiss();
        onDismiss();
        onDismissed();
    }
}
