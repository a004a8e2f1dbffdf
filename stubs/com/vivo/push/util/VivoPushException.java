// Stand-in for the vivo push SDK's exception (com.vivo.push.util), which no registry here serves; a plain
// stand-in: what PushClient.checkManifest throws for an incomplete manifest.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
