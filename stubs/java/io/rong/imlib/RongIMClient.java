/*
 * Stand-in for the RongCloud IM client, which no registry here serves, in memory: a non-empty
 * token connects (it names the user); receive plays the IM server's push. Callbacks come on the
 * main thread.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    private static final RongIMClient instance = new RongIMClient();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String userId;
    private OnReceiveMessageListener listener;
    /** Unread messages of each private conversation, by its target's id. */
    private final Map<String, Integer> unread = new LinkedHashMap<>();

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void connect(final String token, final ResultCallback<String> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                // Any non-empty token connects here and is taken as the user id, unlike the
                // RongCloud SDK, whose tokens are issued and checked by its server.
                if (token == null || token.isEmpty()) {
                    callback.onError(ErrorCode.TOKEN_INCORRECT);
                    return;
                }
                if (!token.equals(instance.userId)) {
                    instance.unread.clear();
                }
                instance.userId = token;
                instance.status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
                callback.onSuccess(token);
            }
        });
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        instance.listener = listener;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void getConversationList(final ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        final List<Conversation> conversations = new ArrayList<>();
        // Conversations come only from senders counted since the last connect as a new user.
        // Nothing here lowers a count, unlike the SDK, which keeps stored conversations and clears
        // unread counts once messages are read.
        if (Arrays.asList(types).contains(Conversation.ConversationType.PRIVATE)) {
            for (String targetId : unread.keySet()) {
                conversations.add(new Conversation(Conversation.ConversationType.PRIVATE, targetId));
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(conversations);
            }
        });
    }

    public void getTotalUnreadCount(final ResultCallback<Integer> callback) {
        int total = 0;
        for (int count : unread.values()) {
            total += count;
        }
        final int result = total;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    /** The IM server's push: a message arrives. */
    public void receive(final Message message) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED
                || !message.getTargetId().equals(userId)) {
            return;
        }
        Integer count = unread.get(message.getSenderUserId());
        unread.put(message.getSenderUserId(), count == null ? 1 : count + 1);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onReceived(message, 0);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public enum ErrorCode {
        TOKEN_INCORRECT
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }
}
