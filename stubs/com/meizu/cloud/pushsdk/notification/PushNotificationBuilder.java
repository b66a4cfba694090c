// Stand-in for the Meizu push SDK (not served by the Maven registry; a push service): the icons of
// the notifications the service shows.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {

    private int mStatusbarIcon;
    private int mLargIcon;

    public void setmStatusbarIcon(int statusbarIcon) {
        mStatusbarIcon = statusbarIcon;
    }

    public void setmLargIcon(int largIcon) {
        mLargIcon = largIcon;
    }
}
