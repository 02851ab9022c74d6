/*
 * Checks box login by QR code. The scanner's camera is fed a generated QR image through a file
 * named in a system property, and the scanned text must come back as the scanner's result. That
 * text then goes through the app's QrcoeLogin call, as Home sends it. A box's own delivery report,
 * posted straight to the backend, is refused before the login and accepted after it. An unknown
 * box code is answered with code 0 and a message.
 */
package com.ixlevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import backend.User;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlevio.MainHttp;
import com.ixlevio.TestBackend;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.QrCodeLoginBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Rule
    public TestBackend server = new TestBackend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private User user;

    @Before
    public void login() {
        // Logs in as the test user and grants the camera permission so the scanner can open its
        // camera without asking.
        user = server.loginAs("13800000007");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Starts the scanner for result as Home's scan tile does, its camera seeing the image. */
    private ScanActivity scan(Bitmap image) throws IOException {
        // The image is written as a PNG to a file that the qrcode.camera property points at, and
        // the scanner's camera reads that file. TemporaryFolder.newFile throws if camera.png
        // already exists, so this can run only once per test.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = folder.newFile("camera.png");
        Files.write(file.toPath(), png.toByteArray());
        System.setProperty("qrcode.camera", file.getPath());
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting from a plain activity with request code 128 lets the test catch the started
        // intent and later read the scanner's result.
        home.startActivityForResult(new Intent(home, ScanActivity.class), 128);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(128, started.requestCode);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, started.intent).setup().get();
        // Idling lets the scanner decode the image and finish before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return scan;
    }

    /** QrcoeLogin with the text after '=', as Home sends the scan result. */
    static QrCodeLoginBean qrcoeLogin(String scanned) {
        AtomicReference<String> body = new AtomicReference<>();
        // Only the text after the first '=' is sent: the login URL gives SZ0003. With no '=',
        // indexOf gives -1, so the whole string is sent. Either callback stores its string, and
        // the await below blocks until one has.
        MainHttp.get().QrcoeLogin("1", scanned.substring(scanned.indexOf("=") + 1), new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                body.set(response);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                body.set(msg);
            }
        });
        TestBackend.await(() -> body.get() != null);
        // Whichever string arrived is parsed as a QrCodeLoginBean with the app's own Gson.
        return MySimpleConvert.getGson().fromJson(body.get(), QrCodeLoginBean.class);
    }

    /** The box's own report of a delivery (a box is a device: it calls the server itself). */
    static JsonObject boxDelivers(TestBackend server, String macno, int type, int count) throws IOException {
        // Writing a body with doOutput set makes HttpURLConnection send a POST. The form fields
        // are joined as given, and the whole reply is read as UTF-8 JSON.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.backend.url() + "/api/device/deliver").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(("macno=" + macno + "&type=" + type + "&count=" + count).getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void scannedBoxCodeLogsTheUserInAtTheBox() throws IOException {
        // Before any scan, the box refuses the delivery.
        assertEquals("请先扫码登录回收箱", boxDelivers(server, "SZ0003", 4, 1).get("msg").getAsString());

        ScanActivity scan = scan(QRCodeEncoder.syncEncodeQRCode("https://box.ixlevio.example/login?macno=SZ0003", 300, Color.BLACK));
        assertTrue(scan.isFinishing());
        // The scanner answers with the same code, 128, that the launcher used.
        assertEquals(128, shadowOf(scan).getResultCode());
        String scanned = shadowOf(scan).getResultIntent().getStringExtra("qrresult");
        assertEquals("https://box.ixlevio.example/login?macno=SZ0003", scanned);

        QrCodeLoginBean answer = qrcoeLogin(scanned);
        assertEquals(1, answer.code);
        // After the login the same delivery is accepted, and it is the only one recorded for the
        // user.
        assertEquals(1, boxDelivers(server, "SZ0003", 4, 1).get("code").getAsInt());
        assertEquals(1, user.deliveries.size());

        // A box code the backend doesn't know is refused with code 0.
        answer = qrcoeLogin("https://box.ixlevio.example/login?macno=XX0404");
        assertEquals(0, answer.code);
        assertEquals("无效的回收箱二维码", answer.msg);
    }
}
