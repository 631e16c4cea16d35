/*
 * Manages one shared STOMP session over an OkHttp WebSocket for a race and a user, and routes
 * incoming race messages to listeners. subscribeRaceTopics or warmUpConnection stores the ids and
 * opens a socket. onOpen sends CONNECT, and the CONNECTED frame triggers a SUBSCRIBE for each
 * flagged topic plus a ready notification. MESSAGE frames are buffered up to their NULL, split
 * into headers and a JSON body, given a type, and handed to a listener or to a NotifyUtil
 * broadcast. Each socket carries the activeConnectionId it was opened with, so callbacks from a
 * replaced socket are ignored. Closes and failures schedule delayed reconnects on the main thread
 * while a subscription is active.
 */
package com.dorbero.lab.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dorbero.lab.config.Notify;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorririx.library.utils.NotifyUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * 基于原生 WebSocket + STOMP 协议的连接管理器。
 * <p>
 * 通过 OkHttp 原生 WebSocket 连接后端，手动实现 STOMP 帧的构建和解析。
 * <p>
 * <b>STOMP 连接参数：</b>
 * <pre>
 * login     = userId（格式化后的用户ID，同时用作订阅 destination 的路径）
 * passcode  = raceId（赛事ID）
 * </pre>
 * <p>
 * <b>订阅（单主题）：</b>
 * <pre>
 * destination  = /topic/{path}/{userId}   path: record|driver|status|group
 * type 头      = record|driver|status|groups  （与 path 一致，仅 group 时 type=groups）
 * </pre>
 * <b>解析：</b>
 * <pre>
 * 主路由：STOMP MESSAGE 帧的 type 头、destination 第二段；缺省时再读 body 的 type 字段
 * </pre>
 */
public class WebSocketManager {

    private static final String TAG = "WebSocketManager";
    /**
     * Consecutive reconnects allowed before giving up, counted since the last successful onOpen or
     * the last new subscription.
     */
    private static final int MAX_RECONNECT_ATTEMPTS = 5;
    /**
     * Fixed wait before each reconnect attempt, with no backoff; five attempts span about 15
     * seconds.
     */
    private static final long RECONNECT_DELAY_MS = 3000;

    /** WebSocket 连接地址 */
    private static final String WS_URL = "wss://race.service.example/ws";

    /**
     * Zero disables OkHttp's read timeout, so a socket that stays quiet between race messages is
     * not dropped for silence.
     */
    private static final int READ_TIMEOUT_SEC = 0;
    private static final int CONNECT_TIMEOUT_SEC = 10;

    private static final int WRITE_TIMEOUT_SEC = 10;

    /**
     * STOMP 订阅路径（destination 第二段）
     */
    private static final String TOPIC_PATH_GROUP = "group";

    /**
     * STOMP 头 type 与 path 对齐；分组为 groups
     */
    private static final String STOMP_TYPE_GROUP = "groups";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile WebSocketManager instance;
    /** 每次建连或关闭自增；旧连接回调若与当前 activeConnectionId 不一致则忽略，避免旧连接的 onClosed/onFailure 清掉当前活跃连接的状态。 */
    private long activeConnectionId = 0;
    /**
     * Created on first use by getOkHttpClient and reused for every later connection.
     */
    private OkHttpClient okHttpClient;
    /**
     * The socket currently in use; closeTransport clears it, and onFailure clears it only if it
     * still points at the failed socket.
     */
    private WebSocket webSocket;

    // ========== 状态管理 ==========

    private boolean isConnected = false;
    /**
     * Set by connectWebSocket and cleared by onOpen, onClosed, onFailure or closeTransport; while
     * it is set, a second connectWebSocket call returns at once.
     */
    private boolean isConnecting = false;
    /**
     * currentUserId holds the formatted id, and both values go into the CONNECT and SUBSCRIBE
     * frames.
     */
    private String currentRaceId = null;
    private String currentUserId = null;

    // ========== 重连 ==========

    private boolean isReconnecting = false;
    /**
     * Raised once per scheduled reconnect; unsubscribeCurrentRace sets it to the maximum.
     */
    private int reconnectAttempts = 0;

    // ========== STOMP ==========

    /**
     * STOMP 半包缓冲区。WebSocket 的 onMessage 回调不保证一次传完一整条 STOMP 帧，
     * 这里累积到 NULL 再切帧。
     */
    private final StringBuilder pendingFrame = new StringBuilder();
    /**
     * Converts JSON object bodies into maps in parseJsonToMap.
     */
    private final Gson gson = new Gson();

    // ========== 回调 ==========

    /** STOMP 会话就绪后回调，在 MAIN 线程执行。 */
    public interface OnStompReadyListener {
        /**
         * Receives the race id and the formatted user id that were current when notifyStompReady
         * ran.
         */
        void onStompReady(String raceId, String userId);
    }

    /**
     * The four message listeners below are replaced on every subscribeRaceTopics call and nulled
     * by unsubscribeCurrentRace; dispatchMessage reads them when a frame arrives.
     */
    private OnStompReadyListener stompReadyListener;
    private OnRecordMessageListener recordListener;
    private OnDriverMessageListener driverListener;
    private OnStatusMessageListener statusListener;
    private OnGroupMessageListener groupListener;

    // ========== 订阅策略 ==========

    private boolean hasActiveSubscription = false;
    /**
     * Builds the client once and reuses it, so every connection shares one connection pool and one
     * set of timeouts.
     */
    private OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // retryOnConnectionFailure lets OkHttp retry the handshake internally; reconnects
            // after an opened socket drops are handled by scheduleReconnect instead.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT_SEC, TimeUnit.MILLISECONDS)
                    .writeTimeout(WRITE_TIMEOUT_SEC, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * 关闭传输层：递增 connectionId → 旧连接回调全部进入 stale guard 跳过；
     * 把 webSocket 引用先摘出再做 cancel()，并清空连接状态、半包缓冲与已订阅主题。
     */
    private void closeTransport() {
        // Incrementing first means a later onFailure from the cancelled socket finds its id stale
        // and cannot schedule a reconnect.
        activeConnectionId++;
        WebSocket ws = this.webSocket;
        this.webSocket = null;
        if (ws != null) {
            // cancel() drops the socket at once, without a close handshake, so no onClosed follows
            // for the current id.
            ws.cancel();
        }
        isConnected = false;
        isConnecting = false;
        pendingFrame.setLength(0);
        // A cancelled socket takes its server-side subscriptions with it, so the set starts empty
        // for the next session.
        subscribedTopics.clear();
    }

    /** 发送就绪广播，并在 MAIN 线程回调 listener。 */
    private void notifyStompReady() {
        // After unsubscribeCurrentRace the ids are null, so a late CONNECTED frame sends no
        // broadcast and calls no listener.
        if (currentRaceId == null || currentUserId == null) {
            return;
        }
        // The broadcast is sent even when no listener is set, so other receivers also learn that
        // the session is ready.
        NotifyUtil.getInstance().send(Notify.WEBSOCKET_CONNECTED);
        final OnStompReadyListener listener = stompReadyListener;
        if (listener == null) {
            return;
        }
        final String raceId = currentRaceId;
        final String userId = currentUserId;
        // The listener and the ids are copied before posting, so the post uses the values current
        // at this moment even if the listener is cleared or unsubscribeCurrentRace nulls the ids
        // before the main thread runs.
        new Handler(Looper.getMainLooper()).post(() -> listener.onStompReady(raceId, userId));
    }

    // ========== 订阅状态 ==========

    /** 当前已订阅的主题 path 集合，如 group / status。
     *  进入 STOMP CONNECTED 后由 {@link #subscribeNeededTopics()} 按需添加。 */
    private final Set<String> subscribedTopics = new HashSet<>();
    /** 标记当前是否需要订阅对应主题（由 subscribeRaceTopics 根据传入的非 null 回调置 true）。 */
    private boolean needSubscribeRecord = false;
    private boolean needSubscribeDriver = false;
    private boolean needSubscribeStatus = false;
    private boolean needSubscribeGroup = false;
    // =========================================================================
    //  公共 API
    // =========================================================================

    private WebSocketManager() {
    }

    /**
     * Lazily creates the single shared manager; the outer check skips locking once the instance
     * exists.
     */
    public static WebSocketManager getInstance() {
        if (instance == null) {
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new WebSocketManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置 STOMP 会话就绪（CONNECTED 帧已收到并已发送 SUBSCRIBE）后的回调。
     */
    public void setOnStompReadyListener(OnStompReadyListener listener) {
        // Read by notifyStompReady at the moment the session becomes ready; it is not cleared by
        // unsubscribeCurrentRace or disconnect.
        this.stompReadyListener = listener;
    }

    /**
     * 订阅赛事消息主题（原生 WebSocket + STOMP 协议）。
     */
    public synchronized void subscribeRaceTopics(String rawUserId, String raceId, OnRecordMessageListener recordCallback, OnDriverMessageListener driverCallback, OnStatusMessageListener statusCallback, OnGroupMessageListener groupCallback) {
        if (TextUtils.isEmpty(raceId)) {
            Log.e(TAG, "subscribeRaceTopics: raceId 为空");
            return;
        }
        if (TextUtils.isEmpty(rawUserId)) {
            Log.e(TAG, "subscribeRaceTopics: userId 为空");
            return;
        }
        Log.e(TAG, "subscribeRaceTopics: userId " + rawUserId + "   raceId:" + raceId);
        // Comparisons and frames use the formatted form, so "ab:cd-12" and "AB-CD-12" both count
        // as user ABCD12.
        String userId = formatUserId(rawUserId);
        // 更新回调引用并重置订阅需求标记
        this.recordListener = recordCallback;
        this.driverListener = driverCallback;
        this.statusListener = statusCallback;
        this.groupListener = groupCallback;
        // Each flag follows its callback, so passing only groupCallback leaves just the group
        // topic to subscribe.
        this.needSubscribeRecord = (recordCallback != null);
        this.needSubscribeDriver = (driverCallback != null);
        this.needSubscribeStatus = (statusCallback != null);
        this.needSubscribeGroup = (groupCallback != null);
        // 相同赛事已在连接/连接中：只更新回调并同步订阅，不重连
        if (isSameRaceSubscription(raceId, userId) && (isConnected || isConnecting)) {
            Log.d(TAG, "subscribeRaceTopics: 相同赛事已连接或连接中，更新回调并同步订阅");
            this.hasActiveSubscription = true;
            if (isConnected) {
                // When the session is already open, old subscriptions are dropped and the current
                // flags are subscribed again on the same socket, with no reconnect.
                resyncTopicSubscriptions();
                // Fires the ready callback again so a caller that re-subscribes to an open session
                // still gets notified.
                notifyStompReady();
            }
            return;
        }
        if (isConnected || isConnecting) {
            // Closing first makes the old socket's callbacks stale and clears isConnecting, so
            // connectWebSocket below is not skipped.
            closeTransport();
        }
        this.hasActiveSubscription = true;
        // A new race or user starts with a full set of reconnect attempts.
        this.reconnectAttempts = 0;
        this.currentRaceId = raceId;
        this.currentUserId = userId;
        Log.d(TAG, "subscribeRaceTopics: raceId=" + currentRaceId + ", userId=" + currentUserId);
        Log.d(TAG, "subscribeRaceTopics: needSubscribe - record=" + needSubscribeRecord + ", driver=" + needSubscribeDriver + ", status=" + needSubscribeStatus + ", group=" + needSubscribeGroup);
        connectWebSocket();
    }

    /**
     * 预热 WebSocket 连接（提前建立连接），不设置具体回调。两个 ID 任一为空时直接忽略调用。
     */
    public synchronized void warmUpConnection(String rawUserId, String raceId) {
        // Both ids must be non-empty; otherwise the call is logged and ignored.
        if (TextUtils.isEmpty(raceId) || TextUtils.isEmpty(rawUserId)) {
            Log.w(TAG, "warmUpConnection: raceId 或 userId 为空");
            return;
        }
        String userId = formatUserId(rawUserId);
        // Returns without touching listeners or subscribe flags, so an existing same-race session
        // keeps its callbacks.
        if (isSameRaceSubscription(raceId, userId) && (isConnected || isConnecting)) {
            Log.d(TAG, "warmUpConnection: 相同赛事已在连接/已连接 raceId=" + raceId);
            return;
        }
        if (isConnected || isConnecting) {
            closeTransport();
        }
        // Listeners and needSubscribe flags are left as the last subscribeRaceTopics or
        // unsubscribeCurrentRace set them, so those are the topics subscribed once STOMP connects.
        this.hasActiveSubscription = true;
        this.reconnectAttempts = 0;
        this.currentRaceId = raceId;
        this.currentUserId = userId;
        Log.d(TAG, "warmUpConnection: raceId=" + raceId + ", userId=" + userId);
        connectWebSocket();
    }

    /**
     * 清除订阅回调与赛事上下文，防止后台自动重连拉起。
     */
    public synchronized void unsubscribeCurrentRace() {
        // Leaves the socket open; only disconnect or releaseTransportOnly close it.
        Log.d(TAG, "unsubscribeCurrentRace: 清除订阅信息，不再重连");
        hasActiveSubscription = false;
        recordListener = null;
        driverListener = null;
        statusListener = null;
        groupListener = null;
        needSubscribeRecord = false;
        needSubscribeDriver = false;
        needSubscribeStatus = false;
        needSubscribeGroup = false;
        currentRaceId = null;
        currentUserId = null;
        // Setting attempts to the maximum means scheduleReconnect would refuse even if
        // hasActiveSubscription were set again; subscribeRaceTopics and warmUpConnection reset it
        // to 0.
        reconnectAttempts = MAX_RECONNECT_ATTEMPTS;
        // A delayed reconnect that is already posted still runs, but it sees hasActiveSubscription
        // is false and gives up.
        isReconnecting = false;
        // The set is cleared without sending UNSUBSCRIBE frames.
        subscribedTopics.clear();
    }

    /**
     * 完全断开连接并清除订阅状态
     */
    public synchronized void disconnect() {
        Log.d(TAG, "disconnect: 主动断开 WebSocket");
        // Clearing the subscription before closing leaves no state that could schedule a
        // reconnect.
        unsubscribeCurrentRace();
        closeTransport();
    }

    /**
     * 仅关闭 WebSocket 传输层，不清除订阅相关的回调与赛事上下文。
     * <p>
     * 与 {@link #disconnect()} 的区别：disconnect 会同时清空订阅状态。
     */
    public synchronized void releaseTransportOnly() {
        Log.d(TAG, "releaseTransportOnly: 关闭传输层，保留订阅上下文");
        // Because closeTransport makes the cancelled socket's callbacks stale, no reconnect
        // follows; the socket stays down until subscribeRaceTopics or warmUpConnection runs, while
        // the race context is kept.
        closeTransport();
    }

    /** WebSocket 连接是否就绪 */
    public boolean isConnected() {
        // Becomes true in onOpen, before the STOMP CONNECTED frame arrives, so it reports an open
        // WebSocket rather than a ready STOMP session.
        return isConnected;
    }

    /** 是否有活跃订阅 */
    public boolean hasActiveSubscription() {
        return hasActiveSubscription;
    }

    // =========================================================================
    //  连接管理
    // =========================================================================

    /** 格式化用户ID（转大写并去除 : 和 -） */
    private String formatUserId(String userId) {
        if (userId == null) return "";
        // Locale.US keeps upper-casing independent of the device locale; for example, "ab:cd-12"
        // becomes "ABCD12".
        return userId.toUpperCase(Locale.US).replace(":", "").replace("-", "");
    }

    /** 是否与当前活跃订阅是同一赛事 + 同一用户（格式化后比较）。 */
    private boolean isSameRaceSubscription(String raceId, String formattedUserId) {
        // Both sides must match exactly, and null current ids never match, so any call after
        // unsubscribeCurrentRace opens a new connection.
        return currentRaceId != null && currentRaceId.equals(raceId)
                && currentUserId != null && currentUserId.equals(formattedUserId);
    }

    /**
     * 发起原生 WebSocket 连接。
     * <p>
     * 先递增 {@link #activeConnectionId}，使旧连接的回调因 stale guard 被跳过，
     * 避免旧连接 onClosed/onFailure 把新连接清空。
     * <p>
     * 整个流程分两阶段：先 HTTP 握手，握手成功后在 onOpen 中发送 STOMP CONNECT 帧。
     */
    private void connectWebSocket() {
        // A call made while a handshake is pending is dropped instead of opening a second socket.
        if (isConnecting) {
            Log.d(TAG, "connectWebSocket: 已在连接中，跳过");
            return;
        }
        isConnecting = true;

        // The new id is captured by this socket's listener; for example, after closeTransport
        // raises the id to 4 this socket gets 5, and callbacks from socket 3 then see 3 != 5.
        final long connectionId = ++activeConnectionId;

        Request request = new Request.Builder().url(WS_URL).build();
        // newWebSocket returns at once; the handshake runs in the background and ends in onOpen or
        // onFailure.
        webSocket = getOkHttpClient().newWebSocket(request, createWebSocketListener(connectionId));
        Log.d(TAG, "connectWebSocket: " + WS_URL + ", connectionId=" + connectionId);
    }

    /**
     * 发送 STOMP CONNECT 帧（WebSocket 握手成功后调用）。
     */
    private void sendStompConnect() {
        // Runs from onOpen on the OkHttp callback thread; a socket already cleared by
        // closeTransport gets no CONNECT.
        if (webSocket == null) return;

        // STOMP CONNECT 帧格式：
        //   CONNECT\n
        //   accept-version:1.2\n
        //   host:{host}\n
        //   login:{userId}\n
        //   passcode:{raceId}\n
        //   \n
        //   \0
        String connectFrame = "CONNECT\n"
                + "accept-version:1.2\n"
                + "host:race.service.example\n"
                + "login:" + currentUserId + "\n"
                + "passcode:" + currentRaceId + "\n"
                + "\n\0";

        Log.d(TAG, "sendStompConnect: login=" + currentUserId + ", passcode=" + currentRaceId);
        // The frame ends with a blank line and a NULL, which is where handleStompFrame splits
        // frames.
        webSocket.send(connectFrame);
    }

    /**
     * 取消主题订阅（仅发送 UNSUBSCRIBE 帧，WebSocket 连接保持不变）。
     * 每个 STOMP 订阅有唯一 id sub-{topic}，取消时必须与 SUBSCRIBE 时一致。
     *
     * @param topic 主题 path：record / driver / status / group
     */
    private void sendStompUnsubscribe(String topic) {
        // Nothing is sent and the set is left unchanged when the socket is closed.
        if (webSocket == null || !isConnected) return;
        // STOMP UNSUBSCRIBE 必须用与 SUBSCRIBE 相同的 id
        String subId = "sub-" + topic;
        // For topic "status" the frame is "UNSUBSCRIBE\nid:sub-status\n\n\0", matching the id that
        // sendStompSubscribe used.
        String unsubscribeFrame = "UNSUBSCRIBE\nid:" + subId + "\n\n\0";
        Log.d(TAG, "sendStompUnsubscribe: topic=" + topic);
        webSocket.send(unsubscribeFrame);
        // Removing the topic here is why resyncTopicSubscriptions iterates over a copy.
        subscribedTopics.remove(topic);
    }

    /**
     * 同步订阅状态：先取消已订阅的主题，再根据 needSubscribe 标记重新订阅。
     * 用于同一赛事再次调用 subscribeRaceTopics 时回调引用已更新的情况。
     */
    private void resyncTopicSubscriptions() {
        // With the socket not yet open, nothing is sent; onStompConnected will subscribe from the
        // flags later.
        if (!isConnected) return;
        // 先取消所有已订阅的主题
        for (String topic : new HashSet<>(subscribedTopics)) {
            // Iterating over a copy avoids a ConcurrentModificationException, since
            // sendStompUnsubscribe removes from subscribedTopics.
            sendStompUnsubscribe(topic);
        }
        subscribedTopics.clear();
        // 然后订阅当前需要的主题
        subscribeNeededTopics();
    }

    /**
     * 根据 needSubscribe 标记订阅对应主题 destination。
     * <p>
     * 调用入口：{@link #onStompConnected()} 与 {@link #resyncTopicSubscriptions()}。
     */
    private void subscribeNeededTopics() {
        // Topics are subscribed in a fixed order: driver, group, status, then record. Each one is
        // sent only when its flag is set.
        if (needSubscribeDriver) sendStompSubscribe("driver");
        if (needSubscribeGroup) sendStompSubscribe(TOPIC_PATH_GROUP);
        if (needSubscribeStatus) sendStompSubscribe("status");
        if (needSubscribeRecord) sendStompSubscribe("record");
    }

    // =========================================================================
    //  STOMP 帧操作
    // =========================================================================

    /**
     * 订阅单个主题
     *
     * @param topicPath 单主题名：record / driver / status / group
     */
    private void sendStompSubscribe(String topicPath) {
        // When the socket is not open, the topic is not added to subscribedTopics, so a later
        // resync will not try to unsubscribe it.
        if (webSocket == null || !isConnected) {
            Log.w(TAG, "sendStompSubscribe: WebSocket 未连接");
            return;
        }

        // STOMP SUBSCRIBE 帧格式：
        //   SUBSCRIBE\n
        //   id:{topic-id}\n
        //   destination:/topic/{path}/{userId}\n
        //   userId:{userId}\n
        //   raceId:{raceId}\n
        //   type:{record|driver|status|groups}\n
        //   ack:client-individual\n
        //   \n
        //   \0
        String destination = "/topic/" + topicPath + "/" + currentUserId;
        String stompType = stompTypeHeaderForTopicPath(topicPath);
        // For path "group" and user ABCD12 this yields id sub-group, destination
        // /topic/group/ABCD12 and type groups; for "driver" the type is driver.
        String subscribeFrame = "SUBSCRIBE\n"
                + "id:" + "sub-" + topicPath + "\n"
                + "destination:" + destination + "\n"
                + "userId:" + currentUserId + "\n"
                + "raceId:" + currentRaceId + "\n"
                + "type:" + stompType + "\n"
                + "ack:client-individual\n"
                + "\n\0";

        Log.d(TAG, "sendStompSubscribe: path=" + topicPath + ", stompType=" + stompType + ", destination=" + destination);
        webSocket.send(subscribeFrame);
        // Recorded so that resyncTopicSubscriptions can later send a matching UNSUBSCRIBE.
        subscribedTopics.add(topicPath);
    }

    /**
     * STOMP 帧头 type：group 使用 groups，其余与 path 一致
     */
    private String stompTypeHeaderForTopicPath(String topicPath) {
        // Only "group" is renamed, to "groups"; every other path is used as the type header
        // unchanged.
        if (TOPIC_PATH_GROUP.equals(topicPath)) {
            return STOMP_TYPE_GROUP;
        }
        return topicPath;
    }

    /**
     * 将 STOMP type 头或 destination 中的分段统一为分发类型（与 {@link #dispatchMessage} 的 case 一致）
     */
    private String normalizeDispatchType(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        // Only the group names are matched without regard to case and mapped to "group"; any other
        // value passes through unchanged and must match a dispatchMessage case exactly.
        if (STOMP_TYPE_GROUP.equalsIgnoreCase(raw) || TOPIC_PATH_GROUP.equalsIgnoreCase(raw)) {
            return TOPIC_PATH_GROUP;
        }
        return raw;
    }

    /**
     * STOMP {@code type} 头 → destination 段 → body 的 type 字段（仅作回退）
     */
    private String resolveMessageType(Map<String, String> headers, String dest, Map<String, Object> data) {
        // A non-empty type header wins even if it names an unknown type; the destination and body
        // are then not consulted.
        String fromHeader = headers.get("type");
        if (!TextUtils.isEmpty(fromHeader)) {
            return normalizeDispatchType(fromHeader);
        }
        // With no header, "/topic/status/ABCD12" gives "status" from the destination's second
        // segment.
        String fromDest = normalizeDispatchType(extractTypeFromDestination(dest));
        if (!TextUtils.isEmpty(fromDest)) {
            return fromDest;
        }
        // The body is used last; array bodies wrapped by parseJsonToMap carry no "type" key, so
        // they resolve to null here.
        Object t = data.get("type");
        if (t != null) {
            return normalizeDispatchType(String.valueOf(t));
        }
        return null;
    }

    /**
     * 创建 WebSocket 监听器，处理连接生命周期事件
     */
    private WebSocketListener createWebSocketListener(final long connectionId) {
        // Listener callbacks run on OkHttp's threads, not the main thread; each one first compares
        // its captured id against the current one.
        return new WebSocketListener() {
            /** 检查当前回调对应的连接是否已被新连接替换（旧连接的回调应全部忽略） */
            private boolean isStale() {
                return connectionId != activeConnectionId;
            }

            @Override
            public void onOpen(WebSocket ws, Response response) {
                if (isStale()) {
                    Log.d(TAG, "onOpen: 忽略陈旧连接 connectionId=" + connectionId);
                    // A socket that opens after being replaced is cancelled so it does not stay
                    // connected unused.
                    ws.cancel();
                    return;
                }
                Log.d(TAG, "WebSocket 连接成功，发送 STOMP CONNECT 帧, connectionId=" + connectionId);
                isConnecting = false;
                isConnected = true;
                // A successful open resets the retry budget, so only consecutive failed attempts
                // count toward the limit.
                reconnectAttempts = 0;
                sendStompConnect();
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                // Frames from a replaced socket are dropped before they reach the shared
                // pendingFrame buffer.
                if (isStale()) return;
                Log.d(TAG, "onMessage 收到消息: " + text);
                handleStompFrame(text);
            }

            @Override
            public void onMessage(WebSocket ws, ByteString bytes) {
                if (isStale()) return;
                Log.d(TAG, "onMessage 收到二进制消息: " + bytes.utf8());
                // STOMP 通常使用文本帧，二进制帧尝试转换为字符串
                try {
                    // Binary payloads are decoded as UTF-8 and fed into the same frame buffer as
                    // text messages.
                    handleStompFrame(bytes.utf8());
                } catch (Exception e) {
                    Log.e(TAG, "二进制消息转换失败: " + e.getMessage());
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                // The peer's close is answered, without which onClosed never runs. 1000 is sent
                // rather than the peer's code, which close() may reject (1005).
                ws.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                // onClosing runs without a stale check, but here a replaced socket's close is
                // ignored and schedules no reconnect.
                if (isStale()) {
                    Log.d(TAG, "onClosed: 忽略陈旧连接 connectionId=" + connectionId);
                    return;
                }
                Log.d(TAG, "WebSocket 已关闭: code=" + code + ", reason=" + reason);
                isConnected = false;
                isConnecting = false;
                // A close that reaches this point, including one started by a STOMP ERROR frame,
                // schedules a reconnect if a subscription is active.
                scheduleReconnect();
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                if (isStale()) {
                    Log.d(TAG, "onFailure: 忽略陈旧连接 connectionId=" + connectionId
                            + ", cause=" + t.getClass().getSimpleName());
                    return;
                }
                Log.e(TAG, "WebSocket 连接失败" + (response != null ? " code=" + response.code() : "") + ": " + t.getMessage(), t);
                isConnected = false;
                isConnecting = false;
                // The check prevents clearing a newer socket's reference that was stored after
                // this one failed.
                if (webSocket == ws) {
                    webSocket = null;
                }
                scheduleReconnect();
            }
        };
    }

    // =========================================================================
    //  STOMP 消息处理
    // =========================================================================

    /**
     * 处理收到的 STOMP 帧
     */
    private synchronized void handleStompFrame(String rawFrame) {
        // Synchronized so that frames, subscription state and listener calls do not interleave
        // with the public methods, which take the same lock.
        Log.d(TAG, "handleStompFrame: " + rawFrame);
        // Empty messages are ignored and do not change the buffer.
        if (TextUtils.isEmpty(rawFrame)) return;

        // 将接收到的帧追加到缓冲区
        pendingFrame.append(rawFrame);

        // 缓冲区中查找完整帧（以 \0 结尾）
        // STOMP 协议不保证每次 onMessage 都是完整帧，需检测 NULL 作为帧边界
        String buffer = pendingFrame.toString();
        // For example, "MESSAGE\n...{\"a\":1}" without a NULL is kept; when a later message "\0"
        // arrives, the joined text has its NULL at the end and is parsed.
        int nullIndex = buffer.indexOf('\0');
        if (nullIndex == -1) {
            // 没有完整帧，继续累积
            return;
        }

        // 提取完整帧（包含 \0）并从缓冲区移除
        String completeFrame = buffer.substring(0, nullIndex + 1);
        // 将剩余部分重新存入缓冲区
        pendingFrame.setLength(0);
        // Only the first complete frame is handled per call; the text after its NULL stays
        // buffered and is examined on the next message.
        pendingFrame.append(buffer.substring(nullIndex + 1));

        // 去掉末尾的 \0 再解析
        String body = completeFrame.substring(0, completeFrame.length() - 1);
        // Frames holding only whitespace before the NULL are skipped.
        if (body.trim().isEmpty()) return;
        String[] lines = body.split("\n");
        if (lines.length == 0) return;

        // Trimming lets a command line ending in "\r" still match.
        String command = lines[0].trim();

        if ("CONNECTED".equals(command)) {
            onStompConnected();
        } else if ("MESSAGE".equals(command)) {
            parseMessageFrame(lines);
        } else if ("ERROR".equals(command)) {
            Log.e(TAG, "STOMP ERROR: " + body);
            if (webSocket != null) {
                // Closing with 1002 starts a close handshake; when it completes, onClosed
                // schedules a reconnect if a subscription is active.
                webSocket.close(1002, "STOMP错误");
            }
        }
    }

    /**
     * STOMP 会话建立：按 needSubscribe 标记发 SUBSCRIBE，然后通知就绪。
     */
    private void onStompConnected() {
        // Runs each time a CONNECTED frame arrives, including after every reconnect, so
        // subscriptions are restored on each new session.
        Log.d(TAG, "STOMP 会话已建立");
        // 清除旧订阅状态
        subscribedTopics.clear();
        // 为所有传入了回调的主题订阅 topic
        subscribeNeededTopics();
        notifyStompReady();
    }

    /**
     * 解析 STOMP MESSAGE 帧
     */
    private void parseMessageFrame(String[] lines) {
        Map<String, String> stompHeaders = new HashMap<>();
        StringBuilder bodyBuilder = new StringBuilder();
        boolean headersEnded = false;
        // -1 stands for a missing or unparseable content-length, in which case the body is not
        // cut.
        int contentLength = -1;

        // Index 0 holds the command, so headers start at 1.
        for (int i = 1; i < lines.length; i++) {
            String line = lines[i];
            // The first empty line ends the headers; later empty lines become part of the body.
            if (!headersEnded && line.isEmpty()) {
                headersEnded = true;
                continue;
            }

            if (!headersEnded) {
                // 用第一个「:」分隔头部名与值；值内可含「:」
                int colon = line.indexOf(':');
                // Lines with no colon, or with a colon as the first character, are skipped as
                // headers.
                if (colon > 0) {
                    String key = line.substring(0, colon).trim();
                    String value = line.substring(colon + 1).trim();
                    // A repeated header name replaces the earlier value in the map.
                    stompHeaders.put(key, value);
                    if ("content-length".equalsIgnoreCase(key)) {
                        try {
                            contentLength = Integer.parseInt(value);
                        } catch (NumberFormatException e) {
                            Log.e(TAG, "解析 content-length 失败: " + value);
                        }
                    }
                }
            } else {
                // The newline removed by split is restored between body lines; empty lines at the
                // start of the body are dropped because the builder is still empty.
                if (bodyBuilder.length() > 0) {
                    bodyBuilder.append("\n");
                }
                bodyBuilder.append(lines[i]);
            }
        }

        String bodyStr = bodyBuilder.toString();

        // 根据 content-length 截取 body
        if (contentLength > 0 && bodyStr.length() > contentLength) {
            // The cut counts characters; with content-length 7 and body {"a":1}xx, the body
            // becomes {"a":1}.
            bodyStr = bodyStr.substring(0, contentLength);
        }

        // A MESSAGE with an empty body is logged and not dispatched.
        if (TextUtils.isEmpty(bodyStr)) {
            Log.d(TAG, "消息 body 为空");
            return;
        }

        // May be null; extractTypeFromDestination then returns null.
        String dest = stompHeaders.get("destination");

        // 解析 JSON body
        Map<String, Object> msgData = parseJsonToMap(bodyStr);
        // Malformed JSON and scalar JSON such as 42 or "text" produce null, and the message is
        // dropped.
        if (msgData == null) {
            Log.w(TAG, "解析 JSON 失败，原始 body: " + bodyStr);
            return;
        }

        // 确定消息类型：优先 STOMP 头中的 type，回退到 destination 路径
        String type = resolveMessageType(stompHeaders, dest, msgData);
        Log.d(TAG, "========== 收到 STOMP 消息 ==========");
        Log.d(TAG, "destination: " + dest);
        Log.d(TAG, "headerType: " + stompHeaders.get("type"));
        Log.d(TAG, "dispatchType: " + type);
        // Only the first 300 characters are logged, to keep log lines short.
        String displayBody = bodyStr.length() > 300 ? bodyStr.substring(0, 300) + "..." : bodyStr;
        Log.d(TAG, "body: " + displayBody);
        Log.d(TAG, "==================================");

        // 分发到对应回调
        dispatchMessage(type, msgData);
    }

    /**
     * 从 STOMP destination 路径中提取消息类型
     * <p>
     * destination 格式：/topic/{topic}/{userId}
     * 例如：/topic/record/xxx → "record"
     */
    private String extractTypeFromDestination(String destination) {
        if (TextUtils.isEmpty(destination)) return null;
        // destination 格式：/topic/{topic}/{userId}
        String[] parts = destination.split("/");
        // "/topic/record/X" splits into "", "topic", "record", "X", so index 2 is "record"; with
        // fewer than three parts there is no type.
        if (parts.length >= 3) {
            return parts[2];
        }
        return null;
    }

    /**
     * 将 JSON 字符串解析为 Map（数组包装进 Map）
     */
    private Map<String, Object> parseJsonToMap(String json) {
        if (TextUtils.isEmpty(json)) return null;

        try {
            // Parse errors throw and are caught below, so callers receive null instead of an
            // exception.
            JsonElement jsonElement = JsonParser.parseString(json);

            if (jsonElement.isJsonObject()) {
                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                // Gson maps untyped JSON numbers to Double, so listeners receive values like 1.0
                // rather than Integer.
                return gson.fromJson(jsonElement, type);
            } else if (jsonElement.isJsonArray()) {
                // JSON 数组：包装到 Map 中，key 为 "data"，并以 "_isArray" 标记
                JsonArray jsonArray = jsonElement.getAsJsonArray();
                Map<String, Object> wrapper = new HashMap<>();
                // The array is stored as a Gson JsonArray, not converted; "_isArray" lets
                // consumers tell this wrapper from an object body.
                wrapper.put("data", jsonArray);
                wrapper.put("_isArray", true);
                return wrapper;
            } else {
                Log.w(TAG, "不支持的 JSON 类型: " + jsonElement.getClass().getSimpleName());
                return null;
            }
        } catch (Exception e) {
            Log.e(TAG, "JSON 解析失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * 根据消息类型分发。
     * <p>
     * 设置了对应监听器则优先回调；未设置则 fallback 到 NotifyUtil 广播。
     */
    private void dispatchMessage(String type, Map<String, Object> data) {
        // Null comes from resolveMessageType when no header, destination or body field gave a
        // type.
        if (TextUtils.isEmpty(type)) {
            Log.w(TAG, "未知消息类型");
            return;
        }

        Log.d(TAG, "dispatchMessage: type=" + type);

        // Cases are exact and case-sensitive; only the group names were normalized earlier, so
        // "Record" would reach default.
        switch (type) {
            case "record":
                if (recordListener != null) {
                    // Listeners are called on the WebSocket callback thread while the manager's
                    // lock is held.
                    recordListener.onRecordMessage(data);
                } else {
                    // With no listener set, the same map is sent as a NotifyUtil broadcast under
                    // the matching Notify key; other cases follow the same pattern.
                    NotifyUtil.getInstance().send(Notify.WEBSOCKET_INFRARED_TRIGGER, data);
                }
                break;
            case "driver":
                if (driverListener != null) {
                    driverListener.onDriverMessage(data);
                } else {
                    NotifyUtil.getInstance().send(Notify.WEBSOCKET_DRIVER_UPDATE, data);
                }
                break;
            case "status":
                if (statusListener != null) {
                    statusListener.onStatusMessage(data);
                } else {
                    NotifyUtil.getInstance().send(Notify.WEBSOCKET_STATUS_UPDATE, data);
                }
                break;
            case TOPIC_PATH_GROUP:
                Log.d(TAG, "dispatchMessage: group/groups 分组更新");
                if (groupListener != null) {
                    groupListener.onGroupMessage(data);
                } else {
                    NotifyUtil.getInstance().send(Notify.WEBSOCKET_GROUP_UPDATE, data);
                }
                break;
            default:
                Log.d(TAG, "未知消息类型: " + type);
                break;
        }
    }

    // =========================================================================
    //  重连
    // =========================================================================

    /**
     * 安排重连。
     * <p>调用 {@link #unsubscribeCurrentRace()} 会把 {@code hasActiveSubscription}
     * 置 false，此处不再满足条件，避免取消订阅后仍后台重连。
     */
    private void scheduleReconnect() {
        // Checked first, so after unsubscribeCurrentRace no reconnect is scheduled whatever the
        // attempt count.
        if (!hasActiveSubscription) {
            Log.d(TAG, "scheduleReconnect: 已取消订阅，不再重连");
            return;
        }
        // isReconnecting blocks a second schedule while one delayed attempt is pending. Attempts
        // reset to 0 in onOpen and when a new subscription connects, so with five failed attempts
        // and a fixed 3 s delay, retries stop after about 15 s.
        if (isReconnecting || reconnectAttempts >= MAX_RECONNECT_ATTEMPTS) {
            if (isReconnecting) return;
            Log.e(TAG, "scheduleReconnect: 已达最大重试次数");
            return;
        }
        isReconnecting = true;
        reconnectAttempts++;
        Log.d(TAG, "scheduleReconnect: 第 " + reconnectAttempts + " 次重连");
        // The delayed task runs on the main looper and is not cancelled by later calls; its own
        // checks decide whether to connect.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Cleared before connecting, so a failure of this attempt can schedule the next one.
            isReconnecting = false;
            // 延迟触发时再次检查——订阅可能已被清除
            if (hasActiveSubscription && currentRaceId != null && currentUserId != null) {
                // If another connection is already pending, connectWebSocket skips, and no further
                // attempt is scheduled by this task.
                connectWebSocket();
            } else {
                Log.d(TAG, "scheduleReconnect: 订阅已取消，放弃重连");
            }
        }, RECONNECT_DELAY_MS);
    }


    // =========================================================================
    //  回调接口
    // =========================================================================

    /** STOMP type: record */
    public interface OnRecordMessageListener {
        /**
         * data is the parsed JSON object, or a wrapper with "data" and "_isArray" when the body
         * was a JSON array; the other listener methods receive the same shape.
         */
        void onRecordMessage(Map<String, Object> data);
    }

    /** STOMP type: driver */
    public interface OnDriverMessageListener {
        void onDriverMessage(Map<String, Object> data);
    }

    /** STOMP type: status */
    public interface OnStatusMessageListener {
        void onStatusMessage(Map<String, Object> data);
    }

    /** STOMP path: group（type 头为 groups） */
    public interface OnGroupMessageListener {
        void onGroupMessage(Map<String, Object> data);
    }
}
