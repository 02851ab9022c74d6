/*
 * Runs MqttMgr against a live broker, with a Robolectric-built MqttService answering the app's
 * bindService. Before each test the manager is initialised with connect options, and the test
 * waits until the callback's onSuccess sets connected. Incoming messages are appended to arrived
 * in arrival order. Failures are appended too, with a "failure: " prefix, so they surface as
 * assertion mismatches. The service's broadcasts only reach the client while the main looper runs,
 * so every wait goes through await or pump, which idle that looper in a loop.
 */
package com.ralvefen.commonbiz.base.mqtt.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.ralvefen.commonbiz.base.exception.DlcMqttException;
import com.ralvefen.commonbiz.base.mqtt.bean.DlcMqttConnectOptions;
import com.ralvefen.commonbiz.base.mqtt.bean.DlcMqttToken;
import com.ralvefen.commonbiz.base.mqtt.callback.BaseMqttCallBack;
import com.ralvefen.commonbiz.base.mqtt.callback.DlcMqttActionListener;

import org.eclipse.paho.android.service.MqttService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * MqttMgr against a real broker (mosquitto, started by .ci/run), given by the system property
 * mqtt.serverUri. Robolectric is the Android host: the real MqttService is joined to bindService.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttMgrTest {
    /**
     * The fallback is the standard unencrypted MQTT port on the local host, used when no property
     * is given.
     */
    private static final String SERVER_URI = System.getProperty("mqtt.serverUri", "tcp://localhost:1883");
    /**
     * The nanoTime suffix gives each run its own topic, so messages from other runs sharing the
     * broker never land in arrived.
     */
    private static final String TOPIC = "ixlevio/test/" + System.nanoTime();

    /**
     * Callbacks write this list while the polling loop reads it; a concurrent list keeps size and
     * contents consistent whichever thread the callback runs on.
     */
    private final List<String> arrived = new CopyOnWriteArrayList<>();
    /**
     * Volatile so the await lambda in the setup sees the write made by onSuccess.
     */
    private volatile boolean connected;
    private final MqttMgr mgr = MqttMgr.get();
    private final BaseMqttCallBack callBack = new BaseMqttCallBack() {
        @Override
        public void onSuccess(DlcMqttToken iMqttToken) {
            connected = true;
        }

        @Override
        public void onFailure(DlcMqttException exception) {
            // Recording failures here makes any connect or subscribe error break the size and
            // content assertions, with the message shown.
            arrived.add("failure: " + exception.getMessage());
        }

        @Override
        public void messageArrived(String topic, String message, int id) {
            arrived.add(message);
        }
    };

    @Before
    public void joinServiceAndConnect() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        MqttService service = Robolectric.buildService(MqttService.class).create().get();
        // Binds the real service's binder to MqttService's component name, so the client's
        // bindService reaches this live instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), service.onBind(new Intent()));
        DlcMqttConnectOptions options = new DlcMqttConnectOptions(app, SERVER_URI, "", "");
        options.setAutoReconnect(false);
        mgr.init(app, options, callBack);
        // Blocks for up to 15 seconds, pumping the looper, until the connect succeeds; otherwise
        // the test fails with "timed out".
        await(() -> connected);
    }

    @After
    public void destroy() {
        // The second test turns duplicate filtering on, so it is reset before the manager is torn
        // down.
        mgr.setDuplicate(false);
        mgr.onDestroy();
    }

    @Test
    public void publishedBytesAndObjectsArriveUntilUnsubscribed() throws InterruptedException {
        assertTrue(mgr.subscribe(TOPIC, 1));
        mgr.publish(TOPIC, 1, "hello".getBytes());
        // The object is expected to arrive as JSON with its fields in declaration order, giving
        // {"bin":"paper","count":2}.
        mgr.publish(TOPIC, 1, new Drop());
        await(() -> arrived.size() == 2);
        assertEquals(List.of("hello", "{\"bin\":\"paper\",\"count\":2}"), arrived);

        mgr.unsubscribe(TOPIC);
        boolean[] delivered = {false};
        // Waiting for this listener's onSuccess means that the QoS 1 publish was acknowledged
        // before the test checks that nothing new arrived.
        mgr.publish(TOPIC, 1, "late".getBytes(), false, new DlcMqttActionListener() {
            @Override
            public void onSuccess(DlcMqttToken asyncActionToken) {
                delivered[0] = true;
            }

            @Override
            public void onFailure(DlcMqttToken asyncActionToken, Throwable exception) {
            }
        });
        await(() -> delivered[0]);
        // An extra 300 ms of pumping gives a wrongly delivered "late" time to arrive, so that the
        // size of 2 proves the unsubscribe took effect.
        pump(300);
        assertEquals(2, arrived.size());

        mgr.disconnect();
        await(() -> !mgr.isConnected());
    }

    @Test
    public void aMessageArrivingTwiceInsideTheWindowIsDeliveredOnce() throws InterruptedException {
        mgr.setDuplicate(true);
        // With a 1-second window, the two identical QoS 1 payloads below are expected to reach
        // messageArrived once.
        mgr.setDuplicateOutTimeSeconds(1);
        assertTrue(mgr.subscribe(TOPIC, 1));
        mgr.publish(TOPIC, 1, "again".getBytes());
        mgr.publish(TOPIC, 1, "again".getBytes());
        await(() -> arrived.size() == 1);
        // 1200 ms is past the 1-second window set above, so the third "again" is outside it.
        pump(1200);
        // past the window the same message is new again
        mgr.publish(TOPIC, 1, "again".getBytes());
        await(() -> arrived.size() == 2);
        // QoS 0 messages all carry id 0 and are never taken for copies
        mgr.publish(TOPIC, 0, "once".getBytes());
        mgr.publish(TOPIC, 0, "twice".getBytes());
        await(() -> arrived.size() == 4);
        // Pumps a little longer so that any extra copy would show up before the exact list is
        // compared.
        pump(300);
        assertEquals(List.of("again", "again", "once", "twice"), arrived);
    }

    static class Drop {
        String bin = "paper";
        int count = 2;
    }

    /** Runs the main looper, where the service's broadcasts reach the client, until done. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            pump(20);
        }
    }

    /**
     * The do-while runs the looper at least once even for 0 ms. The real sleeps let the network
     * and service threads make progress between idles.
     */
    private static void pump(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }
}
