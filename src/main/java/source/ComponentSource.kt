package source

/** One source a component bundle is built from (no member is called here). */
interface ComponentSource
