package config

/** The config a component bundle is built with (no member is called here). */
interface ComponentConfig
