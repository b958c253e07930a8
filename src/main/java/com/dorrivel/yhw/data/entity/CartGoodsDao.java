/*
 * Maps CartGoods entities to rows of the CART_GOODS SQLite table through the greenDAO AbstractDao
 * base class. Properties fixes each field's column index, and createTable and dropTable manage the
 * table. bindValues copies an entity into an insert or update statement, and readEntity builds or
 * refills an entity from a cursor row. The _id column is the key: if it is left unset, SQLite
 * assigns it on insert and updateKeyAfterInsert writes it back into cartShopId. skuItems is the
 * only field that passes through a converter, stored as a String by SkuItemConverter.
 */
package com.dorrivel.yhw.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorrivel.yhw.data.entity.converter.SkuItemConverter;
import com.dorrivel.yhw.data.model.response.order.SkuItem;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CART_GOODS".
*/
public class CartGoodsDao extends AbstractDao<CartGoods, Long> {

    /**
     * This matches the name written literally in the SQL of createTable and dropTable, so changing
     * one needs the others changed too.
     */
    public static final String TABLENAME = "CART_GOODS";

    /**
     * Properties of entity CartGoods.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column index: bindValues binds at index + 1
         * because statement parameters count from 1, and readEntity reads at offset + index. The
         * true flag marks cartShopId as the primary key, stored in the _id column.
         */
        public final static Property CartShopId = new Property(0, Long.class, "cartShopId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property CustomerId = new Property(2, String.class, "customerId", false, "CUSTOMER_ID");
        public final static Property ProductId = new Property(3, String.class, "productId", false, "PRODUCT_ID");
        public final static Property Quantity = new Property(4, String.class, "quantity", false, "QUANTITY");
        public final static Property Price = new Property(5, String.class, "price", false, "PRICE");
        public final static Property ProductName = new Property(6, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property ImgGoods = new Property(7, String.class, "imgGoods", false, "IMG_GOODS");
        public final static Property SkuId = new Property(8, String.class, "skuId", false, "SKU_ID");
        public final static Property Freight = new Property(9, String.class, "freight", false, "FREIGHT");
        public final static Property CorporationId = new Property(10, String.class, "corporationId", false, "CORPORATION_ID");
        public final static Property CorporationName = new Property(11, String.class, "corporationName", false, "CORPORATION_NAME");
        /**
         * skuItems is declared as String because the list is stored as text produced by
         * skuItemsConverter.
         */
        public final static Property SkuItems = new Property(12, String.class, "skuItems", false, "SKU_ITEMS");
        public final static Property CommissionRate = new Property(13, String.class, "commissionRate", false, "COMMISSION_RATE");
        public final static Property SpecialLimit = new Property(14, String.class, "specialLimit", false, "SPECIAL_LIMIT");
    }

    /**
     * One converter instance serves every bind and read of the SKU_ITEMS column in this DAO.
     */
    private final SkuItemConverter skuItemsConverter = new SkuItemConverter();

    public CartGoodsDao(DaoConfig config) {
        // Builds the DAO from a table config alone, without a session.
        super(config);
    }
    
    public CartGoodsDao(DaoConfig config, DaoSession daoSession) {
        // Also hands the session to the base class.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "CART_GOODS" (...), so a
        // second call does nothing. With false, the statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property indices, the bind positions and the cursor
        // offsets below. Every column but _id is TEXT, so quantity, price and freight are stored
        // as strings.
        db.execSQL("CREATE TABLE " + constraint + "\"CART_GOODS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: cartShopId
                "\"ID\" TEXT," + // 1: id
                "\"CUSTOMER_ID\" TEXT," + // 2: customerId
                "\"PRODUCT_ID\" TEXT," + // 3: productId
                "\"QUANTITY\" TEXT," + // 4: quantity
                "\"PRICE\" TEXT," + // 5: price
                "\"PRODUCT_NAME\" TEXT," + // 6: productName
                "\"IMG_GOODS\" TEXT," + // 7: imgGoods
                "\"SKU_ID\" TEXT," + // 8: skuId
                "\"FREIGHT\" TEXT," + // 9: freight
                "\"CORPORATION_ID\" TEXT," + // 10: corporationId
                "\"CORPORATION_NAME\" TEXT," + // 11: corporationName
                "\"SKU_ITEMS\" TEXT," + // 12: skuItems
                "\"COMMISSION_RATE\" TEXT," + // 13: commissionRate
                "\"SPECIAL_LIMIT\" TEXT);"); // 14: specialLimit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that does not exist is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART_GOODS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CartGoods entity) {
        // Clearing first leaves any column whose field is null as NULL, instead of keeping a value
        // bound for an earlier entity on this statement.
        stmt.clearBindings();
 
        Long cartShopId = entity.getCartShopId();
        // A null key is left unbound, so on insert SQLite assigns the next _id, which
        // updateKeyAfterInsert then copies back.
        if (cartShopId != null) {
            stmt.bindLong(1, cartShopId.longValue());
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(3, customerId);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(4, productId);
        }
 
        String quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindString(5, quantity);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(7, productName);
        }
 
        String imgGoods = entity.getImgGoods();
        if (imgGoods != null) {
            stmt.bindString(8, imgGoods);
        }
 
        String skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindString(9, skuId);
        }
 
        String freight = entity.getFreight();
        if (freight != null) {
            stmt.bindString(10, freight);
        }
 
        String corporationId = entity.getCorporationId();
        if (corporationId != null) {
            stmt.bindString(11, corporationId);
        }
 
        String corporationName = entity.getCorporationName();
        if (corporationName != null) {
            stmt.bindString(12, corporationName);
        }
 
        List<SkuItem> skuItems = entity.getSkuItems();
        if (skuItems != null) {
            // The list goes through skuItemsConverter to a single String, and a null list leaves
            // SKU_ITEMS NULL.
            stmt.bindString(13, skuItemsConverter.convertToDatabaseValue(skuItems));
        }
 
        String commissionRate = entity.getCommissionRate();
        if (commissionRate != null) {
            stmt.bindString(14, commissionRate);
        }
 
        String specialLimit = entity.getSpecialLimit();
        if (specialLimit != null) {
            stmt.bindString(15, specialLimit);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CartGoods entity) {
        // Same bindings as the DatabaseStatement version above, but for a framework
        // SQLiteStatement; the two must list the same fields at the same positions.
        stmt.clearBindings();
 
        Long cartShopId = entity.getCartShopId();
        if (cartShopId != null) {
            stmt.bindLong(1, cartShopId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(3, customerId);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(4, productId);
        }
 
        String quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindString(5, quantity);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(7, productName);
        }
 
        String imgGoods = entity.getImgGoods();
        if (imgGoods != null) {
            stmt.bindString(8, imgGoods);
        }
 
        String skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindString(9, skuId);
        }
 
        String freight = entity.getFreight();
        if (freight != null) {
            stmt.bindString(10, freight);
        }
 
        String corporationId = entity.getCorporationId();
        if (corporationId != null) {
            stmt.bindString(11, corporationId);
        }
 
        String corporationName = entity.getCorporationName();
        if (corporationName != null) {
            stmt.bindString(12, corporationName);
        }
 
        List<SkuItem> skuItems = entity.getSkuItems();
        if (skuItems != null) {
            stmt.bindString(13, skuItemsConverter.convertToDatabaseValue(skuItems));
        }
 
        String commissionRate = entity.getCommissionRate();
        if (commissionRate != null) {
            stmt.bindString(14, commissionRate);
        }
 
        String specialLimit = entity.getSpecialLimit();
        if (specialLimit != null) {
            stmt.bindString(15, specialLimit);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset, returning null when it holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CartGoods readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one row, reading column index i at offset + i, so the row may
        // start anywhere in a wider cursor. Each NULL column yields null, and SKU_ITEMS text is
        // turned back into a list by skuItemsConverter. For example, with offset 3 the price comes
        // from cursor column 8.
        CartGoods entity = new CartGoods( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // cartShopId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // customerId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // productId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // quantity
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // price
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // productName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imgGoods
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // skuId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // freight
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // corporationId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // corporationName
            cursor.isNull(offset + 12) ? null : skuItemsConverter.convertToEntityProperty(cursor.getString(offset + 12)), // skuItems
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // commissionRate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // specialLimit
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CartGoods entity, int offset) {
        // Refills an existing entity in place with the same column reads as the constructor path
        // above, overwriting every field including the key.
        entity.setCartShopId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustomerId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuantity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImgGoods(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSkuId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFreight(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCorporationId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCorporationName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A NULL SKU_ITEMS column gives a null list, not an empty one.
        entity.setSkuItems(cursor.isNull(offset + 12) ? null : skuItemsConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setCommissionRate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSpecialLimit(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CartGoods entity, long rowId) {
        // Copies the row id SQLite gave the inserted row into the entity and returns it as the
        // key. For example, inserting an entity with a null cartShopId into a table whose highest
        // _id so far was 6 gives rowId 7, so cartShopId becomes 7.
        entity.setCartShopId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CartGoods entity) {
        // Returns null for a null entity rather than failing.
        if(entity != null) {
            return entity.getCartShopId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CartGoods entity) {
        // Unlike getKey, this calls the getter directly, so the entity must not be null; a null
        // cartShopId means the row has no key yet.
        return entity.getCartShopId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, so the base class treats CartGoods entities as updatable.
        return true;
    }

}
