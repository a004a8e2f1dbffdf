// Stand-in for the HeyTap (OPPO) push SDK's AppMessage (com.heytap.mcssdk), which no registry here serves;
// a plain stand-in: a message the push service hands to the app's PushService.
package com.heytap.mcssdk.mode;

public class AppMessage {
    private final String content;

    public AppMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "AppMessage{content='" + content + "'}";
    }
}
