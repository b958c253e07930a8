/*
 * Fills a caller-supplied route map with nine yhw entries, seven activities and two fragments,
 * each keyed by its path. ARouter$$Root$$app maps the group name "yhw" to this class, so the
 * registering root's name differs from the group it registers. Each entry repeats that "yhw" group
 * string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorrivel.yhw.ui.activity.address.AddressManagerActivity;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.shop.CustomerListActivity;
import com.dorrivel.yhw.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.yhw.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.yhw.ui.activity.tribes.PersonalHomepageActivity;
import com.dorrivel.yhw.ui.activity.users.ForgotPwActivity;
import com.dorrivel.yhw.ui.fragment.main.TribesFragment;
import com.dorrivel.yhw.ui.fragment.order.OrderAddressSelectFragment;

import java.util.Map;

public class ARouter$$Group$$yhw implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries are put in alphabetical key order. Every entry passes null, -1 and -2147483648 as
    // its last three arguments, so only the route type, the class and the path differ between
    // them.
    atlas.put("/yhw/AddressManagerActivity", RouteMeta.build(RouteType.ACTIVITY, AddressManagerActivity.class, "/yhw/addressmanageractivity", "yhw", null, -1, -2147483648));
    atlas.put("/yhw/CustomerListActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerListActivity.class, "/yhw/customerlistactivity", "yhw", null, -1, -2147483648));
    atlas.put("/yhw/DivisionTribeActivity", RouteMeta.build(RouteType.ACTIVITY, DivisionTribeActivity.class, "/yhw/divisiontribeactivity", "yhw", null, -1, -2147483648));
    atlas.put("/yhw/ForgotPwActivity", RouteMeta.build(RouteType.ACTIVITY, ForgotPwActivity.class, "/yhw/forgotpwactivity", "yhw", null, -1, -2147483648));
    atlas.put("/yhw/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/yhw/loginactivity", "yhw", null, -1, -2147483648));
    // This is one of two FRAGMENT entries, along with TribesFragment below; all the others are
    // ACTIVITY. A lookup of either of these two paths yields a fragment class as its destination.
    atlas.put("/yhw/OrderAddressSelectFragment", RouteMeta.build(RouteType.FRAGMENT, OrderAddressSelectFragment.class, "/yhw/orderaddressselectfragment", "yhw", null, -1, -2147483648));
    atlas.put("/yhw/PersonalHomepageActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalHomepageActivity.class, "/yhw/personalhomepageactivity", "yhw", null, -1, -2147483648));
    atlas.put("/yhw/ShopInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ShopInfoActivity.class, "/yhw/shopinfoactivity", "yhw", null, -1, -2147483648));
    // The stored path is the whole key lowercased; for example, /yhw/TribesFragment is stored as
    // /yhw/tribesfragment.
    atlas.put("/yhw/TribesFragment", RouteMeta.build(RouteType.FRAGMENT, TribesFragment.class, "/yhw/tribesfragment", "yhw", null, -1, -2147483648));
  }
}
