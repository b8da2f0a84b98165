// Stand-in for Firebase In-App Messaging (com.google.firebase.inappmessaging, not served here): there
// are no campaigns, so a trigger shows nothing.
package com.google.firebase.inappmessaging;

public final class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private FirebaseInAppMessaging() {}

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void triggerEvent(String eventName) {}
}
