/*
 * Coroutine exception handler whose constructor picks one of three cleanup paths. Kind 0 shows the
 * error to the user, closes the progress dialog and hides the system UI. Kind 1 logs the error
 * instead, does the same cleanup and then launches a follow-up coroutine in the activity's
 * lifecycle scope. Kind 2 closes a download dialog and hides the success screen's system UI. Each
 * branch casts target and payload the way its constructor stored them.
 */
package app.sticker.tasks;

import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity;
import com.velvavo.cutecat.emojicat.sticker.ui.SuccessfullyActivity;

import app.util.ViewUtils;
import dialog.ui.DownloadDialog;
import dialog.ui.ProgressDialog;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoadExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    /**
     * The activity for kinds 0 and 1, the download dialog for kind 2.
     */
    public final Object target;
    /**
     * The progress dialog for kinds 0 and 1, the success activity for kind 2.
     */
    public final Object payload;

    public LoadExceptionHandler(CustomActivity customActivity, ProgressDialog progressDialog) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.target = customActivity;
        this.payload = progressDialog;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable error) {
        switch (this.kind) {
            case 0: {
                CustomActivity customActivity = (CustomActivity) this.target;
                StringBuilder sb = new StringBuilder("Err: ");
                sb.append(error.getMessage());
                ViewUtils.showMessage(customActivity, sb.toString());
                ((ProgressDialog) this.payload).dismiss();
                ViewUtils.hideSystemUi(customActivity);
                break;
            }
            case 1: {
                Log.e("applog", "err_load_data: " + error.getMessage());
                ((ProgressDialog) this.payload).dismiss();
                CustomActivity customActivity = (CustomActivity) this.target;
                ViewUtils.hideSystemUi(customActivity);
                // Runs only after the dialog is closed and the system UI hidden. It hands
                // ErrorDismissTask to coroutines.Builders.launch.
                coroutines.Builders.launch(LifecycleOwnerKt.getLifecycleScope(customActivity), null, null, new ErrorDismissTask(2, customActivity, 0), 3);
                break;
            }
            default:
                ((DownloadDialog) this.target).dismiss();
                ViewUtils.hideSystemUi((SuccessfullyActivity) this.payload);
                break;
        }
    }

    public LoadExceptionHandler(DownloadDialog downloadDialog, SuccessfullyActivity successfullyActivity) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 2;
        this.target = downloadDialog;
        this.payload = successfullyActivity;
    }

    /**
     * Only the argument order, dialog before activity, separates this constructor from the kind 0
     * one. Both constructors fill target and payload the same way.
     */
    public LoadExceptionHandler(ProgressDialog progressDialog, CustomActivity customActivity) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 1;
        this.payload = progressDialog;
        this.target = customActivity;
    }
}
