/*
 * Builds the ChatService endpoint interface through RetrofitManager.createTribeService and returns
 * it to callers.
 */
package com.quatelio.friend_module.service.port;

import com.dorrivel.lib.util.RetrofitManager;
import com.quatelio.friend_module.service.ChatService;

/**
 * @des 网络接口
 */
public class ChatPort {

    public static ChatService getChatService() {
        return RetrofitManager.createTribeService(ChatService.class);
    }
}
