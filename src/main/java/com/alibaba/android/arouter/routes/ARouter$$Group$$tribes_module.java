/*
 * Adds the two tribes_module activity routes to the caller's map. ARouter$$Root$$tribes_module
 * maps the name "tribes_module" to this class, the same group string each entry carries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorrivel.tribes_module.ui.activity.tribes.EnterpriseShowActivity;
import com.dorrivel.tribes_module.ui.activity.tribes.OwnCharismaToActivity;

import java.util.Map;

public class ARouter$$Group$$tribes_module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tribes_module/EnterpriseShowActivity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseShowActivity.class, "/tribes_module/enterpriseshowactivity", "tribes_module", null, -1, -2147483648));
    // As in the entry above, the key is mixed case and the stored path is lowercase. Map.put would
    // overwrite any earlier entry that has the same key.
    atlas.put("/tribes_module/OwnCharismaToActivity", RouteMeta.build(RouteType.ACTIVITY, OwnCharismaToActivity.class, "/tribes_module/owncharismatoactivity", "tribes_module", null, -1, -2147483648));
  }
}
