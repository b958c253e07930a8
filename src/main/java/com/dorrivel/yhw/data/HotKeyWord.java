/*
 * Gson model holding a list of keyword entries read from the key cateid. Each entry's equality and
 * hash code depend only on its keyword. So entries with the same keyword count as duplicates in
 * sets and in list lookups.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotKeyWord extends BaseModel {

    @SerializedName("cateid")
    private List<CateIdBean> cateIds;

    public List<CateIdBean> getCateIds() {
        return cateIds;
    }

    public void setCateIds(List<CateIdBean> cateIds) {
        this.cateIds = cateIds;
    }

    public static class CateIdBean {

        /**
         * This field has no SerializedName, so Gson matches it to the JSON key keyword through its
         * Java name.
         */
        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            CateIdBean that = (CateIdBean) o;

            // Two null keywords compare equal, and hashCode returns 0 for null to stay consistent
            // with that.
            return keyword != null ? keyword.equals(that.keyword) : that.keyword == null;
        }

        @Override
        public int hashCode() {
            return keyword != null ? keyword.hashCode() : 0;
        }
    }


}
