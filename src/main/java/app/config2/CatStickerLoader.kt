/*
 * Builds the app's list of cat stickers from a network response and emits the outcome as a single
 * event on a cold flow. loadCats first tries CatApi.getCats and, if that yields nothing within
 * five seconds, CatApi.getCatsFallback. On an OK response with a body, it turns each entry into a
 * Cat and then a CatModel, with an avatar URL and per-part layers built by StickerDataHelper. It
 * stores the finished list in the shared AppSettings.cats before emitting it. combineAll
 * separately merges an array of flows by collecting each one concurrently into one channel, which
 * the last source to finish closes.
 */
package app.config2

import android.util.Log
import app.network.AppSettings
import app.sticker.StickerDataHelper
import com.velvavo.cutecat.emojicat.sticker.model.Cat
import com.velvavo.cutecat.emojicat.sticker.model.CatModel
import events.CatsLoadedEvent
import events.LoadingEvent
import config.CatUrlConfig
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicInteger

/**
 * The helper is used only to turn each sticker part into layers for the matching CatModel field,
 * so any change to how layers are built belongs in StickerDataHelper rather than here.
 */
class CatStickerLoader(private val helper: StickerDataHelper) {

    /**
     * The flow is cold, so every collector repeats the network calls and rewrites
     * AppSettings.cats. Each normal run emits one event: CatsLoadedEvent on success, otherwise
     * LoadingEvent. An exception thrown by CatApi is not caught here and ends the flow instead.
     */
    fun loadCats(): Flow<Any> = flow {
        // withTimeoutOrNull turns a call that runs past 5000 ms into null. A null returned by
        // getCats itself also leads to the fallback, so the worst case waits about ten seconds
        // before LoadingEvent is emitted.
        var mostRecentResponse = withTimeoutOrNull(5000L) {
            CatApi.getCats()
        }

        // second attempt when the first request timed out
        val latestResponse = mostRecentResponse ?: withTimeoutOrNull(5000L) {
            // The fallback gets its own five-second limit. If it also times out, latestResponse is
            // null and the code goes to the LoadingEvent branch.
            CatApi.getCatsFallback()
        }

        val response = latestResponse
        val rs = response?.body

        // Both checks must pass. A null response, a status that fails isOk(), or a missing body
        // all end in the else branch rather than an empty cat list.
        if (response?.status?.isOk() == true && rs != null) {
            var catList = mutableListOf<Cat>()

            // The body is walked as key/value entries. Each key becomes the cat's name and its
            // value becomes the source for its parts, so the cats follow the body's iteration
            // order.
            for (entry in rs) {
                catList.add(Cat(entry.key, entry.value))
            }

            var listCatModel: ArrayList<CatModel> = ArrayList()

            // Exactly one CatModel is built per Cat, in the same order, so positions in
            // AppSettings.cats line up with the entries of the response body.
            for (catSticker in catList) {
                // The avatar starts empty only because the constructor needs it. Both branches
                // below always overwrite it.
                val catModel = CatModel(
                    catSticker.catName,
                    ""
                )
                // When AppSettings.isReady is false, the base comes from
                // CatUrlConfig.getCatUrlAll(); otherwise it comes from catUrlCate.value. Either
                // way, a cat named "tabby" ends in the sticker path plus "/tabby/tabby.png".
                if (AppSettings.isReady.not()) {
                    catModel.avatar =
                        CatUrlConfig.getCatUrlAll() + CatUrlConfig.getCatUrlSticker.value + "/" + catSticker.catName + "/" + catSticker.catName + ".png"
                } else {
                    catModel.avatar =
                        CatUrlConfig.catUrlCate.value + CatUrlConfig.getCatUrlSticker.value + "/" + catSticker.catName + "/" + catSticker.catName + ".png"
                }

                // map parts of sticker to CatModel using helper-provided builder
                for (partsCat in catSticker.partsCat) {
                    // The part name picks the CatModel field, and each name maps to the field of
                    // the same name except "eyes", which fills eye. Unknown names fall into the
                    // empty else and are dropped. If a name repeats for one cat, the later part
                    // overwrites the earlier layers.
                    when (partsCat.partsCat) {
                        "whiskers" -> catModel.whiskers =
                            helper.buildLayers(partsCat, "whiskers")

                        "facepaint" -> catModel.facepaint =
                            helper.buildLayers(partsCat, "facepaint")

                        "rightearring" -> catModel.rightearring =
                            helper.buildLayers(partsCat, "rightearring")

                        "rightear1" -> catModel.rightear1 =
                            helper.buildLayers(partsCat, "rightear1")

                        "rightear2" -> catModel.rightear2 =
                            helper.buildLayers(partsCat, "rightear2")

                        "righthand" -> catModel.righthand =
                            helper.buildLayers(partsCat, "righthand")

                        "accessories1" -> catModel.accessories1 =
                            helper.buildLayers(partsCat, "accessories1")

                        "accessories2" -> catModel.accessories2 =
                            helper.buildLayers(partsCat, "accessories2")

                        "accessories3" -> catModel.accessories3 =
                            helper.buildLayers(partsCat, "accessories3")

                        "rightear" -> catModel.rightear =
                            helper.buildLayers(partsCat, "rightear")

                        "righteye" -> catModel.righteye =
                            helper.buildLayers(partsCat, "righteye")

                        "eyebrows" -> catModel.eyebrows =
                            helper.buildLayers(partsCat, "eyebrows")

                        "collar" -> catModel.collar =
                            helper.buildLayers(partsCat, "collar")

                        "eyepaint" -> catModel.eyepaint =
                            helper.buildLayers(partsCat, "eyepaint")

                        "effect" -> catModel.effect =
                            helper.buildLayers(partsCat, "effect")

                        "eyelash" -> catModel.eyelash =
                            helper.buildLayers(partsCat, "eyelash")

                        "leftmustache" -> catModel.leftmustache =
                            helper.buildLayers(partsCat, "leftmustache")

                        "jacket" -> catModel.jacket =
                            helper.buildLayers(partsCat, "jacket")

                        "tophair" -> catModel.tophair =
                            helper.buildLayers(partsCat, "tophair")

                        "mouth1" -> catModel.mouth1 =
                            helper.buildLayers(partsCat, "mouth1")

                        "trouser" -> catModel.trouser =
                            helper.buildLayers(partsCat, "trouser")

                        "accessories" -> catModel.accessories =
                            helper.buildLayers(partsCat, "accessories")

                        "others" -> catModel.others =
                            helper.buildLayers(partsCat, "others")

                        "earpaint" -> catModel.earpaint =
                            helper.buildLayers(partsCat, "earpaint")

                        "pendant" -> catModel.pendant =
                            helper.buildLayers(partsCat, "pendant")

                        "leftearring" -> catModel.leftearring =
                            helper.buildLayers(partsCat, "leftearring")

                        "rightmustache" -> catModel.rightmustache =
                            helper.buildLayers(partsCat, "rightmustache")

                        "headpaint" -> catModel.headpaint =
                            helper.buildLayers(partsCat, "headpaint")

                        "leftbackhair1" -> catModel.leftbackhair1 =
                            helper.buildLayers(partsCat, "leftbackhair1")

                        "leftbackhair2" -> catModel.leftbackhair2 =
                            helper.buildLayers(partsCat, "leftbackhair2")

                        "leftbackhair3" -> catModel.leftbackhair3 =
                            helper.buildLayers(partsCat, "leftbackhair3")

                        "rightbackhair1" -> catModel.rightbackhair1 =
                            helper.buildLayers(partsCat, "rightbackhair1")

                        "rightbackhair2" -> catModel.rightbackhair2 =
                            helper.buildLayers(partsCat, "rightbackhair2")

                        "rightbackhair3" -> catModel.rightbackhair3 =
                            helper.buildLayers(partsCat, "rightbackhair3")

                        "leftbackhair" -> catModel.leftbackhair =
                            helper.buildLayers(partsCat, "leftbackhair")

                        "ear" -> catModel.ear =
                            helper.buildLayers(partsCat, "ear")

                        "hat" -> catModel.hat =
                            helper.buildLayers(partsCat, "hat")

                        "body" -> catModel.body =
                            helper.buildLayers(partsCat, "body")

                        "ear1" -> catModel.ear1 =
                            helper.buildLayers(partsCat, "ear1")

                        "eyes" -> catModel.eye =
                            helper.buildLayers(partsCat, "eyes")

                        "hair" -> catModel.hair =
                            helper.buildLayers(partsCat, "hair")

                        "hand" -> catModel.hand =
                            helper.buildLayers(partsCat, "hand")

                        "head" -> catModel.head =
                            helper.buildLayers(partsCat, "head")

                        "horn" -> catModel.horn =
                            helper.buildLayers(partsCat, "horn")

                        "iris" -> catModel.iris =
                            helper.buildLayers(partsCat, "iris")

                        "mask" -> catModel.mask =
                            helper.buildLayers(partsCat, "mask")

                        "nose" -> catModel.nose =
                            helper.buildLayers(partsCat, "nose")

                        "tail" -> catModel.tail =
                            helper.buildLayers(partsCat, "tail")

                        "wing" -> catModel.wing =
                            helper.buildLayers(partsCat, "wing")

                        "leftear" -> catModel.leftear =
                            helper.buildLayers(partsCat, "leftear")

                        "lefteye" -> catModel.lefteye =
                            helper.buildLayers(partsCat, "lefteye")

                        "blush" -> catModel.blush =
                            helper.buildLayers(partsCat, "blush")
                        "chest" -> catModel.chest =
                            helper.buildLayers(partsCat, "chest")
                        "dress" -> catModel.dress =
                            helper.buildLayers(partsCat, "dress")
                        "glass" -> catModel.glass =
                            helper.buildLayers(partsCat, "glass")
                        "mask1" -> catModel.mask1 =
                            helper.buildLayers(partsCat, "mask1")
                        "mask2" -> catModel.mask2 =
                            helper.buildLayers(partsCat, "mask2")
                        "mouth" -> catModel.mouth =
                            helper.buildLayers(partsCat, "mouth")
                        "shirt" -> catModel.shirt =
                            helper.buildLayers(partsCat, "shirt")
                        "shoes" -> catModel.shoes =
                            helper.buildLayers(partsCat, "shoes")
                        "socks" -> catModel.socks =
                            helper.buildLayers(partsCat, "socks")
                        "sidehair" -> catModel.sidehair =
                            helper.buildLayers(partsCat, "sidehair")
                        "bodypaint1" -> catModel.bodypaint1 =
                            helper.buildLayers(partsCat, "bodypaint1")
                        "bodypaint2" -> catModel.bodypaint2 =
                            helper.buildLayers(partsCat, "bodypaint2")
                        "bodypaint3" -> catModel.bodypaint3 =
                            helper.buildLayers(partsCat, "bodypaint3")
                        "necklace" -> catModel.necklace =
                            helper.buildLayers(partsCat, "necklace")
                        "rightbackhair" -> catModel.rightbackhair =
                            helper.buildLayers(partsCat, "rightbackhair")
                        "mustache" -> catModel.mustache =
                            helper.buildLayers(partsCat, "mustache")
                        "bodypaint" -> catModel.bodypaint =
                            helper.buildLayers(partsCat, "bodypaint")
                        "backhair4" -> catModel.backhair4 =
                            helper.buildLayers(partsCat, "backhair4")
                        "facepaint1" -> catModel.facepaint1 =
                            helper.buildLayers(partsCat, "facepaint1")
                        "facepaint2" -> catModel.facepaint2 =
                            helper.buildLayers(partsCat, "facepaint2")
                        "facepaint3" -> catModel.facepaint3 =
                            helper.buildLayers(partsCat, "facepaint3")
                        "facepaint4" -> catModel.facepaint4 =
                            helper.buildLayers(partsCat, "facepaint4")
                        "facepaint5" -> catModel.facepaint5 =
                            helper.buildLayers(partsCat, "facepaint5")
                        "facepaint6" -> catModel.facepaint6 =
                            helper.buildLayers(partsCat, "facepaint6")
                        "facepaint7" -> catModel.facepaint7 =
                            helper.buildLayers(partsCat, "facepaint7")
                        "facepaint8" -> catModel.facepaint8 =
                            helper.buildLayers(partsCat, "facepaint8")
                        "leftear1" -> catModel.leftear1 =
                            helper.buildLayers(partsCat, "leftear1")
                        "leftear2" -> catModel.leftear2 =
                            helper.buildLayers(partsCat, "leftear2")
                        "lefthand" -> catModel.lefthand =
                            helper.buildLayers(partsCat, "lefthand")
                        "mouthpaint1" -> catModel.mouthpaint1 =
                            helper.buildLayers(partsCat, "mouthpaint1")
                        "mouthpaint" -> catModel.mouthpaint =
                            helper.buildLayers(partsCat, "mouthpaint")
                        else -> {}
                    }
                }

                // The model is added only after all of its parts have been mapped, so the list
                // never holds a half-filled CatModel.
                listCatModel.add(catModel)
            }

            for (cat in listCatModel) {
                // Each final avatar URL is written to logcat under the tag "tester", one line per
                // cat.
                Log.d("tester", "avatar:" + cat.avatar)
            }

            // The global list is replaced before emitting, because the event is built from
            // AppSettings.cats. Readers of the setting therefore see the new cats no later than
            // the event's collectors do.
            AppSettings.cats = listCatModel

            emit(
               CatsLoadedEvent(AppSettings.cats)
            )
        } else {
            // LoadingEvent carries no data. It is what collectors receive when both attempts time
            // out or the response is unusable, and AppSettings.cats is left as it was.
            emit(LoadingEvent())
        }
    }

    /**
     * Only the flows array is read; the emissions of all its flows are merged into one flow. With
     * an empty array, remaining starts at 0, nothing is launched, and the resulting flow completes
     * without emitting.
     */
    fun <T : Any?> Flow<T>.combineAll(flows: Array<Flow<T>>): Flow<T> = channelFlow {
        // The counter holds how many sources have not yet finished. It is shared by all child
        // coroutines, so it must be atomic.
        val remaining = AtomicInteger(flows.size)
        for (index in flows.indices) {
            // Each source is collected in its own child coroutine, so the sources run concurrently
            // and their values arrive interleaved in the order they are produced, not source by
            // source.
            launch {
                // The channel of the enclosing channelFlow is passed explicitly because the inner
                // launch scope has its own receiver.
                collectFlow(flows, index, remaining, this@channelFlow.channel)
            }
        }
    }

    // closes the channel once every source flow has finished
    private suspend fun <T> collectFlow(flows: Array<Flow<T>>, index: Int, remaining: AtomicInteger, channel: SendChannel<T>) {
        // The finally block makes the counter drop even when a source throws or the collection is
        // cancelled. Without it, a failed source would leave the count above zero and the channel
        // would not be closed here.
        try {
            flows[index].collect {
                // send suspends while the channel cannot accept more, so a slow downstream
                // collector holds back every source.
                channel.send(it)
            }
        } finally {
            // decrementAndGet is atomic, so only the last source to finish sees zero. For example,
            // with three sources the counter goes 3, 2, 1, 0, and only the third to finish closes
            // the channel.
            if (remaining.decrementAndGet() == 0) {
                channel.close()
            }
        }
    }
}
