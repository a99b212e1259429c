package adapters

/** The create screen's cat adapter. */
typealias CreateAdapter = app.adapter.CatCreateAdapter
