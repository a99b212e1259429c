package adapters

/** The editor's cats list; its header click is onClick. */
typealias ItemAdapter = app.adapter.StickerListAdapter
