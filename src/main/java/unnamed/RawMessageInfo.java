/*
 * Keeps a message's info string and object table and decodes a flags integer from the start of the
 * string. syntax() reads that integer to choose PROTO2, EDITIONS or PROTO3.
 */
package unnamed;

import com.google.protobuf.ProtoSyntax;

public final class RawMessageInfo {
    public final DefaultMessage messageInfo;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(DefaultMessage messageInfo, String info, Object[] objects) {
        this.messageInfo = messageInfo;
        this.info = info;
        this.objects = objects;
        // info must be non-empty, or charAt(0) throws.
        int iCharAt = info.charAt(0);
        // A char below 55296 (0xD800) holds the value directly. A larger char contributes its low
        // 13 bits and continues into the next char, shifted 13 bits further left. For example,
        // 0xE001 then 0x0002 gives 1 | (2 << 13) = 16385.
        if (iCharAt < 55296) {
            this.flags = iCharAt;
            return;
        }
        int i = iCharAt & 8191;
        int i2 = 1;
        int i3 = 13;
        while (true) {
            int iCharAt2 = info.charAt(i2);
            if (iCharAt2 < 55296) {
                this.flags = i | (iCharAt2 << i3);
                return;
            } else {
                i |= (iCharAt2 & 8191) << i3;
                i3 += 13;
                i2++;
            }
        }
    }

    public final ProtoSyntax syntax() {
        int i = this.flags;
        // Bit 0 wins over bit 2: flags 5 gives PROTO2, 4 gives EDITIONS and 0 gives PROTO3.
        if ((i & 1) != 0) {
            return ProtoSyntax.PROTO2;
        }
        return (i & 4) == 4 ? ProtoSyntax.EDITIONS : ProtoSyntax.PROTO3;
    }
}
