package app.sticker.tasks;

import android.util.Log;

import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity;

import app.util.ViewUtils;
import dialog.ui.AlertDialogHolder;
import dialog.ui.ProgressDialog;

public final class DismissExceptionHandler extends Y6.a_2 implements s7.x_2 {
    public final AlertDialogHolder dialog;
    public final ProgressDialog loadingDialog;
    public final CustomActivity activity;

    public DismissExceptionHandler(AlertDialogHolder customDialog, ProgressDialog progressDialog, CustomActivity customActivity) {
        super(s7.w_2.a);
        this.dialog = customDialog;
        this.loadingDialog = progressDialog;
        this.activity = customActivity;
    }

    /**
     * Both dialogs are closed before the system UI is hidden, then the error is logged. A null
     * message is logged as "null".
     */
    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable error) {
        this.dialog.dismiss();
        this.loadingDialog.dismiss();
        ViewUtils.hideSystemUi(this.activity);
        Log.e("applog", "Exception: " + error.getMessage());
        error.printStackTrace();
    }
}
