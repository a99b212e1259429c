/*
 * Coroutine exception handler tied to one activity: when a coroutine fails, it shows the error
 * message to the user through ViewUtils.showMessage behind a fixed prefix, then prints the stack
 * trace.
 */
package app.sticker.tasks;

import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity;

import app.util.ViewUtils;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ActivityExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final CustomActivity activity;

    public ActivityExceptionHandler(CustomActivity customActivity) {
        super(CoroutineExceptionHandler.Key);
        this.activity = customActivity;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable error) {
        // If the throwable has no message, getMessage() returns null and the StringBuilder appends
        // the text "null".
        StringBuilder sb = new StringBuilder("err_handle_rcv: ");
        sb.append(error.getMessage());
        ViewUtils.showMessage(this.activity, sb.toString());
        error.printStackTrace();
    }
}
