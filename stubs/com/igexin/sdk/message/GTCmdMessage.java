// Stand-in for the Getui push SDK (not served by the Maven registry; a push service): the result
// of a command.
package com.igexin.sdk.message;

public class GTCmdMessage {

    private final int action;
    private final String clientId;
    private final String pkgName;

    public GTCmdMessage(int action, String clientId, String pkgName) {
        this.action = action;
        this.clientId = clientId;
        this.pkgName = pkgName;
    }

    public int getAction() {
        return action;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPkgName() {
        return pkgName;
    }
}
