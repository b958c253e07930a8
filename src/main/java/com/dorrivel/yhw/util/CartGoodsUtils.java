/*
 * Reads and writes CartGoods rows through greenDAO: lookup by product and SKU, insert, update,
 * load all, delete one, and delete all. Each method fetches the DAO afresh through
 * getCartGoodsDao2, so the class holds no state of its own.
 */
package com.dorrivel.yhw.util;

import com.dorrivel.yhw.data.entity.CartGoods;
import com.dorrivel.yhw.data.entity.CartGoodsDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：CartGoodsUtils
 */

public class CartGoodsUtils {

    private static CartGoodsDao getCartGoodsDao2() {
        // The DAO is pulled from the shared session on every call rather than cached in a field.
        return DaoSessionManager.getInstance().getDaoSession().getCartGoodsDao();
    }

    /**
     * 根据cartGoods查询购物车中的对象
     * @param cartGoods 查询条件
     * @return 查询结果
     */
    public static CartGoods findCartGoods(CartGoods cartGoods){
        // A row matches only when both productId and skuId are equal; greenDAO's unique() returns
        // null when nothing matches and throws when more than one row does.
        CartGoods cgGoods = getCartGoodsDao2().queryBuilder()
                .where(CartGoodsDao.Properties.ProductId.eq(cartGoods.getProductId()),CartGoodsDao.Properties.SkuId.eq(cartGoods.getSkuId()))
                .unique();
        return cgGoods;
    }

    /**
     * 保存购物车对象
     * @param cartGoods
     */
    public static void saveCartGoods(CartGoods cartGoods){
        // Insert does no lookup first, so a product and SKU pair already stored becomes a second
        // row, after which findCartGoods for that pair would fail in unique().
        getCartGoodsDao2().insert(cartGoods);
    }

    /**
     * 更新购物车对象
     * @param cartGoods
     */
    public static void updateCartGoods(CartGoods cartGoods){
        getCartGoodsDao2().update(cartGoods);
    }

    /**
     * 查询出所有的购物车数据
     * @return 购物车中的数据集合
     */
    public static List<CartGoods> loadAllCartGoods() {
        List<CartGoods> cartGoodsList = getCartGoodsDao2().loadAll();
        // The null guard means callers always receive a list, empty when the table has no rows.
        if (cartGoodsList == null){
            return new ArrayList<>();
        }
        return cartGoodsList;
    }

    /**
     * 删除某一个具体的购物车数据
     * @param cartGoods
     */
    public static void deleteCartGoods(CartGoods cartGoods) {
        getCartGoodsDao2().delete(cartGoods);
    }

    /**
     * 清空所有的购物车本地数据
     */
    public static void clearCartGoods() {
        getCartGoodsDao2().deleteAll();
    }
}
