// Stand-in for MobSDK internals (com.mob.sdk:MobSDK, not served here) that the first-commit
// long-connection classes com.mob.mcl.c.a and h use:
// one packet: start byte 1, body length a, type b, sequence c (ints/long, big-endian), body d (UTF-8).
package com.mob.mcl.c;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class g {
    public int a;
    public int b;
    public long c;
    public String d;

    /** Reads the complete packets at the buffer's position; a partial one at the end is left. */
    public static List<g> a(ByteBuffer buffer) {
        List<g> list = new ArrayList<>();
        while (buffer.remaining() >= 17) {
            int start = buffer.position();
            buffer.get();
            g packet = new g();
            packet.a = buffer.getInt();
            packet.b = buffer.getInt();
            packet.c = buffer.getLong();
            if (packet.a < 0 || buffer.remaining() < packet.a) {
                buffer.position(start);
                break;
            }
            byte[] body = new byte[packet.a];
            buffer.get(body);
            packet.d = new String(body, StandardCharsets.UTF_8);
            list.add(packet);
        }
        return list;
    }
}
