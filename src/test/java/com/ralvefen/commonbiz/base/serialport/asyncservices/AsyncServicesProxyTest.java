/*
 * Drives AsyncServicesProxy against a fake device built from piped streams. Each command written
 * to toDevice makes the device push its canned reply into the pipe the proxy reads. The splitter
 * cuts the received bytes into DataPacks. The recorder turns every SendResultCallback call into a
 * line in events. take then reads a fixed number of lines so each test can compare the exact order
 * of start, success and failure across queued commands.
 */
package com.ralvefen.commonbiz.base.serialport.asyncservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvefen.commonbiz.base.exception.BaseSerialPortException;
import com.ralvefen.commonbiz.base.serialport.CmdPack;
import com.ralvefen.commonbiz.base.serialport.DataPack;
import com.ralvefen.commonbiz.base.serialport.callback.BaseDataCallback;
import com.ralvefen.commonbiz.base.serialport.callback.SendResultCallback;
import com.ralvefen.commonbiz.base.serialport.utils.ByteUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The serial device is a pair of streams with a responder: packs are 3 bytes (AA, command,
 * value); command 00 is the device's heartbeat. It answers 10 with a heartbeat and 11 07 in one
 * chunk, 30 with an unrelated 40 01, and never answers 20.
 */
@RunWith(RobolectricTestRunner.class)
public class AsyncServicesProxyTest {
    /**
     * Command byte of the heartbeat; the splitter gives each pack its command byte, so the
     * device's AA 00 00 carries {00} and matches this entry.
     */
    private static final byte[] HEART = {0x00};

    /**
     * Callbacks arrive from the proxy's side; a blocking queue lets take wait on them with a
     * timeout.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private final SendResultCallback recorder = new SendResultCallback() {
        @Override
        public void onStart(CmdPack sendCmdPack) {
            events.add("start " + sendCmdPack.getDestinationAddress());
        }

        @Override
        public void onSuccess(DataPack result) {
            // The data is the whole 3-byte pack in hex, e.g. AA 11 07 becomes "AA1107".
            events.add("success " + result.getDestinationAddress() + " " + ByteUtil.bytes2HexStr(result.getData()));
        }

        @Override
        public void onFailed(BaseSerialPortException exception) {
            events.add("failed " + exception.getAddress() + " " + exception.getCode());
        }
    };
    /**
     * Six bytes AA 00 00 AA 11 07 give two packs: AA0000 with command {00} and AA1107 with command
     * {11}. A length that is not a multiple of 3 returns false without emitting any pack.
     */
    private final BaseDataCallback splitter = (datas, size, callback) -> {
        if (size % 3 != 0)
            return false;
        for (int i = 0; i < size; i += 3)
            callback.setDataPack(new DataPack(Arrays.copyOfRange(datas, i, i + 3), new byte[]{datas[i + 1]}, null));
        return true;
    };
    private AsyncServicesProxy proxy;

    @Before
    public void connectDevice() throws IOException {
        PipedOutputStream toProxy = new PipedOutputStream();
        // Bytes the fake device writes to toProxy become readable by the proxy through this
        // stream.
        BufferedInputStream fromDevice = new BufferedInputStream(new PipedInputStream(toProxy));
        // Only the array write is implemented; a byte-by-byte write from the proxy would throw and
        // break the test.
        OutputStream toDevice = new OutputStream() {
            @Override
            public void write(int b) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                // b[off] is the first byte written, the command's data byte that selects the
                // canned reply.
                if (b[off] == 0x10)
                    toProxy.write(new byte[]{(byte) 0xAA, 0x00, 0x00, (byte) 0xAA, 0x11, 0x07});
                if (b[off] == 0x30)
                    toProxy.write(new byte[]{(byte) 0xAA, 0x40, 0x01});
            }
        };
        proxy = new AsyncServicesProxy(false, List.of(HEART), toDevice, fromDevice, splitter);
    }

    @After
    public void close() {
        proxy.close();
    }

    @Test
    public void queuedCommandsGetTheirAnswersPastTheHeartbeat() throws InterruptedException {
        proxy.stopTask();
        proxy.startTask("serial"); // a stopped proxy starts again
        proxy.send(new CmdPack(5, new byte[]{0x10}, List.of(new byte[]{0x11}), 1000, 0), recorder);
        proxy.send(new CmdPack(6, new byte[]{0x10}, List.of(new byte[]{0x11}), 1000, 10), recorder);
        // Both commands expect AA1107 even though the heartbeat AA0000 comes first in the same
        // reply, so the heartbeat must be passed over.
        assertEquals(List.of("start 5", "success 5 AA1107", "start 6", "success 6 AA1107"), take(4));
    }

    @Test
    public void aCommandWithNoAnswerTimesOutAndTheQueueMovesOn() throws InterruptedException {
        long start = System.currentTimeMillis();
        // The device never answers 0x20. With 300 here the command is expected to fail with
        // read_out_time_error, and the queued command 5 must still be sent and answered.
        proxy.send(new CmdPack(7, new byte[]{0x20}, List.of(new byte[]{0x21}), 300, 0), recorder);
        proxy.send(new CmdPack(5, new byte[]{0x10}, List.of(new byte[]{0x11}), 1000, 50), recorder);
        assertEquals(List.of("start 7", "failed 7 read_out_time_error", "start 5", "success 5 AA1107"), take(4));
        // At least the 300 ms given to the unanswered command must have passed before its failure.
        assertTrue(System.currentTimeMillis() - start >= 300);
    }

    @Test
    public void aReplyThatIsNoneOfItsCheckCommandsFailsTheCommand() throws InterruptedException {
        // 0x30 is answered with AA 40 01, whose command 40 is not the expected 31, so the command
        // is expected to fail with read_data_error.
        proxy.send(new CmdPack(8, new byte[]{0x30}, List.of(new byte[]{0x31}), 1000, 0), recorder);
        assertEquals(List.of("start 8", "failed 8 read_data_error"), take(2));
    }

    /**
     * Waits up to 5 seconds per event and stops at the first timeout. A missing event then shows
     * as a shorter list in the assertEquals message instead of a hang.
     */
    private List<String> take(int count) throws InterruptedException {
        List<String> taken = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String event = events.poll(5, TimeUnit.SECONDS);
            if (event == null)
                break;
            taken.add(event);
        }
        return taken;
    }
}
