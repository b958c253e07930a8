/*
 * Keeps the shopping cart in a greenDAO table of CartGoods. Every method gets the DAO through
 * getCartGoodsDao2 from the DaoSessionManager singleton, so that session must be ready before any
 * call. When looking an item up, it is identified by its productId and skuId pair.
 */
package com.dorrivel.yhw.util;

import com.dorrivel.yhw.data.entity.CartGoods;
import com.dorrivel.yhw.data.entity.CartGoodsDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 购物车帮助类
 */
public class ShopCartHelper {

    /**
     * 获取购物车对象Dao
     */
    private static CartGoodsDao getCartGoodsDao2() {
        // The DAO is fetched from the DaoSessionManager session on every call rather than kept here.
        return DaoSessionManager.getInstance().getDaoSession().getCartGoodsDao();
    }

    /**
     * 查找该商品
     */
    public static CartGoods findCartGoods(CartGoods goods) {
        QueryBuilder<CartGoods> queryBuilder = getCartGoodsDao2().queryBuilder();
        // The filter uses both the ProductId and the SkuId of the passed goods, so the same
        // product with another SKU counts as a different cart entry.
        queryBuilder.where(
                CartGoodsDao.Properties.ProductId.a((Object) goods.getProductId()),
                CartGoodsDao.Properties.SkuId.a((Object) goods.getSkuId())
        );
        return queryBuilder.m();
    }

    /**
     * 添加一个商品到数据库
     * @param cartGoods 商品
     */
    public static void insertGoods(CartGoods cartGoods) {
        getCartGoodsDao2().insert(cartGoods);
    }

    /**
     * 更新商品数据库中的商品
     * @param cartGoods 商品
     */
    public static void updateGoods(CartGoods cartGoods){
        getCartGoodsDao2().update(cartGoods);
    }

    /**
     * 获取购物车
     * @return 所有购物车里的商品
     */
    public static List<CartGoods> loadAllGoods() {
        List<CartGoods> cartGoodsList = getCartGoodsDao2().loadAll();
        // Callers always get a list, empty rather than null, so they can iterate without a check.
        if (cartGoodsList == null) {
            cartGoodsList = new ArrayList<>();
        }
        return cartGoodsList;
    }

    /**
     * 删除购物车商品
     * @param cartGoods 商品
     */
    public static void deleteGoods(CartGoods cartGoods) {
        getCartGoodsDao2().delete(cartGoods);
    }

    /**
     * 清空购物车
     */
    public static void clearCart(){
        getCartGoodsDao2().deleteAll();
    }
}
