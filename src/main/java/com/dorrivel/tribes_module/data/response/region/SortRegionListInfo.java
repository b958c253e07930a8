/*
 * Pairs one RegionInfo with a list of RegionInfo and carries no Gson annotations.
 */
package com.dorrivel.tribes_module.data.response.region;

import java.util.ArrayList;

public class SortRegionListInfo {
    public RegionInfo region;
    public ArrayList<RegionInfo> regions;

    /**
     * The fields are public as well as having accessors, so direct writes and these setters change
     * the same state.
     */
    public RegionInfo getRegion() {
        return region;
    }

    public void setRegion(RegionInfo region) {
        this.region = region;
    }

    public ArrayList<RegionInfo> getRegions() {
        return regions;
    }

    public void setRegions(ArrayList<RegionInfo> regions) {
        this.regions = regions;
    }
}
