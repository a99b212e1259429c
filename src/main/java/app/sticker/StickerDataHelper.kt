/*
 * Builds sticker, layer and background models from catalogue data, parses a permissions JSON
 * object, encodes text as a Data Matrix bit grid, and implements several small callbacks for media
 * data sources, GIF file caching, logging and component registration. The integer `type` is the
 * only per-instance state, and it only chooses which branch `zza` returns; the companion object
 * holds ten prebuilt instances, typed 20 to 29. `loadDataBackground` refills shared lists in
 * `ColorPalette` from one backgrounds document, using `buildBackgroundModels` for each of its
 * three sections. `encodeBarcode` runs as one pipeline: mode encoding, padding, error correction,
 * module placement, region borders and scaling.
 */
package app.sticker

import analytics.AnalyticsLogger
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.network.AppSettings
import app.network.ColorPalette
import app.flow.TaskFlow
import app.sticker.tasks.ApiBackgroundCoroutine
import kotlinx.coroutines.flow.Flow
import ascii.AsciiModeEncoder
import barcode.BarcodeWriter
import barcode.EncodeHint
import base256.Base256ModeEncoder
import bits.BitGrid
import bytes.ByteBuffers
import c40.C40ModeEncoder
import callbacks.ConsentCallback
import callbacks.TokenCache
import com.bumptech.glide.load.EncodeStrategy
import com.velvavo.cutecat.emojicat.sticker.model.AddBackgroundModel
import com.velvavo.cutecat.emojicat.sticker.model.ColorModel
import com.velvavo.cutecat.emojicat.sticker.model.LayerModel
import com.velvavo.cutecat.emojicat.sticker.model.PartCat
import com.velvavo.cutecat.emojicat.sticker.model.PathAddBackground
import com.velvavo.cutecat.emojicat.sticker.model.PathDataAddBackground
import com.velvavo.cutecat.emojicat.sticker.model.SelectedModel
import com.facebook.F_2
import com.facebook.d_2
import com.facebook.q_2
import com.google.android.gms.common.signatureverification.SignatureVerificationLogger
import com.google.android.gms.internal.cloudmessaging.zzb
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzpe
import com.google.android.gms.measurement.internal.n_2
import com.google.android.gms.measurement.internal.zzfx
import com.google.firebase.components.ComponentRegistrar
import common.FormatNames
import common.ValueHolder
import components.ComponentSpec
import config.CatUrlConfig
import datamatrix.EccGenerator
import datamatrix.ModeEncoder
import datamatrix.SymbolLayout
import datamatrix.SymbolShape
import datamatrix.TextModeEncoder
import edifact.EdifactModeEncoder
import encode.ResourceWriter
import encode.WriteOptions
import gif.AnimatedImage
import gif.FrameSource
import holder.ResourceHolder
import insets.ViewControllerApi30
import legacy.ViewControllerCompat
import loading.LoaderHook
import logging.LogStore
import matrix.ByteGrid
import pathparsing.PathParser
import paths.FilePath
import paths.TextBuffer
import placement.ModulePlacement
import state.EncoderState
import video.MediaSourceInitializer
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.EnumMap
import kotlin.math.max
import kotlin.math.min
import org.json.JSONException
import org.json.JSONObject

class StickerDataHelper(@JvmField val type: Int) :
    MediaSourceInitializer, ResourceWriter, LoaderHook, SignatureVerificationLogger, BarcodeWriter, LogStore, zzb, AnalyticsLogger,
    d_2,
    n_2 {

    companion object {
        /**
         * Each preset instance differs only in `type`, which `zza` switches on: 20 to 28 each have
         * their own branch, while 29, like any other value such as the 8 set by the View
         * constructor, falls into the else branch.
         */
        @JvmField
        val BOOLEAN_FLAG = StickerDataHelper(20)
        @JvmField
        val FLAG_B = StickerDataHelper(21)
        @JvmField
        val FLAG_E = StickerDataHelper(22)
        @JvmField
        val INT_AQ = StickerDataHelper(23)
        @JvmField
        val FLAG_N = StickerDataHelper(24)
        @JvmField
        val FLAG_L = StickerDataHelper(25)
        @JvmField
        val FLAG_R = StickerDataHelper(26)
        @JvmField
        val FLAG_AV = StickerDataHelper(27)
        @JvmField
        val FLAG_Y = StickerDataHelper(28)
        @JvmField
        val FLAG_AT = StickerDataHelper(29)

        @JvmStatic
        @Throws(JSONException::class)
        fun parsePermissions(obj: JSONObject): ValueHolder {
            // `getJSONObject` and `getJSONArray` throw JSONException when the "permissions" object
            // or its "data" array is missing, which the @Throws annotation passes on to Java
            // callers.
            val permissions = obj.getJSONObject("permissions").getJSONArray("data")
            val granted = ArrayList<String?>()
            val declined = ArrayList<String?>()
            val expired = ArrayList<String?>()
            val len = permissions.length()
            for (i in 0..<len) {
                val permissionJSON = permissions.optJSONObject(i)
                val permission = permissionJSON.optString("permission")
                // Entries with an empty permission name, or the name "installed", are skipped, so
                // they never appear in any of the three result lists.
                if ((permission.length == 0) || (permission == "installed")) {
                    continue
                }
                val status = permissionJSON.optString("status")
                // Any status other than granted, declined or expired is dropped silently, and an
                // entry listed twice is added twice.
                when (status) {
                    "granted" -> granted.add(permission)
                    "declined" -> declined.add(permission)
                    "expired" -> expired.add(permission)
                }
            }

            // The three lists go into `first`, `second` and `third` in the order granted,
            // declined, expired, and callers read them back in that order.
            return ValueHolder(18).apply {
                first = granted
                second = declined
                third = expired
            }
        }

        // Hàm tiện ích chuyển String sang FilePath
        @JvmStatic
        fun stringToSource(string: String, textComments: Boolean): FilePath {
            // The string is written into a fresh TextBuffer, and the buffer, together with the
            // textComments flag, is handed to PathParser, which builds the FilePath.
            val buffer = TextBuffer().apply {
                writeText(string)
            }
            return PathParser.fromBuffer(buffer, textComments)
        }

        // Hàm tiện ích chuyển File sang FilePath
        @JvmStatic
        fun fileToSource(file: File): FilePath {
            // `File.toString()` gives the file's path text, so what gets parsed is the path string
            // itself, not the file's contents, and the textComments flag is always false.
            return stringToSource(file.toString(), false)
        }

        @JvmStatic
        fun buildLayers(cat: PartCat, outfitLocation: String): ArrayList<LayerModel> {
            val layers: ArrayList<LayerModel> = arrayListOf<LayerModel>()

            // An empty colour string picks the plain branch: one uncoloured layer per quantity
            // step, each with an empty sub-layer list.
            if (cat.getColorArray().isEmpty() && cat.getColorArray().length <= 0) {
                // The root URL is picked by the `AppSettings.useSecondaryRoot` flag at call time,
                // so flipping the flag affects only layers built afterwards.
                val pathUrlRoot =
                    if (!AppSettings.useSecondaryRoot) CatUrlConfig.primaryRoot() else CatUrlConfig.secondaryRoot.value
                // For quantity 3 this gives paths ending in outfitLocation/1.png, /2.png and
                // /3.png. A quantity of 0 or less makes the range empty, so an empty list is
                // returned.
                for (j in 1..cat.quantity) {
                    val pathImage =
                        StringBuilder().append(pathUrlRoot).append(CatUrlConfig.catFolder.value).append('/')
                            .append(cat.getCatPosition()).append('/').append(outfitLocation).append('/').append(j).append(".png").toString()
                    layers.add(
                        LayerModel(pathImage, false, ArrayList()),
                    )
                }
            } else {
                // The colour string is split on commas; "ff0000,00ff00" gives two colour names,
                // and each is also stored with a leading '#' as its display value.
                val colors = arrayListOf<String>()
                colors.addAll(
                    cat.getColorArray().split(","),
                )

                val hexColors = arrayListOf<String>()
                for (color in colors) {
                    hexColors.add("#$color")
                }

                // For quantity 2 with the two colours above, each of the two layers gets two
                // ColorModels whose paths end in ff0000/j.png and 00ff00/j.png. The layer's own
                // path is the first colour's path, and its flag is true.
                for (j in 1..cat.quantity) {
                    val listSubLayer = arrayListOf<ColorModel>()
                    val pathUrlRoot =
                        if (!AppSettings.useSecondaryRoot) CatUrlConfig.primaryRoot() else CatUrlConfig.secondaryRoot.value
                    for (i in 0..<hexColors.size) {
                        val colorPath =
                            StringBuilder().append(pathUrlRoot).append(CatUrlConfig.catFolder.value).append('/')
                                .append(cat.getCatPosition()).append('/').append(outfitLocation).append('/').append(
                                    colors[i],
                                ).append('/').append(j)
                                .append(".png").toString()
                        listSubLayer.add(
                            ColorModel(
                                hexColors[i],
                                colorPath,
                            ),
                        )
                    }

                    layers.add(
                        LayerModel(
                            listSubLayer.get(0).getPath(), true, listSubLayer,
                        ),
                    )
                }
            }
            return layers
        }

        @JvmStatic
        fun buildBackgroundModels(models: List<PathAddBackground>): ArrayList<AddBackgroundModel> {
            val backgroundModels: ArrayList<AddBackgroundModel> = arrayListOf<AddBackgroundModel>()
            // Each input category becomes one AddBackgroundModel, in input order, and categories
            // are kept even when their quantity is zero.
            for (background in models) {
                val nameMenu = background.category
                val selectedModels = arrayListOf<SelectedModel>()
                // Item names are "category/i" for i from 1 up to quantity, so category "cats" with
                // quantity 3 yields "cats/1", "cats/2" and "cats/3"; a quantity of 0 gives an
                // empty item list.
                for (i in 1..<background.quantity + 1) {
                    selectedModels.add(
                        SelectedModel(
                            background.category + "/" + i,
                        ),
                    )
                }
                backgroundModels.add(
                    AddBackgroundModel(
                        category = nameMenu,
                        items = selectedModels,
                    ),
                )
            }
            return backgroundModels
        }
    }

    /**
     * Sets `type` to 8, then builds the inset controller that matches the running SDK: the API 30
     * controller, with its view set, on 30 and above, and the compat controller below that.
     */
    constructor(c: View) : this(8) {
        if (Build.VERSION.SDK_INT >= 30) {
            ViewControllerApi30(c, 14).view = c
        } else {
            ViewControllerCompat(c, 14)
        }
    }

    override fun release() {}

    override fun b(): String {
        return "fb_extend_sso_token"
    }

    override fun c(): String? {
        return null
    }

    override fun d(): String {
        return "oauth/access_token"
    }

    override fun setUpExtractor(
        extractor: MediaExtractor,
        obj: Any?,
    ) {
        // The AssetFileDescriptor's start offset and length limit the extractor to the asset's own
        // byte range within the shared file descriptor. A null or any other type of object fails
        // this cast.
        val assetFd = obj as AssetFileDescriptor
        extractor.setDataSource(assetFd.fileDescriptor, assetFd.startOffset, assetFd.length)
    }

    override fun writeLog(timestamp: Long, message: String?) {}

    override fun encodeBarcode(
        contents: String,
        format: Int,
        hints: EnumMap<EncodeHint, Any?>,
    ): BitGrid {
        // Empty contents throw IllegalArgumentException before any other check, and any format
        // value other than 6 is rejected next.
        require(!contents.isEmpty()) {
            "Found empty contents"
        }

        if (format != 6) {
            throw IllegalArgumentException("Can only encode DATA_MATRIX, but got ".plus(FormatNames.nameOf(format)))
        }

        // When no shape hint is given, the shape defaults to FORCE_NONE, and the same shape is
        // used later when the final symbol is looked up.
        var shapeHint = (hints.get(EncodeHint.DATA_MATRIX_SHAPE) as SymbolShape?)
            ?: SymbolShape.FORCE_NONE

        // Size hints are not supported
        if (hints.get(EncodeHint.MIN_SIZE) != null) {
            // Passing either a MIN_SIZE or a MAX_SIZE hint throws ClassCastException, whatever the
            // hint's value.
            throw ClassCastException()
        }

        if (hints.get(EncodeHint.MAX_SIZE) != null) {
            throw ClassCastException()
        }

        // An encoder's index in this array is its mode number: an encoder sets `newMode` to an
        // index here to switch modes, and the padding step below checks indexes 0, 4 and 5.
        val encoders: Array<ModeEncoder> =
            arrayOf<ModeEncoder>(
                AsciiModeEncoder(11), C40ModeEncoder(12), TextModeEncoder(0),
                TextModeEncoder(1), EdifactModeEncoder(12), Base256ModeEncoder(11),
            )

        val encoderContext = EncoderState()

        // The message must be representable in ISO-8859-1
        val msgBinary = contents.toByteArray(StandardCharsets.ISO_8859_1)
        val message = StringBuilder(msgBinary.size)
        for (i in msgBinary.indices) {
            val ch = (msgBinary[i].toInt() and 0xff).toChar()
            if (ch == '?' && contents[i] != '?') {
                throw IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.")
            }
            message.append(ch)
        }
        encoderContext.message = message.toString()
        encoderContext.shape = SymbolShape.FORCE_NONE
        encoderContext.buffer = StringBuilder(contents.length)
        // -1 means no mode switch is pending. The main loop resets it to this value after each
        // switch it applies.
        encoderContext.newMode = -1

        val buffer = encoderContext.buffer as StringBuilder
        encoderContext.shape = shapeHint

        if (contents.startsWith("") && contents.endsWith("")) {
            encoderContext.writeCodeword('ì')
            encoderContext.skipAtEnd = 2
            encoderContext.position += 7
        } else if (contents.startsWith("") && contents.endsWith("")) {
            encoderContext.writeCodeword('í')
            encoderContext.skipAtEnd = 2
            encoderContext.position += 7
        }

        // Encoding starts in mode 0. After each step, a non-negative `newMode` becomes the current
        // mode for the next step, so an encoder hands over control simply by setting it.
        var currentMode = 0
        while (encoderContext.hasMoreCharacters()) {
            encoders[currentMode].encodeStep(encoderContext)

            val newMode = encoderContext.newMode
            if (newMode >= 0) {
                encoderContext.newMode = -1
                currentMode = newMode
            }
        }

        val codewordsSize = buffer.length
        // The symbol is chosen from the codeword count before padding, and its data capacity is
        // the length the buffer is padded up to below.
        encoderContext.updateSymbolInfo(buffer.length)

        val dimension = (encoderContext.symbolInfo as SymbolLayout).dataCapacity

        // Padding
        if (codewordsSize < dimension &&
            currentMode != 0 &&
            currentMode != 5 &&
            currentMode != 4
        ) {
            // One extra codeword is written only when there is room and the last mode is not 0, 4
            // or 5 in the encoder array.
            encoderContext.writeCodeword('þ')
        }

        // Unlatch case
        if (buffer.length < dimension) {
            // At most one such codeword is appended here, and only while the buffer is still
            // shorter than the capacity.
            buffer.append('\u0081')
        }

        // Remaining characters are Pad characters
        while (buffer.length < dimension) {
            // The pad value depends on its position. With a buffer of length 5: (6 × 149) % 253 =
            // 135, and 135 + 130 = 265 > 254, so the pad becomes 135 − 124 = 11.
            val pseudoRandom = (buffer.length + 1) * 149 % 253
            var pad = pseudoRandom + 130
            if (pad > 254) {
                pad = pseudoRandom - 124
            }
            buffer.append(pad.toChar())
        }

        val codewords = buffer.toString()

        // The symbol is looked up again for the padded length and the same shape hint. A length
        // that does not equal its data capacity is rejected just below.
        val symbolInfo = SymbolLayout.lookup(codewords.length, shapeHint)
        val symbolHeight = symbolInfo.matrixHeight
        val symbolWidth = symbolInfo.matrixWidth

        // Error correction
        val dataCodewords = symbolInfo.dataCapacity
        val errorCodewords = symbolInfo.errorCodewords
        if (codewords.length != dataCodewords) {
            throw IllegalArgumentException("The number of codewords does not match the selected symbol")
        }
        val withEcc = StringBuilder(dataCodewords + errorCodewords)
        withEcc.append(codewords)
        val blockCount = symbolInfo.interleavedBlockCount()
        // A single block gets its error-correction codewords appended straight after the data.
        if (blockCount == 1) {
            withEcc.append(EccGenerator.generate(errorCodewords, codewords))
        } else {
            // The builder is stretched to data plus error length so that `setCharAt` can write the
            // interleaved ECC slots. The initial capacity is exactly that sum, and appending the
            // data never grew it.
            withEcc.setLength(withEcc.capacity())
            val dataSizes = IntArray(blockCount)
            val errorSizes = IntArray(blockCount)
            val startPos = IntArray(blockCount)
            var block = 0
            while (block < blockCount) {
                dataSizes[block] = symbolInfo.dataLengthForBlock(block + 1)
                errorSizes[block] = symbolInfo.errorLengthPerBlock
                startPos[block] = 0
                if (block > 0) {
                    startPos[block] = startPos[block - 1] + dataSizes[block]
                }
                block++
            }
            block = 0
            // Data codewords are split between blocks by stride. With 2 blocks and 6 data
            // codewords, block 0 takes positions 0, 2 and 4, and block 1 takes 1, 3 and 5.
            while (block < blockCount) {
                val temp = StringBuilder(dataSizes[block])
                var d = block
                while (d < dataCodewords) {
                    temp.append(codewords[d])
                    d += blockCount
                }
                val ecc = EccGenerator.generate(errorSizes[block], temp.toString())
                var pos = 0
                var e = block
                // Each block's ECC codewords are written with the same stride after the data:
                // block b's k-th ECC codeword goes to position dataCodewords + b + k × blockCount.
                while (e < errorSizes[block] * blockCount) {
                    withEcc.setCharAt(dataCodewords + e, ecc[pos])
                    e += blockCount
                    pos++
                }
                block++
            }
        }

        val encoded = withEcc.toString()
        // Placement works on the data area only, which is regions times region size, without the
        // border modules added later.
        var numCols = symbolInfo.horizontalRegions() * symbolWidth
        val numRows = symbolInfo.verticalRegions() * symbolHeight

        val placement = ModulePlacement(encoded, numCols, numRows)

        val placementWidth = placement.columns
        // A negative entry means the module has not been placed yet. The sweep below tests this
        // before placing a codeword, and the final corner step tests it too.
        val placementValues = placement.bits as ByteArray

        // Place the codewords in the data region
        var pos = 0
        // The diagonal walk starts at row 4, column 0. `pos` counts codewords and advances once
        // for each codeword placed, whether in a corner pattern or by `placeUtah`.
        var row = 4
        var col = 0
        var rowMinusTwo: Int
        do {
            // The four special corner patterns each spread the 8 bits of one codeword over fixed
            // cells, with the bit number as the last argument. Which pattern is used depends on
            // the walk position and on numCols modulo 4 or 8.
            if (row == numRows && col == 0) {
                val lastRow = numRows - 1
                placement.placeModule(lastRow, 0, pos, 1)
                placement.placeModule(lastRow, 1, pos, 2)
                placement.placeModule(lastRow, 2, pos, 3)
                placement.placeModule(0, numCols - 2, pos, 4)
                val lastCol = numCols - 1
                placement.placeModule(0, lastCol, pos, 5)
                placement.placeModule(1, lastCol, pos, 6)
                placement.placeModule(2, lastCol, pos, 7)
                placement.placeModule(3, lastCol, pos, 8)
                pos++
            }
            rowMinusTwo = numRows - 2
            if (row == rowMinusTwo && col == 0 && numCols % 4 != 0) {
                placement.placeModule(numRows - 3, 0, pos, 1)
                placement.placeModule(rowMinusTwo, 0, pos, 2)
                placement.placeModule(numRows - 1, 0, pos, 3)
                placement.placeModule(0, numCols - 4, pos, 4)
                placement.placeModule(0, numCols - 3, pos, 5)
                placement.placeModule(0, numCols - 2, pos, 6)
                val lastCol = numCols - 1
                placement.placeModule(0, lastCol, pos, 7)
                placement.placeModule(1, lastCol, pos, 8)
                pos++
            }
            if (row == rowMinusTwo && col == 0 && numCols % 8 == 4) {
                placement.placeModule(numRows - 3, 0, pos, 1)
                placement.placeModule(rowMinusTwo, 0, pos, 2)
                placement.placeModule(numRows - 1, 0, pos, 3)
                placement.placeModule(0, numCols - 2, pos, 4)
                val lastCol = numCols - 1
                placement.placeModule(0, lastCol, pos, 5)
                placement.placeModule(1, lastCol, pos, 6)
                placement.placeModule(2, lastCol, pos, 7)
                placement.placeModule(3, lastCol, pos, 8)
                pos++
            }
            if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
                val lastRow = numRows - 1
                placement.placeModule(lastRow, 0, pos, 1)
                val lastCol = numCols - 1
                placement.placeModule(lastRow, lastCol, pos, 2)
                val colMinusThree = numCols - 3
                placement.placeModule(0, colMinusThree, pos, 3)
                val colMinusTwo = numCols - 2
                placement.placeModule(0, colMinusTwo, pos, 4)
                placement.placeModule(0, lastCol, pos, 5)
                placement.placeModule(1, colMinusThree, pos, 6)
                placement.placeModule(1, colMinusTwo, pos, 7)
                placement.placeModule(1, lastCol, pos, 8)
                pos++
            }
            // Sweep upward diagonally
            while (true) {
                // The walk moves up and to the right in steps of two, placing a codeword only on
                // cells inside the grid that are still unset. It stops when the next step would
                // leave row 0 or the last column.
                if (row < numRows && col >= 0 && placementValues[row * placementWidth + col] < 0) {
                    placement.placeUtah(row, col, pos)
                    pos++
                }
                val nextRow = row - 2
                val nextCol = col + 2
                if (nextRow < 0 || nextCol >= numCols) {
                    break
                }
                row = nextRow
                col = nextCol
            }
            // From the end of the upward pass, the walk moves to the start of the downward pass:
            // one row up and five columns right.
            row--
            col += 5
            // Sweep downward diagonally
            while (true) {
                // This mirrors the upward pass, moving down and to the left until the next step
                // would pass the last row or column 0.
                if (row >= 0 && col < numCols && placementValues[row * placementWidth + col] < 0) {
                    placement.placeUtah(row, col, pos)
                    pos++
                }
                val nextRow = row + 2
                val nextCol = col - 2
                if (nextRow >= numRows || nextCol < 0) {
                    break
                }
                row = nextRow
                col = nextCol
            }
            // The walk then steps five rows down and one column left for the next pair of passes.
            // The loop ends once both row and column are past the grid.
            row += 5
            col--
        } while (row < numRows || col < numCols)

        // Lastly, if the lower right-hand corner is untouched, fill in fixed pattern
        val lastCol = numCols - 1
        val lastRow = numRows - 1
        // When the bottom-right module is still unset, it and the module two rows up and two
        // columns left (rowMinusTwo, numCols − 2) are both set to 1.
        if (placementValues[lastRow * placementWidth + lastCol] < 0) {
            val one = 1.toByte()
            placementValues[lastRow * placementWidth + lastCol] = one
            // `numCols` changes here only to index that second module. The widths used afterwards
            // are computed again from symbolInfo.
            numCols -= 2
            placementValues[rowMinusTwo * placementWidth + numCols] = one
        }

        val dataWidth = symbolInfo.horizontalRegions() * symbolWidth
        val dataHeight = symbolInfo.verticalRegions() * symbolHeight

        // Each region gains two border modules in each direction. One region with an 8 × 8 data
        // area gives a 10 × 10 symbol.
        val symbol =
            ByteGrid(
                symbolInfo.horizontalRegions() * symbolWidth + (symbolInfo.horizontalRegions() shl 1),
                symbolInfo.verticalRegions() * symbolHeight + (symbolInfo.verticalRegions() shl 1),
                3,
            )

        var matrixY = 0

        var y = 0
        while (y < dataHeight) {
            // `y` walks the data rows, while `matrixY` walks the output rows and runs ahead by the
            // border rows already written.
            val regionRow = y % symbolHeight
            // Fill the top edge with alternate 0 / 1
            var matrixX: Int
            if (regionRow == 0) {
                matrixX = 0

                var x = 0
                while (x < symbolInfo.horizontalRegions() * symbolWidth + (symbolInfo.horizontalRegions() shl 1)) {
                    symbol.set(matrixX, matrixY, (x % 2) == 0)
                    matrixX++
                    x++
                }
                matrixY++
            }
            matrixX = 0
            var x = 0
            while (x < dataWidth) {
                val regionCol = x % symbolWidth
                // Fill the left edge with full black modules
                if (regionCol == 0) {
                    symbol.set(matrixX, matrixY, true)
                    matrixX++
                }

                // A data module is dark only when its placement value is exactly 1; unset and zero
                // entries both come out light.
                symbol.set(
                    matrixX, matrixY,
                    placementValues[(y * placementWidth) + x] == 1.toByte(),
                )
                matrixX++

                // Fill the right edge with alternate 0 / 1
                if (regionCol == (symbolWidth - 1)) {
                    symbol.set(matrixX, matrixY, (y % 2) == 0)
                    matrixX++
                }
                x++
            }
            matrixY++
            // Fill the bottom edge with full black modules
            if (regionRow == (symbolHeight - 1)) {
                matrixX = 0
                var bottomX = 0
                while (bottomX < symbolInfo.horizontalRegions() * symbolWidth + (symbolInfo.horizontalRegions() shl 1)) {
                    symbol.set(matrixX, matrixY, true)
                    matrixX++
                    bottomX++
                }
                matrixY++
            }
            y++
        }

        val outputWidth = symbol.width
        val outputHeight = symbol.height
        // Sizes are compared against at least 200. A 10 × 10 symbol gets scale 20 and no padding,
        // while a 14 × 14 symbol gets scale 14 (196 modules) and a padding of 2 on each side.
        val xScale = max(200, outputWidth)
        val yScale = max(200, outputHeight)
        val scale = min(xScale / outputWidth, yScale / outputHeight)
        var leftPadding = (xScale - (outputWidth * scale)) / 2
        var topPadding = (yScale - (outputHeight * scale)) / 2

        // Upscale to 200 x 200 when the symbol fits, otherwise keep its own size
        val output: BitGrid
        // If either side is over 200, the output keeps the symbol's own size and padding is
        // zeroed. `scale` is then 1 in that case, since at least one of the two quotients is 1.
        if (200 >= outputHeight && 200 >= outputWidth) {
            output = BitGrid(200, 200)
        } else {
            output = BitGrid(outputWidth, outputHeight)
            leftPadding = 0
            topPadding = 0
        }

        val array = output.bits

        run {
            var i = 0

            val length = array.size
            while (i < length) {
                // All bits are cleared first, so only dark modules, set below, end up on.
                array[i] = 0
                i++
            }
        }

        var inputY = 0
        var outputY = topPadding
        // Each symbol module becomes a scale × scale square, offset by the padding. Light modules
        // leave their square cleared.
        while (inputY < outputHeight) {
            // Write the contents of this row of the barcode
            var outputX = leftPadding

            var inputX = 0
            while (inputX < outputWidth) {
                val value = symbol.get(inputX, inputY)
                if (value == 1) {
                    output.setRegion(outputX, outputY, scale, scale)
                }
                outputX += scale
                inputX++
            }
            inputY++
            outputY += scale
        }
        return output
    }

    override fun setUpRetriever(
        retriever: MediaMetadataRetriever,
        obj: Any?,
    ) {
        // Like `setUpExtractor`, this reads only the asset's own offset and length, and it fails
        // the same way when `obj` is not an AssetFileDescriptor.
        val assetFd = obj as AssetFileDescriptor
        retriever.setDataSource(assetFd.fileDescriptor, assetFd.startOffset, assetFd.length)
    }

    override fun logAnalyticsEvent(bundle: Bundle?) {
        // The bundle is ignored. The only effect is a debug message, and only when the tag is
        // loggable at that level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    @Synchronized
    fun getManagerInstance(): F_2 {
        // The shared `F_2.e` is built on the first call and reused on every later call.
        // @Synchronized locks only on this helper instance.
        if (F_2.e == null) {
            F_2.e =
                F_2(
                    LocalBroadcastManager.getInstance(q_2.a()),
                    TokenCache(),
                )
        }
        // The exception can only be thrown if `F_2.e` is still null after the check above.
        return F_2.e ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
    }

    override fun encodeStrategy(options: WriteOptions): EncodeStrategy {
        // SOURCE tells Glide to cache the original source data, which matches `encodeToFile`
        // writing the raw GIF bytes.
        return EncodeStrategy.SOURCE
    }

    override fun encodeToFile(
        data: Any?,
        file: File,
        options: WriteOptions,
    ): Boolean {
        // `data` must be a ResourceHolder whose content is an AnimatedImage, or one of the casts
        // throws.
        val drawable = (data as ResourceHolder).get() as AnimatedImage
        try {
            // `asReadOnlyBuffer` gives a view with its own position, so writing the file does not
            // move the decoder's buffer.
            ByteBuffers.writeToFile((drawable.state.frameSource as FrameSource).decoder.data.asReadOnlyBuffer(), file)
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            // A write failure is reported as false, with a warning logged only when that level is
            // enabled, so the caller sees nothing but the return value.
            return false
        }
    }

    suspend fun loadDataBackground(background: PathDataAddBackground) {
        Log.d("", "loadDataBackground: $background")

        // Each list is cleared before it is refilled, so a reader running between the two calls
        // sees an empty list. The three sections map to stickers, backgrounds and speech bubbles,
        // in that order.
        ColorPalette.stickerModels.clear()
        ColorPalette.stickerModels.addAll(buildBackgroundModels(background.sticker))

        ColorPalette.backgroundModels.clear()
        ColorPalette.backgroundModels.addAll(buildBackgroundModels(background.background))

        ColorPalette.speechBubbleModels.clear()
        ColorPalette.speechBubbleModels.addAll(buildBackgroundModels(background.speechBubbles))
    }

    /** Stores a loaded backgrounds document (see loadDataBackground). */
    suspend fun storeBackground(background: PathDataAddBackground) = loadDataBackground(background)

    /** Loads the backgrounds document into the ColorPalette lists (ApiBackgroundCoroutine kind 2). */
    fun getStickersFromApi(): Flow<Any?> = TaskFlow { ApiBackgroundCoroutine(2, it, this, 0).run() }

    fun registerComponents(app: ComponentRegistrar): List<ComponentSpec<*>> {
        val components: MutableList<ComponentSpec<*>> = ArrayList<ComponentSpec<*>>()
        // Component order is kept. Only components with a non-null name get their factory wrapped
        // in a ConsentCallback carrying that name, and unnamed ones are passed through unchanged.
        for (component in app.components) {
            var spec = component
            val name: String? = component.name
            if (name != null) {
                // Wrap the factory of every named component
                spec =
                    (component as ComponentSpec<Any>).withFactory(
                        ConsentCallback(12, name, component),
                    )
            }
            components.add(spec)
        }
        return components
    }

    override fun zza(): Any? {
        // Type 20 calls `zzpe`, while types 21 to 28 and every other value call `zzoy`, each after
        // reading `zzfx.a`.
        when (this.type) {
            20 -> {
                return zzpe.zza()
            }

            21 -> {
                // The field's value is thrown away. Reading it first makes the JVM initialize
                // `zzfx` before `zzoy` is called.
                zzfx.a
                return zzoy.zzb()
            }

            22 -> {
                zzfx.a
                return zzoy.zze()
            }

            23 -> {
                zzfx.a
                // Only this branch converts its result, returning it as an Int.
                return zzoy.zzaq().toInt()
            }

            24 -> {
                zzfx.a
                return zzoy.zzN()
            }

            25 -> {
                zzfx.a
                return zzoy.zzL()
            }

            26 -> {
                zzfx.a
                return zzoy.zzR()
            }

            27 -> {
                zzfx.a
                return zzoy.zzav()
            }

            28 -> {
                zzfx.a
                return zzoy.zzy()
            }

            else -> {
                // Type 29, type 8 from the View constructor and any other value not listed all end
                // here.
                zzfx.a
                return zzoy.zzat()
            }
        }
    }
}
