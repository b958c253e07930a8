/*
 * Paging parameters that start at page 1 with 10 items per page. A caller advances with nextPage()
 * after each loaded page and calls resetPage() to start over. Gson sends the current values as
 * "perPage" and "currPage".
 */
package com.dorrivel.tribes_module.data.request.management;

import com.google.gson.annotations.SerializedName;

//分页请求参数封装类
public class PageParams {

    /**
     *perPage : 10
     *currPage : 33
     */

    @SerializedName("perPage")
    public int perPage = 10;
    @SerializedName("currPage")
    public int currPage = 1;

    public PageParams() {
    }

    //不同配置
    public PageParams(int currPage) {
        this.currPage = currPage;
    }

    public PageParams(int perPage, int currPage) {
        this.perPage = perPage;
        this.currPage = currPage;
    }

    //加载下一页
    public void nextPage(){
        this.currPage++;
    }

    //刷新页面
    public void resetPage(){
        this.currPage=1;
    }
}
