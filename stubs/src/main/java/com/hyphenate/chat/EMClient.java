// Stand-in for the Hyphenate (Easemob) IM SDK (the served 3.9.2 needs native code and fails
// bytecode verification on the JVM): the chat client. Login succeeds for a non-empty user name;
// conversations and messages are held in memory. As in the real SDK, login, logout with a callback
// and the profile update answer on the SDK's own thread.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EMClient {
    // error codes of the real SDK (EMError)
    static final int GENERAL_ERROR = 1;
    static final int NETWORK_ERROR = 2;
    static final int INVALID_USER_NAME = 101;
    static final int USER_ALREADY_LOGIN = 200;
    static final int USER_NOT_LOGIN = 201;

    private static final EMClient INSTANCE = new EMClient();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "em-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile EMOptions options;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void login(String userName, String password, EMCallBack callBack) {
        runAsync(() -> {
            if (options == null) {
                callBack.onError(GENERAL_ERROR, "SDK is not initialized");
            } else if (userName == null || userName.isEmpty()) {
                callBack.onError(INVALID_USER_NAME, "Username is invalid");
            } else if (currentUser != null) {
                callBack.onError(USER_ALREADY_LOGIN, "The user is already logged in");
            } else {
                currentUser = userName;
                callBack.onSuccess();
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
            }
        });
    }

    /**
     * Logs out at once; returns 0 (success).
     */
    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        runAsync(() -> {
            logout(unbindToken);
            callBack.onSuccess();
        });
    }

    /**
     * The logged-in user name, or null.
     */
    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * As in the real SDK, a new listener hears the current state at once.
     */
    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
        runAsync(() -> {
            if (currentUser != null) {
                listener.onConnected();
            } else {
                listener.onDisconnected(NETWORK_ERROR);
            }
        });
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    void runAsync(Runnable task) {
        executor.execute(task);
    }
}
