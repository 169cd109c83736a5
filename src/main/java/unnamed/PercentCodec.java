/*
 * Converts strings to bytes and back. Encoding escapes every byte outside 32 to 125, plus byte 37,
 * as byte 37 followed by two HEX_DIGITS entries for its high and low four bits. Decoding reverses
 * that. When nothing needs escaping or unescaping, both directions skip the copying path.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PercentCodec implements ByteMarshaller {
    public static final byte[] HEX_DIGITS = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};

    private PercentCodec() {
        throw null;
    }

    public PercentCodec(int ignored) {
    }

    /**
     * Bytes are copied only once the first byte needing an escape is found. The new array is sized
     * for the worst case, the prefix plus three per remaining byte, and trimmed afterwards.
     * Example: bytes 97, 10 give start 1, a 4-byte array, and output 97, 37 and the two digits for
     * 10. UTF-8 bytes above 127 are negative, so they are escaped too, and the mask after the
     * shift removes the sign extension.
     */
    @Override
    public final byte[] encode(Object message) {
        byte[] bytes = ((String) message).getBytes(StandardCharsets.UTF_8);
        int start;
        for (start = 0; start < bytes.length; ++start) {
            byte b = bytes[start];
            if (b < 32 || b >= 126 || b == 37) {
                byte[] escaped = new byte[start + (bytes.length - start) * 3];
                if (start != 0) {
                    System.arraycopy(bytes, 0, escaped, 0, start);
                }

                int i = start;

                for (byte[] bytes1 = escaped; start < bytes.length; ++start) {
                    byte b1 = bytes[start];
                    if (b1 >= 32 && b1 < 126 && b1 != 37) {
                        bytes1[i++] = b1;
                    } else {
                        bytes1[i] = 0x25;
                        bytes1[i + 1] = HEX_DIGITS[b1 >> 4 & 0x0f];
                        bytes1[i + 2] = HEX_DIGITS[b1 & 0x0f];
                        i += 3;
                    }
                }

                bytes = Arrays.copyOf(escaped, i);
                break;
            }
        }

        return bytes;
    }

    /**
     * By operator precedence, a byte 37 starts decoding only when two bytes follow it, while any
     * byte outside 32 to 125 starts it regardless. A byte 37 whose next two bytes do not parse in
     * base 16 is kept as is. Input needing nothing falls through to the hibyte-0 String
     * constructor, which maps each byte straight to the char of the same value.
     */
    @Override
    public final Object decode(byte[] bytes) {
        int start;
        for (start = 0; start < bytes.length; ++start) {
            byte b = bytes[start];
            if (b < 32 || b >= 126 || b == 37 && start + 2 < bytes.length) {
                ByteBuffer buffer = ByteBuffer.allocate(bytes.length);

                int i = 0;
                while (i < bytes.length) {
                    int next = i + 1;
                    if (bytes[i] == 37 && i + 2 < bytes.length) {
                        try {
                            buffer.put((byte) Integer.parseInt(new String(bytes, next, 2, StandardCharsets.US_ASCII), 16));
                            i += 3;
                            continue;
                        } catch (NumberFormatException ignored) {
                        }
                    }

                    buffer.put(bytes[i]);
                    i = next;
                }

                return new String(buffer.array(), 0, buffer.position(), StandardCharsets.UTF_8);
            }
        }

        return new String(bytes, 0);
    }
}
