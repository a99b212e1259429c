package component

import config.ComponentConfig
import source.ComponentSource

/** A component built from four sources, two parts and its config. */
class ComponentBundle(
    @JvmField val firstSource: ComponentSource,
    @JvmField val secondSource: ComponentSource,
    @JvmField val thirdSource: ComponentSource,
    @JvmField val fourthSource: ComponentSource,
    @JvmField val firstPart: ComponentPart,
    @JvmField val secondPart: ComponentPart,
    @JvmField val config: ComponentConfig,
)
