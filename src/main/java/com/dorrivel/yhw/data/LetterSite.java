/*
 * Groups a list of Site.AppBean entries under one letter. Equality and hash code use only the
 * letter. So two instances with the same letter but different site lists are equal, and a set
 * keeps just one per letter. A null letter equals another null letter and hashes to 0.
 */
package com.dorrivel.yhw.data;

import java.util.List;

public class LetterSite extends BaseModel {

    private String letter;

    private List<Site.AppBean> sites;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<Site.AppBean> getSites() {
        return sites;
    }

    public void setSites(List<Site.AppBean> sites) {
        this.sites = sites;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LetterSite that = (LetterSite) o;

        return letter != null ? letter.equals(that.letter) : that.letter == null;
    }

    @Override
    public int hashCode() {
        return letter != null ? letter.hashCode() : 0;
    }


}
