/* Part of the backend stand-in (see StubServer): every domain's operations, registered at start. */
package com.eltetix.server;

public class Ops {
    static void registerAll(StubServer s) {
        ChatUiOps.register(s);
        ChatOps.register(s);
        AccountOps.register(s);
        HomeOps.register(s);
        PostOps.register(s);
        VideoOps.register(s);
        VoiceOps.register(s);
        SettingsOps.register(s);
        ProfileOps.register(s);
    }
}
