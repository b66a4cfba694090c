// Stand-in for the Getui push SDK (not served by the Maven registry; a push service): the result
// of binding an alias (action 10010).
package com.igexin.sdk.message;

public class BindAliasCmdMessage extends GTCmdMessage {

    public static final int ACTION_BIND_ALIAS = 10010;
    private final String sn;
    private final String code;

    public BindAliasCmdMessage(String clientId, String pkgName, String sn, String code) {
        super(ACTION_BIND_ALIAS, clientId, pkgName);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
