package callbacks

/** A deferred action run by SupplierTask 7. */
typealias ClickCallback = () -> Any?
