/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.RongIM), which no registry here serves: the
 * members the app calls, over the in-memory RongIMClient stand-in. getUserInfo reads the user
 * info cache back, as the kit does to draw names.
 */
package io.rong.imkit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongIM {

    private static final RongIM instance = new RongIM();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();

    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(String token, RongIMClient.ResultCallback<String> callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public UserInfo getUserInfo(String userId) {
        return userInfoCache.get(userId);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
