/* Part of the backend stand-in (see StubServer): every domain's operations, registered at start. */
package com.eltetix.server;

public class Ops {
    static void registerAll(StubServer s) {
        ChatOps.register(s);
        AccountOps.register(s);
        VideoOps.register(s);
        VoiceOps.register(s);
        ProfileOps.register(s);
    }
}
