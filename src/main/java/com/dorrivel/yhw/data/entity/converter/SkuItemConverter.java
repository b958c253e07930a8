/*
 * Lets greenDAO store a list of SkuItem in one text column by writing it as JSON and reading it
 * back with a generic type token.
 */
package com.dorrivel.yhw.data.entity.converter;

import com.google.gson.reflect.TypeToken;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.yhw.data.model.response.order.SkuItem;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SkuItemConverter implements PropertyConverter<List<SkuItem>, String> {

    @Override
    public List<SkuItem> convertToEntityProperty(String s) {
        // The anonymous TypeToken keeps the List<SkuItem> element type for parsing.
        return JsonUtils.fromJson(s, new TypeToken<List<SkuItem>>(){});
    }

    @Override
    public String convertToDatabaseValue(List<SkuItem> list) {
        return JsonUtils.toJson(list);
    }
}
