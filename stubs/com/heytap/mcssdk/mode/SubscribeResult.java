// Stand-in for the HeyTap (OPPO) push SDK's subscription result (com.heytap.mcssdk), which no registry here
// serves; a plain stand-in: a tag or alias the push service answers with.
package com.heytap.mcssdk.mode;

public class SubscribeResult {
    private final String content;

    public SubscribeResult(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "SubscribeResult{content='" + content + "'}";
    }
}
