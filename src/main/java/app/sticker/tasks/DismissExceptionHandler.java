/*
 * Coroutine exception handler that cleans up after a failed job. It closes both the alert dialog
 * and the progress dialog and hides the activity's system UI again. It then logs the error message
 * under the tag "applog" and prints the stack trace. The user sees no message.
 */
package app.sticker.tasks;

import android.util.Log;

import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity;

import app.util.ViewUtils;
import dialog.ui.AlertDialogHolder;
import dialog.ui.ProgressDialog;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DismissExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final AlertDialogHolder dialog;
    public final ProgressDialog loadingDialog;
    public final CustomActivity activity;

    public DismissExceptionHandler(AlertDialogHolder customDialog, ProgressDialog progressDialog, CustomActivity customActivity) {
        super(CoroutineExceptionHandler.Key);
        this.dialog = customDialog;
        this.loadingDialog = progressDialog;
        this.activity = customActivity;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable error) {
        this.dialog.dismiss();
        this.loadingDialog.dismiss();
        ViewUtils.hideSystemUi(this.activity);
        // A throwable without a message logs as "Exception: null".
        Log.e("applog", "Exception: " + error.getMessage());
        error.printStackTrace();
    }
}
