// Stand-in for the vivo push SDK's notification message (com.vivo.push.model), which no registry here
// serves; a plain stand-in: a notification the vivo push service showed, as its click is delivered.
package com.vivo.push.model;

import java.util.Map;

public class UPSNotificationMessage {
    private String title;
    private String content;
    private int skipType;
    private String skipContent;
    private Map<String, String> params;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public String getSkipContent() {
        return skipContent;
    }

    public void setSkipContent(String skipContent) {
        this.skipContent = skipContent;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{title='" + title + "', content='" + content + "', skipType=" + skipType
                + ", skipContent='" + skipContent + "', params=" + params + "}";
    }
}
