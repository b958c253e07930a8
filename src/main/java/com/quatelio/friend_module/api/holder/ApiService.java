/*
 * Gives callers a ChatApi by passing the interface to RetrofitManager.createTribeService on each
 * getInstance call.
 */
package com.quatelio.friend_module.api.holder;

import com.dorrivel.lib.util.RetrofitManager;
import com.quatelio.friend_module.api.ChatApi;

public class ApiService {


    public static ChatApi getInstance() {
       return RetrofitManager.createTribeService(ChatApi.class);
    }
}
