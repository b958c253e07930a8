/*
 * Holds a single region and a list of regions, exposed both as public fields and through plain
 * getters and setters that neither copy nor check.
 */
package com.dorrivel.tribes_module.data.response.region;

import java.util.ArrayList;

/**
 * 地域信息响应实体
 */
public class RegionData {
  public Region2 region;

  public ArrayList<Region2> regions;

  public Region2 getRegion() {
    return region;
  }

  public void setRegion(Region2 region) {
    this.region = region;
  }

  public ArrayList<Region2> getRegions() {
    return regions;
  }

  public void setRegions(ArrayList<Region2> regions) {
    this.regions = regions;
  }
}
