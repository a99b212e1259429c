/*
 * Holds the mutable settings a transport send reads: a read timeout and the adapter whose encoder
 * writes the request.
 */
package backend;

import app.adapter.callback.ObjectCallbackAdapter;

/** The datatransport backend settings DelegatingHandler.send reads. */
public class TransportBackend {
    public int readTimeout;
    /** Its target is the json.JsonEncoderConfig the request is written with. */
    public ObjectCallbackAdapter dataEncoder;
}
