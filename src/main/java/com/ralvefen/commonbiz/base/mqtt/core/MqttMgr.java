/*
 * Process-wide manager around a Paho MqttAndroidClient. init stores the options and callback,
 * builds the client and schedules a first connect five seconds later on a timer thread. Outcomes
 * arrive through iMqttConnectListener and mqttCallbackExtended: success resubscribes every topic
 * remembered in allTopics, while failure or connection loss goes through mqttFailure, which may
 * rebuild the client and schedule another connect. Incoming messages pass an optional duplicate
 * filter keyed by message id before reaching the BaseMqttCallBack. Most operations catch client
 * exceptions and only log them, whereas init, connect() and the array subscribe throw
 * DlcMqttException on bad use.
 */
package com.ralvefen.commonbiz.base.mqtt.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.ralvefen.commonbiz.base.DlcLogger;
import com.ralvefen.commonbiz.base.exception.DlcMqttException;
import com.ralvefen.commonbiz.base.mqtt.bean.DlcMqttConnectOptions;
import com.ralvefen.commonbiz.base.mqtt.bean.DlcMqttToken;
import com.ralvefen.commonbiz.base.mqtt.callback.BaseMqttCallBack;
import com.ralvefen.commonbiz.base.mqtt.callback.DlcMqttActionListener;
import com.ralvefen.commonbiz.base.mqtt.log.MqttLoggerFactory;
import com.ralvefen.commonbiz.base.util.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttMgr {

    /**
     * Holder idiom: INSTANCE is created when get() first touches this class, and JVM class
     * initialisation makes that happen once even with concurrent callers.
     */
    private static class InstanceMqttMgr {
        private static final MqttMgr INSTANCE = new MqttMgr();
    }

    public static MqttMgr get() {
        return InstanceMqttMgr.INSTANCE;
    }

    /**
     * Null before init and after cleanClient or disposableAll. It is replaced by init and, when
     * cleanClient is set, before each reconnect.
     */
    private MqttAndroidClient mMqttAndroidClient;
    /**
     * Built once per init and reused by every later connect, including after the client is
     * rebuilt.
     */
    private MqttConnectOptions mMqttConnectOptions;
    private DlcMqttConnectOptions mDlcMqttConnectOptions;
    private Context context;
    private BaseMqttCallBack mBaseMqttCallBack;
    /**
     * The pending delayed-connect timer. At most one stays live, because connect(long) disposes
     * the previous one first.
     */
    private Disposable mDisposable;
    /**
     * allTopics -- 订阅的所有Topic，key:String,value:Integer
     */
    private ArrayMap<String, Integer> allTopics = new ArrayMap<>();
    /**
     * mMqttMessageData -- mqtt消息ID，key:String,value:Long
     */
    private ArrayMap<String, Long> mMqttMessageData = new ArrayMap<>();
    /**
     * Holds milliseconds, not seconds: the default 30 * 60 * 1000 is 1,800,000 ms, and
     * setDuplicateOutTimeSeconds stores seconds times 1000.
     */
    private int mDuplicateOutTimeSeconds = 30 * 60 * 1000;//重复消息超时时间，默认30分钟
    /**
     * Cleared once a connect request is handed to the client and set again in mqttFailure.
     * connect() skips its attempt only when this is false and the client already reports
     * connected.
     */
    private boolean canDoConnect = true;//是否可以执行连接动作
    /**
     * Off by default; it is set through setDuplicate and read only by isHasMessage.
     */
    private boolean isDuplicate = false;//是否开启重复消息检测

    /**
     * <b>方法名</b>：init<br>
     * <b>功能</b>:初始化连接mqtt客户端，务必调用此方法<br>
     *
     * @param context           上下文
     * @param mBaseMqttCallBack 回调
     */
    public void init(Context context, DlcMqttConnectOptions mDlcMqttConnectOptions, BaseMqttCallBack mBaseMqttCallBack) {
        // Options are checked before context. With a callback the failure is reported and init
        // returns; without one the unchecked DlcMqttException is thrown.
        if (mDlcMqttConnectOptions == null) {
            if (mBaseMqttCallBack != null) {
                mBaseMqttCallBack.onFailure(new DlcMqttException("mqtt_not_init_error", "mqttInfoBean不能为空值"));
                return;
            }
            throw new DlcMqttException("mqtt_not_init_error", "mqttInfoBean不能为空值");
        }
        if (context == null) {
            if (mBaseMqttCallBack != null) {
                mBaseMqttCallBack.onFailure(new DlcMqttException("mqtt_not_init_error", "context不能为空值"));
                return;
            }
            throw new DlcMqttException("mqtt_not_init_error", "context不能为空值");
        }
        // Tears down any earlier timer, client and callback first, so repeated init calls replace
        // clients rather than stack them. allTopics survives, so earlier topics are resubscribed
        // after the new connect.
        disposableAll();
        this.context = context;
        this.mBaseMqttCallBack = mBaseMqttCallBack;
        // Must be assigned before the client is built, because getClientId reads this field to
        // choose between the given id and a random one.
        this.mDlcMqttConnectOptions = mDlcMqttConnectOptions;

        mMqttAndroidClient = new MqttAndroidClient(context.getApplicationContext(), mDlcMqttConnectOptions.getServerUri(), getClientId());
        // Connection loss and incoming messages reach the manager only through this callback.
        mMqttAndroidClient.setCallback(mqttCallbackExtended);

        // Rebuilt from the options on every init. Timeout and keep-alive are passed on as seconds
        // unchanged.
        mMqttConnectOptions = new MqttConnectOptions();
        //清除缓存
        mMqttConnectOptions.setCleanSession(mDlcMqttConnectOptions.isCleanSession());
        //设置连接超时时间，单位：秒
        mMqttConnectOptions.setConnectionTimeout(mDlcMqttConnectOptions.getTimeOutSeconds());
        // 心跳包发送间隔，单位：秒
        mMqttConnectOptions.setKeepAliveInterval(mDlcMqttConnectOptions.getKeepAliveIntervalSeconds());
        //设置连接的用户名
        mMqttConnectOptions.setUserName(mDlcMqttConnectOptions.getUserName());
        //设置连接的密码
        mMqttConnectOptions.setPassword(mDlcMqttConnectOptions.getPassWord().toCharArray());
        // The first attempt always waits five seconds, regardless of autoReconnectTimeSeconds.
        connect(5);
    }

    /**
     * <b>方法名</b>：setMqttLogger<br>
     * <b>功能</b>:设置日志工厂<br>
     *
     * @param mDlcLogger mqttLogger
     */
    public void setMqttLogger(DlcLogger mDlcLogger) {
        MqttLoggerFactory.createLogger(mDlcLogger);
    }

    /**
     * <b>方法名</b>：setDuplicateOutTimeSeconds<br>
     * <b>功能</b>:设置消息过滤重复检测的超时时间<br>
     */
    public void setDuplicateOutTimeSeconds(int timeSeconds) {
        // Converts to int milliseconds, so 60 becomes 60,000, and inputs above 2,147,483 seconds
        // overflow. With 0, every stored id has expired by the next check, so nothing is ever
        // flagged as a duplicate.
        mDuplicateOutTimeSeconds = timeSeconds * 1000;
    }

    /**
     * <b>方法名</b>：connect<br>
     * <b>功能</b>:延迟连接，单位s<br>
     *
     * @param delaySeconds 延迟时间
     */
    private void connect(long delaySeconds) {
        // Cancels a still-pending timer so repeated failures never leave several delayed connects
        // queued.
        disposable();
        // The timer emits once after the delay on a new thread, and that emission runs the public
        // connect().
        mDisposable = Observable.timer(delaySeconds, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                MqttLoggerFactory.info("Observable-->connect)()");
                connect();
            }
        });
    }

    /**
     * <b>方法名</b>：getClientId<br>
     * <b>功能</b>:获取client<br>
     *
     * @return string
     */
    private String getClientId() {
        // Without options (before init or after disposableAll), or with an empty id, a random Paho
        // client id is returned instead.
        if (mDlcMqttConnectOptions != null && !TextUtils.isEmpty(mDlcMqttConnectOptions.getClientId()))
            return mDlcMqttConnectOptions.getClientId();
        return MqttClient.generateClientId();
    }

    /**
     * <b>方法名</b>：setDuplicate<br>
     * <b>功能</b>:是否开启重复消息过滤<br>
     *
     * @param duplicate true-过滤，false-不过滤
     */
    public void setDuplicate(boolean duplicate) {
        isDuplicate = duplicate;
    }

    /**
     * <b>方法名</b>：connect<br>
     * <b>功能</b>:开始连接<br>
     */
    public void connect() {
        // Requires a completed init; after disposableAll both fields are null and this throws.
        if (mMqttAndroidClient == null || mDlcMqttConnectOptions == null) {
            throw new DlcMqttException("mqtt_not_init_error", "请初始化init()");
        }
        MqttLoggerFactory.info("connect-->canDoConnect:" + canDoConnect + ",isConnected:" + isConnected());
        // Skips only when an attempt was already started and the client reports connected. While
        // an attempt is still pending (flag false, not yet connected), another connect request is
        // issued.
        if (!canDoConnect && isConnected())
            return;
        try {
            MqttLoggerFactory.info("connect-->开始连接");
            // The connect is asynchronous: its outcome arrives later in iMqttConnectListener, and
            // the application context is passed as the user context.
            mMqttAndroidClient.connect(mMqttConnectOptions, context.getApplicationContext(), iMqttConnectListener);
            // Reached only when connect did not throw, so a synchronous MqttException leaves the
            // flag unchanged and the next call tries again.
            canDoConnect = false;
        } catch (MqttException e) {
            e.printStackTrace();
            MqttLoggerFactory.error(e.toString());
        }
    }

    /**
     * <b>方法名</b>：close<br>
     * <b>功能</b>:销毁客户端<br>
     */
    public void close() {
        // Before init the client is null; the resulting NullPointerException is caught and logged
        // like any close error.
        try {
            mMqttAndroidClient.close();
        } catch (Exception e) {
            MqttLoggerFactory.error(e.toString());
        }
    }

    /**
     * <b>方法名</b>：cleanClient<br>
     * <b>功能</b>:清除客户端<br>
     */
    public void cleanClient() {
        try {
            if (mMqttAndroidClient != null) {
                MqttLoggerFactory.error("cleanClient");
                // The steps run in order: close, disconnect, unregisterResources. If one throws,
                // the later steps and the nulling are skipped and only a log entry remains.
                mMqttAndroidClient.close();
                mMqttAndroidClient.disconnect();
                mMqttAndroidClient.unregisterResources();
                // Nulling makes isConnected report false and makes connect() throw until a new
                // client is built.
                mMqttAndroidClient = null;
            }
        } catch (Exception e) {
            MqttLoggerFactory.error(e.toString());
        }
    }

    /**
     * <b>方法名</b>：disposable<br>
     * <b>功能</b>:销毁定时器<br>
     */
    private void disposable() {
        // A null or already disposed timer is left alone, so repeated calls do nothing extra.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * <b>方法名</b>： 订阅主题<br>
     * <b>功能</b>:订阅Topic<br>
     *
     * @param topic String[]
     * @param qos   int[]
     */
    public void subscribe(String[] topic, int[] qos) {
        // The lengths are checked before anything is subscribed, so a mismatch throws without
        // recording any topic.
        if (topic.length != qos.length)
            throw new DlcMqttException("mqtt_error", "topics和qos的数组大小必须相同");
        for (int i = 0; i < topic.length; i++) {
            // Each topic is recorded in allTopics even when offline, so it is subscribed on the
            // next successful connect.
            subscribe(topic[i], qos[i], true);
        }
    }

    /**
     * <b>方法名</b>： 订阅主题<br>
     * <b>功能</b>:订阅Topic<br>
     *
     * @param topic String
     * @param qos   int
     * @return isSuccess
     */
    public boolean subscribe(String topic, int qos) {
        // Returns true only if the client was connected and took the request without throwing.
        // When offline, the topic is still remembered for the next connect.
        return subscribe(topic, qos, true);
    }

    /**
     * <b>方法名</b>：allSubscribe<br>
     * <b>功能</b>:订阅所有消息<br>
     */
    private void allSubscribe() {
        MqttLoggerFactory.info("execute allSubscribe -- allTopics:" + GsonUtil.getInstance().parseObjToJsonStr(allTopics));
        // Locked so concurrent add, subscribe or unsubscribe calls cannot change the map while it
        // is walked by index.
        synchronized (allTopics) {
            for (int i = 0; i < allTopics.size(); i++) {
                // Passes false because the pair is already in the map.
                subscribe(allTopics.keyAt(i), allTopics.valueAt(i), false);
            }
        }
    }

    /**
     * <b>方法名</b>：addSubscribeTopics<br>
     * <b>功能</b>:添加所有消息队列（需要手动调用订阅）<br>
     *
     * @param topic 列表
     * @param qos   等级
     */
    public void addSubscribeTopics(String topic, int qos) {
        synchronized (allTopics) {
            // Records the topic without subscribing; it is subscribed at the next successful
            // connect. Topics are map keys, so a repeated topic overwrites its earlier qos.
            allTopics.put(topic, qos);
            MqttLoggerFactory.info("execute addSubscribeTopics -- allTopics:" + GsonUtil.getInstance().parseObjToJsonStr(allTopics));
        }
    }

    /**
     * <b>方法名</b>： 订阅主题<br>
     * <b>功能</b>:订阅<br>
     *
     * @param topic String
     * @param qos   int
     * @return true
     */
    private boolean subscribe(String topic, int qos, boolean canPutQueue) {
        boolean isSuccess = false;
        try {
            // canPutQueue separates callers adding a topic (true) from allSubscribe replaying the
            // stored map (false).
            if (canPutQueue) {
                synchronized (allTopics) {
                    allTopics.put(topic, qos);
                }
            }
            // Offline calls return false, but with canPutQueue true the topic stays recorded for
            // the next connect.
            if (isConnected()) {
                mMqttAndroidClient.subscribe(
                        topic,
                        qos
                );
                MqttLoggerFactory.info("execute subscribe -- topic:" + topic + "--qos = " + qos);
                // true only means the request was handed to the asynchronous client; the broker's
                // answer is not awaited.
                isSuccess = true;
            } else MqttLoggerFactory.info("execute subscribe isNotConnected");
        } catch (Exception e) {
            MqttLoggerFactory.error(e.toString());
        }
        return isSuccess;
    }

    /**
     * <b>方法名</b>： 订阅主题<br>
     * <b>功能</b>:订阅Topic<br>
     * QoS 0 - 0 最多一次，消息可能会丢失。也是默认的等级
     * QoS 1 - 1 最少一次，保证消息的送达。MQTT客户端与服务器启动重传机制，确保消息能到达接收者,这样会导致消息的重复传送。
     * QoS 2 - 2 只有一次，保证消息的送达。能够保证消息的唯一送达
     *
     * @param topic                     String
     * @param qos                       int
     * @param iMqttActionListener       订阅开始和结束回调
     * @param messageListener           订阅消息监听
     */
    public void subscribe(String topic, int qos,
                          IMqttActionListener iMqttActionListener,
                          IMqttMessageListener messageListener) {
        try {
            // Unlike the other overloads this one never records the topic in allTopics, so it is
            // not restored after a reconnect. Its results come only through the given listeners.
            if (isConnected()) {
                mMqttAndroidClient.subscribe(
                        topic,
                        qos, null, iMqttActionListener, messageListener
                );
                MqttLoggerFactory.info("execute subscribe -- topic:" + topic + "--qos = " + qos);
            } else
                MqttLoggerFactory.info("execute subscribe isNotConnected");
        } catch (Exception e) {
            MqttLoggerFactory.error(e.toString());
        }
    }

    /**
     * <b>方法名</b>： 取消订阅<br>
     * <b>功能</b>:取消订阅<br>
     *
     * @param topic String
     */
    public void unsubscribe(String topic) {
        try {
            MqttLoggerFactory.info("execute unsubscribe -- " + " " + topic);
            // The topic is removed from allTopics before the client call. Even if the unsubscribe
            // throws, for example before init, it will not be resubscribed on reconnect.
            synchronized (allTopics) {
                allTopics.remove(topic);
            }
            mMqttAndroidClient.unsubscribe(topic);
        } catch (Exception e) {
            MqttLoggerFactory.error(e.toString());
        }
    }

    /**
     * <b>方法名</b>：取消订阅<br>
     * <b>功能</b>:取消订阅<br>
     */
    public void unsubscribe(String[] topic) {
        try {
            MqttLoggerFactory.info("execute unsubscribe -- " + " " + Arrays.toString(topic));
            synchronized (allTopics) {
                // Removes every key listed in the array from the map; topics that are absent are
                // ignored.
                allTopics.removeAll(Arrays.asList(topic));
            }
            mMqttAndroidClient.unsubscribe(topic);
        } catch (Exception e) {
            MqttLoggerFactory.error(e.toString());
        }
    }

    /**
     * <b>方法名</b>：disconnect<br>
     * <b>功能</b>:释放资源<br>
     */
    public void disconnect() {
        try {
            // Only disconnects: the client object, stored topics and flags all remain, so
            // connect() can be called again afterwards.
            mMqttAndroidClient.disconnect();
        } catch (Exception e) {
            MqttLoggerFactory.error(e.toString());
        }
    }

    /**
     * 连接状态的获取
     */
    public boolean isConnected() {
        try {
            // A null client throws here; the exception is caught and logged, and false is
            // returned.
            return mMqttAndroidClient.isConnected();
        } catch (Exception e) {
            MqttLoggerFactory.error(e.toString());
        }
        return false;
    }

    /**
     * <b>方法名</b>： 发布消息<br>
     * <b>功能</b>:发布消息<br>
     *
     * 消息保留特性，它保证最后一条发布消息会永久性的发布到消息服务端并保存
     *
     * @param topic   主题
     * @param qos     服务品质
     * @param msg     消息内容
     * @param retain  是否保留消息
     */
    public void publish(String topic, int qos, byte[] msg, boolean retain) {
        // Passes a null listener, so the publish result is dropped.
        publish(topic, qos, msg, retain, null);
    }

    /**
     * <b>方法名</b>： 发布消息<br>
     * <b>功能</b>:发布消息<br>
     *
     * @param topic   主题
     * @param qos     发布安全等级
     * @param msg     消息内容
     */
    public void publish(String topic, int qos, byte[] msg) {
        publish(topic, qos, msg, false);
    }

    /**
     * <b>方法名</b>： 发布消息<br>
     * <b>功能</b>:发布消息<br>
     *
     * @param topic   主题
     * @param qos     发布安全等级
     * @param object  消息体
     */
    public void publish(String topic, int qos, Object object) {
        // The object is serialised to JSON by GsonUtil and encoded with the platform default
        // charset, which on Android is UTF-8. Any exception from GsonUtil is thrown outside the
        // try block of the five-argument publish.
        publish(topic, qos, GsonUtil.getInstance().parseObjToJsonStr(object).getBytes(), false);
    }

    /**
     * <b>方法名</b>：publish<br>
     * <b>功能</b>:二次封装发布消息，发布消息结果回调<br>
     */
    public void publish(String topic, int qos, byte[] msg, boolean retain, DlcMqttActionListener dlcMqttActionListener) {
        try {
            // A null topic or null payload throws here and ends in the catch below.
            MqttLoggerFactory.info("execute publish -- " + " " + topic.toString() + "--消息:" + new String(msg));
            // The publish is asynchronous; its success or failure is forwarded with the Paho token
            // wrapped in DlcMqttToken.
            mMqttAndroidClient.publish(topic, msg, qos, retain, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    if (dlcMqttActionListener != null)
                        dlcMqttActionListener.onSuccess(new DlcMqttToken(asyncActionToken));
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    if (dlcMqttActionListener != null)
                        dlcMqttActionListener.onFailure(new DlcMqttToken(asyncActionToken), exception);
                }
            });
        } catch (Exception e) {
            // Synchronous failures, including a null client before init, reach the listener with
            // an empty DlcMqttToken whose inner token is null.
            if (dlcMqttActionListener != null)
                dlcMqttActionListener.onFailure(new DlcMqttToken(), e);
            MqttLoggerFactory.error("publish-->>Exception:" + e.toString());
        }
    }

    /**
     * <b>方法名</b>：mqttFailure<br>
     * <b>功能</b>:mqtt连接失败或断开<br>
     *
     * @param throwable 错误信息
     */
    private void mqttFailure(Throwable throwable) {
        //重连
        if (mDlcMqttConnectOptions != null && mDlcMqttConnectOptions.isAutoReconnect()) {
            MqttLoggerFactory.info("mqtt reConnect ");
            // Runs before the flag reset and the timer, so that with cleanClient enabled the
            // delayed connect uses the rebuilt client.
            setClientId();
            // Re-enables connect() so the scheduled attempt is not skipped.
            canDoConnect = true;
            // With the default 5 s, a lost connection is retried 5 s later. Each further failure
            // schedules one more attempt and replaces any pending one.
            connect(mDlcMqttConnectOptions.getAutoReconnectTimeSeconds());
        }
        // The callback is told about every failure, whether or not a reconnect was scheduled.
        if (mBaseMqttCallBack != null)
            mBaseMqttCallBack.onFailure(new DlcMqttException("mqtt_not_init_error", throwable));
    }

    // 需要时重建客户端，以便重连时使用新的client
    private void setClientId() {
        // The rebuilt client reuses the existing MqttConnectOptions. If the configured clientId is
        // empty, it also gets a new random id.
        if (mDlcMqttConnectOptions.isCleanClient()) {
            cleanClient();
            mMqttAndroidClient = new MqttAndroidClient(context.getApplicationContext(), mDlcMqttConnectOptions.getServerUri(), getClientId());
            mMqttAndroidClient.setCallback(mqttCallbackExtended);
        }
    }

    /**
     * <b>方法名</b>：isHasMessage<br>
     * <b>功能</b>:接收到消息队列<br>
     *
     * @param mqttMessage MqttMessage
     * @return 是否存在该消息
     */
    private boolean isHasMessage(MqttMessage mqttMessage) {
        // When checking is off, every message is delivered. QoS 0 messages all carry id 0, so
        // they are not checked.
        if (!isDuplicate || mqttMessage.getQos() == 0)
            return false;
        boolean isHas = false;
        // One pass both prunes and searches: entries at least mDuplicateOutTimeSeconds old are
        // removed, and each remaining key is compared with this message's id as a decimal string.
        synchronized (mMqttMessageData) {
            Iterator<Map.Entry<String, Long>> iterator = mMqttMessageData.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry next = iterator.next();
                long value = (Long) next.getValue();
                // With the 1,800,000 ms default, id 7 seen at time T is stored as "7"→T, and the
                // same id at T+10 s is a duplicate. At T+31 min the entry is pruned first, so the
                // message counts as new and is stored again.
                if (value > 0 && System.currentTimeMillis() - value >= mDuplicateOutTimeSeconds) {
                    iterator.remove();
                } else {
                    if (TextUtils.equals((String) next.getKey(), mqttMessage.getId() + ""))
                        isHas = true;
                }
            }
            // A duplicate does not refresh its timestamp, so the window runs from the first
            // recorded delivery of that id.
            if (!isHas) {
                mMqttMessageData.put(mqttMessage.getId()+"", System.currentTimeMillis());
            }
        }
        return isHas;
    }

    /**
     * One shared listener serves every connect() call, including reconnects.
     */
    private IMqttActionListener iMqttConnectListener = new IMqttActionListener() {
        //连接成功
        @Override
        public void onSuccess(IMqttToken iMqttToken) {
            MqttLoggerFactory.info("mqtt connect success ");
            // Resubscribes before notifying the callback, so by the time onSuccess runs the stored
            // topics have already been requested.
            allSubscribe();
            if (mBaseMqttCallBack != null)
                mBaseMqttCallBack.onSuccess(new DlcMqttToken(iMqttToken));
        }

        @Override
        public void onFailure(IMqttToken iMqttToken, Throwable exception) {
            MqttLoggerFactory.info("mqtt connect failed ");
            mqttFailure(exception);
        }
    };

    /**
     * Set on every client the manager builds, in init and in setClientId.
     */
    private MqttCallbackExtended mqttCallbackExtended = new MqttCallbackExtended() {
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // Only logs; resubscription happens in iMqttConnectListener.onSuccess instead.
            MqttLoggerFactory.info("mqtt connectComplete ");
        }

        @Override
        public void connectionLost(final Throwable cause) {
            MqttLoggerFactory.info("mqtt connectionLost ");
            // A lost connection takes the same path as a failed connect, which may schedule a
            // reconnect.
            mqttFailure(cause);
        }

        @Override
        public void messageArrived(String topic, MqttMessage mqttMessage) throws Exception {
            // The payload is decoded with the platform default charset before the duplicate check.
            String s = new String(mqttMessage.getPayload());
            // Duplicates are logged and dropped; only new messages reach the callback, together
            // with their id.
            if (isHasMessage(mqttMessage)) {
                String format = topic + ";qos:" + mqttMessage.getQos() + ";retained:" + mqttMessage.isRetained() + ";msgContent:" + s + ";id:" + mqttMessage.getId();
                MqttLoggerFactory.info("重复消息,messageArrived:" + format);
            } else {
                String format = topic + ";qos:" + mqttMessage.getQos() + ";retained:" + mqttMessage.isRetained() + ";msgContent:" + s + ";id:" + mqttMessage.getId();
                MqttLoggerFactory.info("messageArrived:" + format);
                if (mBaseMqttCallBack != null)
                    mBaseMqttCallBack.messageArrived(topic, s,mqttMessage.getId());
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
            // Only logs; publish results come through the per-call listener in publish.
            MqttLoggerFactory.info("mqtt deliveryComplete ");
        }
    };

    /**
     * <b>方法名</b>：disposableAll<br>
     * <b>功能</b>:清除所有参数<br>
     */
    public void disposableAll() {
        // The timer goes first, so no delayed connect fires on a half-torn-down manager; the
        // client is torn down next.
        disposable();
        cleanClient();
        // allTopics is left intact here; only onDestroy clears it.
        mMqttMessageData.clear();
        mMqttAndroidClient = null;
        mMqttConnectOptions = null;
        mDlcMqttConnectOptions = null;
        // After this, connect() throws until init runs again.
        mBaseMqttCallBack = null;
    }

    /**
     * <b>方法名</b>：onDestroy<br>
     * <b>功能</b>:清除所有信息，程序退出必调用<br>
     */
    public void onDestroy() {
        disposableAll();
        // Also clearing allTopics means a later init starts with no remembered topics.
        allTopics.clear();
    }

}
