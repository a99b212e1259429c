package component

/** One part a component bundle is built from (no member is called here). */
interface ComponentPart
