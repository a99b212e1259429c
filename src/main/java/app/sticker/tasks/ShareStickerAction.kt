/*
 * Runs one of the album screen's deferred actions and returns either a new adapter or Unit. For a
 * share, it grants Telegram access to every share URI and then starts Telegram's sticker-pack
 * import activity with those URIs attached.
 */
package app.sticker.tasks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import app.adapter.MyCatAdapter
import app.adapter.MyDesignAdapter
import java.util.ArrayList

// Actions 0 and 1 create the album's adapters; any other value shares the album's stickers to Telegram
class ShareStickerAction(private val shareAlbumActivity: AlbumActivity, private val action: Int) : () -> Any {
    /**
     * The return type is Any because the branches yield two adapter types and Unit.
     */
    override fun invoke(): Any {
        if (action == 0) {
            return MyCatAdapter(shareAlbumActivity)
        } else if (action == 1) {
            return MyDesignAdapter(shareAlbumActivity)
        } else {
            val allowedIntents = "org.telegram.messenger"
            val createPackAction = "org.telegram.messenger.CREATE_STICKER_PACK"
            val uris = shareAlbumActivity.shareUris
            // Copied into an ArrayList because putParcelableArrayListExtra accepts only that type.
            val urisArrayList: ArrayList<Uri> =
                ArrayList(uris)
            val attachedObjects = urisArrayList.iterator()
            // Every URI gets read and write grants for the Telegram package so it can open the
            // content after the intent hands off.
            while (attachedObjects.hasNext()) {
                shareAlbumActivity.grantUriPermission(
                    allowedIntents,
                    attachedObjects.next(),
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            val i = Intent(createPackAction)
            i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, urisArrayList)
            // Tells the receiving app which package is importing the stickers.
            i.putExtra("IMPORTER", shareAlbumActivity.packageName)
            // Assigning flags replaces any earlier ones; NEW_TASK lets the activity start in its
            // own task.
            i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            i.type = "image/*"
            try {
                shareAlbumActivity.startActivity(i)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(shareAlbumActivity, shareAlbumActivity.getString(R.string.no_app_found_to_handle_this_action), Toast.LENGTH_SHORT).show()
            }
            return Unit
        }
    }
}
