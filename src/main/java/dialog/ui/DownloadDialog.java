/*
 * Shows the download layout as a dialog with no listeners and nothing to do on dismiss; whether it
 * can be cancelled is passed to the base dialog.
 */
package dialog.ui;

import android.app.Activity;

import base.BaseActivityDialog;

import com.velvavo.cutecat.emojicat.sticker.R;

public final class DownloadDialog extends BaseActivityDialog {
    public DownloadDialog(boolean canCancel, Activity activity) {
        super(canCancel, activity);
    }

    @Override // base.BaseActivityDialog
    public final int getLayoutId() {
        return R.layout.dialog_download;
    }

    @Override // base.BaseActivityDialog
    public final void bindListeners() {
    }

    @Override // base.BaseActivityDialog
    public final void onDismiss() {
    }
}
