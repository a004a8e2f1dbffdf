// Stand-in for the HeyTap (OPPO) push SDK's command message (com.heytap.mcssdk), which no registry here
// serves; a plain stand-in: the push service's answer to a command, as PushService receives it.
package com.heytap.mcssdk.mode;

public class CommandMessage {
    /** The command of the push service's answer to PushManager.register (this stand-in's own value). */
    public static final int COMMAND_REGISTER = 1;

    private final int command;
    private final int responseCode;
    private final String content;

    public CommandMessage(int command, int responseCode, String content) {
        this.command = command;
        this.responseCode = responseCode;
        this.content = content;
    }

    public int getCommand() {
        return command;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /** The register id, for a register answer. */
    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "CommandMessage{command=" + command + ", responseCode=" + responseCode + ", content='" + content + "'}";
    }
}
