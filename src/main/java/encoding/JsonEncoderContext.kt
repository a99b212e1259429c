package encoding

/** Writes objects as JSON with the registered encoders (json.JsonObjectEncoder). */
typealias JsonEncoderContext = json.JsonObjectEncoder
