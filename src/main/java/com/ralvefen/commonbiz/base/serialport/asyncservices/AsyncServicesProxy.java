/*
 * Sends serial-port commands one at a time and routes replies, timeouts and write failures to each
 * command's callback. send queues a CmdBean in mList, and the head becomes mCmdBean. After its
 * send delay, a timer writes mCmdBean to the output stream. It stays current until a reply matches
 * one of its check commands, the read thread's timeout check expires it, or the write fails; then
 * the next queued command is scheduled. The SerialReadThread created in startTask feeds onRead,
 * which drives both the reply matching and the timeout check. Results are posted through EventBus
 * and delivered to this object's BACKGROUND subscriber, which runs each callback.
 */
package com.ralvefen.commonbiz.base.serialport.asyncservices;

import android.os.HandlerThread;
import android.text.TextUtils;

import com.ralvefen.commonbiz.base.exception.BaseSerialPortException;
import com.ralvefen.commonbiz.base.serialport.CmdPack;
import com.ralvefen.commonbiz.base.serialport.DataPack;
import com.ralvefen.commonbiz.base.serialport.asyncservices.message.ReadMessage;
import com.ralvefen.commonbiz.base.serialport.asyncservices.message.ReadMessageEvent;
import com.ralvefen.commonbiz.base.serialport.asyncservices.thread.SerialReadThread;
import com.ralvefen.commonbiz.base.serialport.bean.CmdBean;
import com.ralvefen.commonbiz.base.serialport.callback.BaseDataCallback;
import com.ralvefen.commonbiz.base.serialport.callback.SendResultCallback;
import com.ralvefen.commonbiz.base.serialport.callback.SerialReadCallback;
import com.ralvefen.commonbiz.base.serialport.log.SerialPortLoggerFactory;
import com.ralvefen.commonbiz.base.serialport.utils.ByteUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发送指令的代理
 * <p>
 * 采用rxjava2 + eventbus + 线程
 */
public class AsyncServicesProxy {

    /**
     * Stores the streams and callbacks before calling startTask, because startTask hands them to
     * the new SerialReadThread; the proxy is already reading when construction returns.
     */
    public AsyncServicesProxy(String threadName, boolean isActivelyReceivedCommand, List<byte[]> heartCommand, OutputStream outputStream,
                              BufferedInputStream inputStream, BaseDataCallback baseDataCallback) {
        this.mBaseDataCallback = baseDataCallback;
        this.mOutputStream = outputStream;
        this.mBufferedInputStream = inputStream;
        this.mHeartCommand = heartCommand;
        this.isActivelyReceivedCommand = isActivelyReceivedCommand;
        startTask(threadName);
    }

    /**
     * Same as the named constructor but passes an empty name, so startTask falls back to the
     * default write-thread name.
     */
    public AsyncServicesProxy(boolean isActivelyReceivedCommand, List<byte[]> heartCommand, OutputStream outputStream,
                              BufferedInputStream inputStream, BaseDataCallback baseDataCallback) {
        this.mBaseDataCallback = baseDataCallback;
        this.mOutputStream = outputStream;
        this.mBufferedInputStream = inputStream;
        this.mHeartCommand = heartCommand;
        this.isActivelyReceivedCommand = isActivelyReceivedCommand;
        startTask("");
    }

    private BaseDataCallback mBaseDataCallback;
    private List<byte[]> mHeartCommand;
    /**
     * 是否监听主动返回数据指令
     */
    private boolean isActivelyReceivedCommand = false;
    private SerialReadThread mReadThread;
    /**
     * Looper thread whose scheduler is given to the send-delay timer; it is created and started in
     * startTask and quit by stopTask or close.
     */
    private HandlerThread mWriteThread;
    private Scheduler mSendScheduler;
    /*** 是否开启读取线程*/
    private boolean isStart = false;
    /*发送指令的数据*/
    private CmdBean mCmdBean;
    //存放发送指令的集合
    private List<CmdBean> mList = new ArrayList<>();

    /**
     * Can be called repeatedly: the read thread and write thread are each created only when
     * missing, the read thread is started only while isStart is false, and EventBus registration
     * is skipped when already registered.
     */
    public void startTask(String threadName) {

        if (mReadThread == null) {
            // Read results come back through onRead, which drives both the timeout checks and the
            // reply matching.
            mReadThread = new SerialReadThread(isActivelyReceivedCommand, mHeartCommand, mBufferedInputStream, mBaseDataCallback, new SerialReadCallback() {
                @Override
                public void onReadMessage(ReadMessage readMessage) {
                    onRead(readMessage);
                }
            });
        }

        ////发送事件回调单独开启一个线程
        if (mWriteThread == null) {
            if (TextUtils.isEmpty(threadName))
                threadName = "async-services-thread";
            mWriteThread = new HandlerThread(threadName);
            // start is called only for a newly created thread; a HandlerThread that has already
            // been started throws if started again.
            mWriteThread.start();
            // The scheduler is tied to this looper, so it has to be built after start, once
            // getLooper can return one.
            mSendScheduler = AndroidSchedulers.from(mWriteThread.getLooper());
        }

        if (!isStart) {
            mReadThread.start();
            isStart = true;
        }
        // Registration lets the ReadMessageEvent subscriber below receive the results this proxy
        // posts.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * 停止读写线程
     */
    public void stopTask() {
        // Does nothing unless started; the threads are set to null so a later startTask builds
        // fresh ones, while the streams and the EventBus registration are left for close.
        if (isStart) {
            if (mReadThread != null)
                mReadThread.close();
            if (mWriteThread != null)
                mWriteThread.quit();
            mReadThread = null;
            mWriteThread = null;
            isStart = false;
        }
    }

    /**
     * 发送指令调用
     *
     * @param cmdPack 指令数据
     */
    public synchronized void send(final CmdPack cmdPack, SendResultCallback sendResultCallback) {
        // The enqueue time in milliseconds, as a string, labels the CmdBean; its send time starts
        // at 0, meaning not yet written.
        long cmdPackTime = System.currentTimeMillis();
        SerialPortLoggerFactory.info("cmdPackTime=" + cmdPackTime + ",cmd=" + cmdPack.getDestinationAddress());
        // A command is already outstanding, so the new one waits in the queue and checkSendData
        // gets a chance to expire the current one and advance.
        if (mCmdBean != null) {
            synchronized (mList) {
                mList.add(new CmdBean(cmdPack, sendResultCallback, cmdPackTime + "", 0));
            }
            checkSendData();
        } else {
            // Nothing is outstanding: this command becomes current and also joins mList, because
            // completing a command removes the head of mList.
            mCmdBean = new CmdBean(cmdPack, sendResultCallback, cmdPackTime + "", 0);
            synchronized (mList) {
                mList.add(mCmdBean);
            }
            rxSendData();
        }
    }

    /**
     * 延时发送
     */
    private void rxSendData() {
        //防止上次发送没断开就接着发送
        dispose();
        // After sendWaitTime ms the timer completes and handleSendData writes the current command;
        // keeping the Disposable from onSubscribe lets dispose cancel a write that is still
        // pending.
        Observable.timer(mCmdBean.getCmdPack().getSendWaitTime(), TimeUnit.MILLISECONDS).subscribeOn(mSendScheduler)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        handleSendData();
                    }
                });
    }

    /**
     * 发送指令
     */
    private synchronized void handleSendData() {
        try {
            // A time above 0 means the command was already written, so a repeated timer completion
            // cannot write it twice.
            if (mCmdBean != null && mCmdBean.getTime() <= 0) {
                //只发送尚未发送过的指令
                if (mCmdBean.getSendResultCallback() != null) {
                    // Type 3 with the command pack is posted just before the bytes go out; type 1
                    // carries a matched reply and type 2 an error.
                    EventBus.getDefault().post(new ReadMessageEvent(mCmdBean.getSendResultCallback(), 3, mCmdBean.getCmdPack()));
                }
                SerialPortLoggerFactory.info("cmdPackTime=" + "" + ",cmd=" + mCmdBean.getCmdPack().toString());
                mOutputStream.write(mCmdBean.getCmdPack().getSendData());
                long sendTime = System.currentTimeMillis();
                // Recording the write time opens the timeout window that checkSendData measures.
                mCmdBean.setTime(sendTime);
                // With no check commands there is no reply to wait for, so the command completes
                // right after the write and the next queued one is scheduled.
                if (mCmdBean.getCmdPack().getCheckCommand() == null || mCmdBean.getCmdPack().getCheckCommand().size() == 0) {
                    removeCmdBean();
                    mCmdBean = null;
                    nextSend();
                }
            }
        } catch (Exception e) {
            //发送数据失败删除这条信息，下一条发送
            if (mCmdBean != null) {
                // The callback and address are read before mCmdBean is cleared, because nextSend
                // may install the next command before the error is posted; the error therefore
                // reaches the failed command's callback.
                SendResultCallback sendResultCallback = mCmdBean.getSendResultCallback();
                String hex = ByteUtil.bytes2HexStr(mCmdBean.getCmdPack().getSendData());
                int destinationAddress = mCmdBean.getCmdPack().getDestinationAddress();
                SerialPortLoggerFactory.error("发送：" + hex + " 失败," + e.toString());
                removeCmdBean();
                mCmdBean = null;
                nextSend();
                if (sendResultCallback != null) {
                    EventBus.getDefault().post(new ReadMessageEvent(sendResultCallback, 2, new BaseSerialPortException("serial_port_error", "硬件错误:" + e.toString(), destinationAddress)));
                }
            }
        }
    }

    /**
     * 接收指令
     */
    private Observable<ReadMessage> rxReadData(final ReadMessage readMessage) {
        // Wraps one ReadMessage in an Observable that emits it once and then completes.
        return Observable.create(new ObservableOnSubscribe<ReadMessage>() {
            @Override
            public void subscribe(ObservableEmitter<ReadMessage> emitter) throws Exception {
                emitter.onNext(readMessage);
                emitter.onComplete();
            }
        });
    }

    /**
     * 删除发送的这条指令
     */
    private void removeCmdBean() {
        // Drops the head of the queue, where the current command sits; an empty list is left
        // unchanged.
        synchronized (mList) {
            if (mList.size() > 0)
                mList.remove(0);
        }
    }

    /**
     * 发送下一条指令
     */
    private synchronized void nextSend() {
        // Returns early when the queue is empty or a command is still current, so the next command
        // starts only after the current one is cleared.
        if (mList.size() == 0)
            return;
        if (mCmdBean != null)
            return;
        mCmdBean = mList.get(0);
        rxSendData();
    }

    private Disposable mDisposable;
    private Disposable mReadDisposable;

    /**
     * 释放rx
     */
    private void dispose() {
        // Cancels a pending send timer, if any; calling it again does nothing more, since the
        // field is reset to null.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            SerialPortLoggerFactory.info("发送数据+Disposable释放");
        }
        mDisposable = null;
    }

    /**
     * 释放rx
     */
    private void disposeRead() {
        // Same as dispose, for mReadDisposable.
        if (mReadDisposable != null && !mReadDisposable.isDisposed()) {
            mReadDisposable.dispose();
            SerialPortLoggerFactory.info("接收数据+disposeRead释放");
        }
        mReadDisposable = null;
    }

    private OutputStream mOutputStream;
    private BufferedInputStream mBufferedInputStream;

    /**
     * 关闭输入流输出流
     */
    public void close() {
        // Timers are cancelled first. Each stream is then closed in its own try, so an IOException
        // on one does not skip the other. Finally both threads stop and the proxy leaves EventBus.
        dispose();
        disposeRead();
        if (mOutputStream != null) {
            try {
                mOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (mBufferedInputStream != null) {
            try {
                mBufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (mReadThread != null)
            mReadThread.close();
        if (mWriteThread != null)
            mWriteThread.quit();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the read thread's callback. Message types other than the two ReadType values are
     * ignored, and so are success messages without a DataPack.
     */
    public void onRead(ReadMessage readMessage) {
        if (readMessage != null) {
            switch (readMessage.getReadType()) {
                case ReadType.CheckSendData:
                    checkSendData();
                    break;
                case ReadType.ReadDataSuccess:
                    if (readMessage.getDataPack() != null) {
                        checkReadDataSuccess(readMessage.getDataPack());
                    }
                    break;
            }
        }
    }

    /**
     * 检测读取的数据是否需要删除指令
     *
     * @param dataPack 读取的数据指令
     */
    private synchronized void checkReadDataSuccess(DataPack dataPack) {
        // With nothing outstanding the reply belongs to no command, so the queue is only given a
        // chance to start its next entry.
        if (mCmdBean == null) {
            //为空走下面一些逻辑
            nextSend();
            return;
        }
        boolean isSuccess = false;
        boolean isRemove = false;
        // The reply's command bytes as a hex string, compared against each check command's hex
        // string below.
        String readCommand = ByteUtil.bytes2HexStr(dataPack.getCommand());
        // A null or empty check-command list leaves both flags false, so the reply changes nothing
        // and the command can only end by timeout.
        if (mCmdBean.getCmdPack() != null && mCmdBean.getCmdPack().getCheckCommand() != null) {
            final List<byte[]> checkCommand = mCmdBean.getCmdPack().getCheckCommand();
            // Replies are matched by comparing hex strings of the bytes. Any reply ends the
            // command once the last check command is reached; a match reports success, and a
            // reply that matches none reports an error.
            // Example: with check commands A, B and reply B, the match is at the last index, so
            // success is posted and the command is removed; with reply A it is success without
            // removal, and the command stays current waiting for B.
            for (int i = 0; i < checkCommand.size(); i++) {
                String cm = ByteUtil.bytes2HexStr(checkCommand.get(i));
                if (TextUtils.equals(cm, readCommand)) {
                    if (i == (checkCommand.size() - 1)) {
                        isRemove = true;
                    }
                    isSuccess = true;
                    break;
                } else {
                    if (i == (checkCommand.size() - 1)) {
                        isRemove = true;
                    }
                }
            }
        }

        //发送成功监听
        if (isSuccess && mCmdBean.getSendResultCallback() != null) {
            //发送指令返回时，设置这条指令的目标设备号
            dataPack.setDestinationAddress(mCmdBean.getCmdPack().getDestinationAddress());
            // The reply is tagged with the command's destination address and goes to the command's
            // callback as type 1.
            EventBus.getDefault().post(new ReadMessageEvent(mCmdBean.getSendResultCallback(), 1, dataPack));
        }
        //发送完成，删除这条指令，下一条指令进行
        if (isRemove) {
            // Only a reply that matched no check command gets here without success, and it is
            // reported as a read_data_error of type 2.
            if (!isSuccess && mCmdBean.getSendResultCallback() != null) {
                EventBus.getDefault().post(new ReadMessageEvent(mCmdBean.getSendResultCallback(), 2, new BaseSerialPortException("read_data_error", "返回指令不匹配", mCmdBean.getCmdPack().getDestinationAddress())));
            }
            // mCmdBean must be cleared before nextSend, because nextSend returns early while a
            // command is current.
            removeCmdBean();
            mCmdBean = null;
            nextSend();
        }
    }

    /**
     * 判断当前发送指令是否超时
     */
    private synchronized void checkSendData() {
        if (mCmdBean == null) {
            //为空走下面一些逻辑
            nextSend();
            return;
        }
        // A time of 0 means the command is still waiting out its send delay, so no timeout is
        // counted yet.
        if (mCmdBean.getTime() == 0) {
            return;
        }
        //距离发送时间超过超时时间
        if (Math.abs(System.currentTimeMillis() - mCmdBean.getTime()) >= mCmdBean.getCmdPack().getSendOutTime()) {
            // Example: a command written at 1000 ms with sendOutTime 500 and checked at 1600 ms
            // gives 600 >= 500. It is dropped, the next one is scheduled, and a
            // read_out_time_error of type 2 goes to the expired command's callback, which is
            // captured here before mCmdBean is cleared.
            SendResultCallback sendResultCallback = mCmdBean.getSendResultCallback();
            int destinationAddress = mCmdBean.getCmdPack().getDestinationAddress();
            //删除这条数据 ，防止一直发送相同消息，而且发送超时
            removeCmdBean();
            mCmdBean = null;
            nextSend();
            if (sendResultCallback != null) {
                EventBus.getDefault().post(new ReadMessageEvent(sendResultCallback, 2, new BaseSerialPortException("read_out_time_error", "读取超时", destinationAddress)));
            }
        }
    }

    /**
     * BACKGROUND mode keeps callbacks off the main thread: EventBus runs them on the posting
     * thread unless that is the main thread, in which case it uses its background thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void ReadMessageEvent(ReadMessageEvent readMessage) {
        if (readMessage != null) {
            //子线程回调
            readMessage.callBack();
        }
    }
}
