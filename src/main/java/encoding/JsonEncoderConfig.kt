package encoding

/** The JSON encoders by type, with the fallback (json.JsonEncoderConfig). */
typealias JsonEncoderConfig = json.JsonEncoderConfig
