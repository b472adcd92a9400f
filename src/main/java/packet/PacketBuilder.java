/*
 * Builds robot commands and wraps each in a frame.
 */
package packet;

import java.io.ByteArrayOutputStream;

/**
 * Robot frames, in the shape of the stop frame FF FF FF FF 00 00 A8 00 0A 01: four 0xFF, two zero
 * bytes, the command byte, 0, the whole frame's length, then the payload. A motor frame's command
 * byte is 0xA0 + motorCount. A motor command is: motorCount, motor index (0, 1, 2), then the eight
 * payload bytes (speed or pen value, distance or turn, 0 0, 0 limit), each value high byte first.
 */
public final class PacketBuilder {
    public final int capacity;

    public PacketBuilder(int capacity) {
        this.capacity = capacity;
    }

    public byte[] motorCommand(int count, int motor, byte[] payload) {
        // capacity is only the stream's starting size; the stream grows past it.
        ByteArrayOutputStream out = new ByteArrayOutputStream(capacity);
        // write(int) keeps the low eight bits, so count and motor each take one byte.
        out.write(count);
        out.write(motor);
        out.write(payload, 0, payload.length);
        return out.toByteArray();
    }

    public byte[] frame(byte[] packet, int motorCount) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(capacity);
        // -1 is 0xFF. The ninth byte is the total length: an eight-byte payload makes a ten-byte
        // command and a 19-byte frame (0x13). The cast keeps eight bits, so the length is right
        // only for frames of up to 255 bytes.
        out.write(new byte[]{-1, -1, -1, -1, 0, 0, (byte) (0xA0 + motorCount), 0, (byte) (9 + packet.length)}, 0, 9);
        out.write(packet, 0, packet.length);
        return out.toByteArray();
    }
}
