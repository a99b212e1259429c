/*
 * Describes one cat sticker character as a name, an avatar string and many named slots, each slot
 * a mutable list of LayerModel entries that starts empty. The class only carries these slots: it
 * does not order, draw or check them, so how they combine is decided by whatever code reads the
 * model. The avatar field and every slot are var, so a holder can either change a list in place or
 * assign a new one. Only name stays fixed after construction, and it is empty unless a value is
 * passed.
 */
package com.velvavo.cutecat.emojicat.sticker.model

/**
 * Being a data class, equals, hashCode, toString, copy and the componentN functions cover every
 * constructor property, so two models are equal only when name, avatar and each slot list compare
 * equal element by element. copy is shallow: the copy shares the same ArrayList objects, so adding
 * a layer to one model's slot also shows in the other unless a fresh list is assigned. Each
 * default ArrayList() is created anew per construction, so separately built models never share a
 * default list. avatar has no default and must be passed, and positional calls and destructuring
 * depend on this declaration order.
 */
data class CatModel(
    val name: String = "",
    var avatar: String,
    var body: ArrayList<LayerModel> = ArrayList(),
    var head: ArrayList<LayerModel> = ArrayList(),
    var ear: ArrayList<LayerModel> = ArrayList(),
    var ear1: ArrayList<LayerModel> = ArrayList(),
    var leftear: ArrayList<LayerModel> = ArrayList(),
    var rightear: ArrayList<LayerModel> = ArrayList(),
    var leftear1: ArrayList<LayerModel> = ArrayList(),
    var rightear1: ArrayList<LayerModel> = ArrayList(),
    var leftear2: ArrayList<LayerModel> = ArrayList(),
    var rightear2: ArrayList<LayerModel> = ArrayList(),
    var eye: ArrayList<LayerModel> = ArrayList(),
    var lefteye: ArrayList<LayerModel> = ArrayList(),
    var righteye: ArrayList<LayerModel> = ArrayList(),
    var eyelash: ArrayList<LayerModel> = ArrayList(),
    var iris: ArrayList<LayerModel> = ArrayList(),
    var eyebrows: ArrayList<LayerModel> = ArrayList(),
    var mouth: ArrayList<LayerModel> = ArrayList(),
    var mouth1: ArrayList<LayerModel> = ArrayList(),
    var nose: ArrayList<LayerModel> = ArrayList(),
    var blush: ArrayList<LayerModel> = ArrayList(),
    var whiskers: ArrayList<LayerModel> = ArrayList(),
    var mustache: ArrayList<LayerModel> = ArrayList(),
    var leftmustache: ArrayList<LayerModel> = ArrayList(),
    var rightmustache: ArrayList<LayerModel> = ArrayList(),
    var chest: ArrayList<LayerModel> = ArrayList(),

    var tail: ArrayList<LayerModel> = ArrayList(),
    var horn: ArrayList<LayerModel> = ArrayList(),
    var wing: ArrayList<LayerModel> = ArrayList(),
    var hand: ArrayList<LayerModel> = ArrayList(),
    var lefthand: ArrayList<LayerModel> = ArrayList(),
    var righthand: ArrayList<LayerModel> = ArrayList(),

    var earpaint: ArrayList<LayerModel> = ArrayList(),
    var headpaint: ArrayList<LayerModel> = ArrayList(),
    var mouthpaint: ArrayList<LayerModel> = ArrayList(),
    var mouthpaint1: ArrayList<LayerModel> = ArrayList(),
    var eyepaint: ArrayList<LayerModel> = ArrayList(),
    var bodypaint: ArrayList<LayerModel> = ArrayList(),
    var bodypaint1: ArrayList<LayerModel> = ArrayList(),
    var bodypaint2: ArrayList<LayerModel> = ArrayList(),
    var bodypaint3: ArrayList<LayerModel> = ArrayList(),
    var facepaint: ArrayList<LayerModel> = ArrayList(),
    var facepaint1: ArrayList<LayerModel> = ArrayList(),
    var facepaint2: ArrayList<LayerModel> = ArrayList(),
    var facepaint3: ArrayList<LayerModel> = ArrayList(),
    var facepaint4: ArrayList<LayerModel> = ArrayList(),
    var facepaint5: ArrayList<LayerModel> = ArrayList(),
    var facepaint6: ArrayList<LayerModel> = ArrayList(),
    var facepaint7: ArrayList<LayerModel> = ArrayList(),
    var facepaint8: ArrayList<LayerModel> = ArrayList(),

    var hair: ArrayList<LayerModel> = ArrayList(),
    var tophair: ArrayList<LayerModel> = ArrayList(),
    var sidehair: ArrayList<LayerModel> = ArrayList(),
    var leftbackhair: ArrayList<LayerModel> = ArrayList(),
    var rightbackhair: ArrayList<LayerModel> = ArrayList(),
    var leftbackhair1: ArrayList<LayerModel> = ArrayList(),
    var rightbackhair1: ArrayList<LayerModel> = ArrayList(),
    var leftbackhair2: ArrayList<LayerModel> = ArrayList(),
    var rightbackhair2: ArrayList<LayerModel> = ArrayList(),
    var leftbackhair3: ArrayList<LayerModel> = ArrayList(),
    var rightbackhair3: ArrayList<LayerModel> = ArrayList(),
    var backhair4: ArrayList<LayerModel> = ArrayList(),

    var shirt: ArrayList<LayerModel> = ArrayList(),
    var dress: ArrayList<LayerModel> = ArrayList(),
    var trouser: ArrayList<LayerModel> = ArrayList(),
    var jacket: ArrayList<LayerModel> = ArrayList(),
    var collar: ArrayList<LayerModel> = ArrayList(),
    var socks: ArrayList<LayerModel> = ArrayList(),
    var shoes: ArrayList<LayerModel> = ArrayList(),

    var accessories: ArrayList<LayerModel> = ArrayList(),
    var accessories1: ArrayList<LayerModel> = ArrayList(),
    var accessories2: ArrayList<LayerModel> = ArrayList(),
    var accessories3: ArrayList<LayerModel> = ArrayList(),

    var hat: ArrayList<LayerModel> = ArrayList(),
    var glass: ArrayList<LayerModel> = ArrayList(),
    var pendant: ArrayList<LayerModel> = ArrayList(),
    var necklace: ArrayList<LayerModel> = ArrayList(),
    var leftearring: ArrayList<LayerModel> = ArrayList(),
    var rightearring: ArrayList<LayerModel> = ArrayList(),

    var mask: ArrayList<LayerModel> = ArrayList(),
    var mask1: ArrayList<LayerModel> = ArrayList(),
    var mask2: ArrayList<LayerModel> = ArrayList(),
    var effect: ArrayList<LayerModel> = ArrayList(),
    var others: ArrayList<LayerModel> = ArrayList(),
)
