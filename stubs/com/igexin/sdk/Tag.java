// Stand-in for the Getui push SDK (not served by the Maven registry; a push service): a tag that
// groups devices.
package com.igexin.sdk;

public class Tag {

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
