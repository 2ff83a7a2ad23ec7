/*
 * Builds RemoteMessages from bundles, passes them to MyFirebaseMessagingService.onMessageReceived,
 * and reads the notifications it posted from the shadow NotificationManager.
 */
package com.dalsato.app.Services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalsato.app.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private List<Notification> receive(Bundle message) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void notificationMessagePostsItsBodyAndOpensHome() {
        // First checks that the manifest routes the messaging event action to this service;
        // otherwise it would never be called.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("com.dalsato.app");
        assertEquals(MyFirebaseMessagingService.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);
        Bundle message = new Bundle();
        // These keys make the bundle a notification message with this body, unlike the data-only
        // bundle in the test below.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "Keynote moves to Hall B");
        List<Notification> posted = receive(message);
        assertEquals(1, posted.size());
        assertEquals("Keynote moves to Hall B", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification must open the home screen.
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        Bundle message = new Bundle();
        message.putString("session", "Theme 1");
        // A bundle with only a data key gives a message with no notification part, and the service
        // must post nothing for it.
        assertEquals(0, receive(message).size());
    }
}
