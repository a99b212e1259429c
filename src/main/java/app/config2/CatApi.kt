/*
 * getCats runs BaseUrlRefreshTask with 0 and getCatsFallback runs it with 1. Both cast the task's
 * untyped result to the catalogue ApiResult, passing null through. The cast is unchecked, so a
 * wrong element type only surfaces when the map is read.
 */
package app.config2

import app.api.ApiResult
import app.sticker.StickerDataHelper
import com.velvavo.cutecat.emojicat.sticker.model.LayerModel
import com.velvavo.cutecat.emojicat.sticker.model.PartCat

/** The cat catalogue requests: the primary root, and the secondary one as the fallback. */
internal object CatApi {
    @Suppress("UNCHECKED_CAST")
    suspend fun getCats(): ApiResult<Map<String, List<PartCat>>>? =
        BaseUrlRefreshTask(0).run() as ApiResult<Map<String, List<PartCat>>>?

    @Suppress("UNCHECKED_CAST")
    suspend fun getCatsFallback(): ApiResult<Map<String, List<PartCat>>>? =
        BaseUrlRefreshTask(1).run() as ApiResult<Map<String, List<PartCat>>>?
}

/** The loader calls the layer builder through its repository instance. */
internal fun StickerDataHelper.buildLayers(cat: PartCat, outfitLocation: String): ArrayList<LayerModel> =
    StickerDataHelper.buildLayers(cat, outfitLocation)
