/*
 * Central source of the tribe module's service interfaces. The port classes and
 * TribeCircleModelImpl call these getters inside each request rather than keeping a service in a
 * field.
 */
package com.dorrivel.tribes_module.data.service.port;

import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.tribes_module.data.service.CircleService;
import com.dorrivel.tribes_module.data.service.CorporationStyleService;
import com.dorrivel.tribes_module.data.service.ManagementService;
import com.dorrivel.tribes_module.data.service.ReleaseService;
import com.dorrivel.tribes_module.data.service.TribeService;
import com.dorrivel.tribes_module.data.service.TribeUserService;

/**
 * @typeName 部落模块网络接口封装
 */
public class TribeSynthesizePort {

    /**
     * Every getter here calls RetrofitManager.createTribeService each time it is used, so whether
     * repeated calls share one instance is up to that method.
     */
    public static TribeService getTribeService() {
        return RetrofitManager.createTribeService(TribeService.class);
    }

    public static CorporationStyleService getCorporationStyleService() {
        return RetrofitManager.createTribeService(CorporationStyleService.class);
    }

    public static ReleaseService getReleaseService() {
        return RetrofitManager.createTribeService(ReleaseService.class);
    }

    public static CircleService getCircleService() {
        return RetrofitManager.createTribeService(CircleService.class);
    }

    /**
     * ManagementPort is the caller shown for this getter; callers of getReleaseService and
     * getTribeService appear in TribeCircleModelImpl.
     */
    public static ManagementService getManagementService() {
        return RetrofitManager.createTribeService(ManagementService.class);
    }

    public static TribeUserService getTribeUserService() {
        return RetrofitManager.createTribeService(TribeUserService.class);
    }
}
