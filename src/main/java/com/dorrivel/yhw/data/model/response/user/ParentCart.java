/*
 * Groups cart goods under the corporation they belong to. Equality and the hash code use only
 * corporationId and corporationName, so two groups for the same corporation count as equal even
 * when their goods lists differ. As HashSet members or HashMap keys, such groups therefore
 * collapse to a single entry.
 */
package com.dorrivel.yhw.data.model.response.user;

import com.dorrivel.yhw.data.entity.CartGoods;

import java.util.List;

public class ParentCart {

    public String corporationId;
    public String corporationName;
    public List<CartGoods> listData;

    public ParentCart() {
    }

    public ParentCart(String corporationId, String corporationName, List<CartGoods> listData) {
        this.corporationId = corporationId;
        this.corporationName = corporationName;
        this.listData = listData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ParentCart that = (ParentCart) o;

        // Null-safe comparison: two null ids match, and a null id against a non-null one does not.
        if (corporationId != null ? !corporationId.equals(that.corporationId) : that.corporationId != null)
            return false;
        return corporationName != null ? corporationName.equals(that.corporationName) : that.corporationName == null;

    }

    @Override
    public int hashCode() {
        // A null id and a null name give 0. The hash uses the same two fields as equals, so equal
        // groups share a hash.
        int result = corporationId != null ? corporationId.hashCode() : 0;
        result = 31 * result + (corporationName != null ? corporationName.hashCode() : 0);
        return result;
    }
}
