/*
 * Holds a body, a code and a compressed flag in final fields set once by the constructor.
 */
package transport.data;

public final class Packet {
    public final byte[] body;
    public final int code;
    public final boolean compressed;

    public Packet(byte[] body, int code, boolean compressed) {
        this.code = code;
        this.body = body;
        this.compressed = compressed;
    }
}
