/*
 * Maps the group name "friend_module" to ARouter$$Group$$friend_module. The key matches the group
 * string in that class's route entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$friend_module implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("friend_module", ARouter$$Group$$friend_module.class);
  }
}
