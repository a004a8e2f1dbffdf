// Stand-in for Huawei HMS Push's RemoteMessage (com.huawei.hms.push), which no registry here serves;
// a plain stand-in: a message HMS Core delivers, with its data.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
