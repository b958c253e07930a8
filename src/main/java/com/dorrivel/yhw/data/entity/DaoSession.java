/*
 * Opens a greenDAO session holding the single cart-goods DAO. The constructor builds and registers
 * that DAO, clear empties its entity cache, and getCartGoodsDao hands it out.
 */
package com.dorrivel.yhw.data.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cartGoodsDaoConfig;

    private final CartGoodsDao cartGoodsDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
        super(db);

        // The shared config is cloned so this session gets its own identity scope. If the map has
        // no CartGoodsDao entry, this line throws NullPointerException.
        cartGoodsDaoConfig = map.get(CartGoodsDao.class).clone();
        cartGoodsDaoConfig.initIdentityScope(type);

        cartGoodsDao = new CartGoodsDao(cartGoodsDaoConfig, this);

        registerDao(CartGoods.class, cartGoodsDao);
    }

    public void clear() {
        cartGoodsDaoConfig.clearIdentityScope();
    }

    public CartGoodsDao getCartGoodsDao() {
        return cartGoodsDao;
    }

}
