package events

import app.data.DataEvent
import com.velvavo.cutecat.emojicat.sticker.model.CatModel

/** The events of the content loads (the cat catalogue and the backgrounds document). */
sealed interface ApiEvent : DataEvent

/** Emitted when a load starts, and by the catalogue load when both hosts failed. */
class LoadingEvent : ApiEvent

/** The backgrounds load failed on both hosts. */
class ErrorEvent : ApiEvent

/** A load succeeded; the catalogue load carries the new AppSettings.cats. */
class CatsLoadedEvent(val cats: List<CatModel>) : ApiEvent

/** Loading has finished. */
object DoneEvent : ApiEvent
