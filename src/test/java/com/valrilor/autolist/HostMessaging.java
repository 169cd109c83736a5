// Host stand-in (test code): the device's Play services messaging registration, which issues push tokens.
package com.valrilor.autolist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Host stand-in for the registration service of the device's Google Play services (the device is
 * not rebuilt): an app binds to it (action com.google.android.c2dm.intent.REGISTER in the
 * com.google.android.gms package) and asks, by message, for the push token of its Firebase
 * installation. The host answers as the device does: a token made for that installation ("appid"
 * of the request), the same one each time it asks.
 */
public final class HostMessaging {
    /**
     * One token per installation id, kept for as long as this class stays loaded, so the same
     * appid always gets back the same token.
     */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private HostMessaging() {
    }

    /** Lets the app's bindings to the registration service reach the host's. */
    public static void install(Application app) {
        // Messages sent to this binder are handled by answer on the main looper, so they run only
        // when a test idles that looper, as JobsTest.settle does.
        Messenger service = new Messenger(new Handler(Looper.getMainLooper(), HostMessaging::answer));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "com.google.android.gms.gcm.GcmService"),
                service.getBinder());
    }

    /** A request: arg1 its id, data.data the app's fields; the answer goes back to replyTo. */
    private static boolean answer(Message request) {
        // A request that has no data bundle, or no appid in it, gets an INVALID_PARAMETERS error
        // instead of a token.
        Bundle fields = request.getData().getBundle("data");
        String installation = fields == null ? null : fields.getString("appid");
        Bundle result = new Bundle();
        if (installation == null) {
            result.putString("error", "INVALID_PARAMETERS");
        } else {
            // A new token is the appid, a colon and a random UUID; for example, appid "x" gives
            // "x:" followed by 36 characters.
            result.putString("registration_id",
                    TOKENS.computeIfAbsent(installation, id -> id + ":" + UUID.randomUUID()));
        }
        Message reply = Message.obtain();
        // Copying what and arg1 lets the caller match this reply to its request.
        reply.what = request.what;
        reply.arg1 = request.arg1;
        Bundle data = new Bundle();
        data.putBundle("data", result);
        reply.setData(data);
        try {
            request.replyTo.send(reply);
        } catch (RemoteException e) {
            // A failed reply fails loudly rather than leaving the requester waiting.
            throw new IllegalStateException(e);
        }
        // Returning true tells the Handler that the message was consumed.
        return true;
    }
}
