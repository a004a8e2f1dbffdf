// Stand-in for the HeyTap (OPPO) push SDK's SptDataMessage (com.heytap.mcssdk), which no registry here serves;
// a plain stand-in: a message the push service hands to the app's PushService.
package com.heytap.mcssdk.mode;

public class SptDataMessage {
    private final String content;

    public SptDataMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "SptDataMessage{content='" + content + "'}";
    }
}
