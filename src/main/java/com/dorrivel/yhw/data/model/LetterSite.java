/*
 * Groups sites under a starting letter. Two groups are equal when their letters match, whatever
 * sites they hold.
 */
package com.dorrivel.yhw.data.model;

import com.dorrivel.yhw.data.BaseModel;
import com.dorrivel.yhw.data.model.response.system.SiteInfo;

import java.util.List;

/**
 * 字母开头 和 站点集合 实体
 */
public class LetterSite extends BaseModel {

    public String letter;
    public List<SiteInfo> appInfos;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LetterSite that = (LetterSite) o;

        // Equality checks letter only, and two null letters count as equal. appInfos is ignored,
        // in line with hashCode.
        return letter != null ? letter.equals(that.letter) : that.letter == null;

    }

    @Override
    public int hashCode() {
        return letter != null ? letter.hashCode() : 0;
    }
}
