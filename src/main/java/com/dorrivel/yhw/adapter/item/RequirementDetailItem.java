/*
 * Renders one labelled row of a requirement's detail page. Each list item is a string resource id:
 * it is the row title and it chooses which field of the RequirementDetail passed to the
 * constructor fills the description. Price rows use red text and the other rows gray_3. The date
 * and attribute rows hide the divider, and the attribute row also shows a background block.
 */
package com.dorrivel.yhw.adapter.item;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.demand.RequirementDetail;
import com.dorrivel.yhw.util.DemandTextUtil;

public class RequirementDetailItem extends BaseRvItemHelper<Integer> {
    /**
     * One detail object feeds every row; only the Integer passed to onConvert differs between
     * rows.
     */
    private RequirementDetail requirement;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.vBg)
    View vBg;
    @BindString(R.string.format_m)
    String formatM;

    public RequirementDetailItem(RequirementDetail requirement) {
        this.requirement = requirement;
    }

    @Override
    public void onConvert(Integer integer, int position) {
        // An Integer argument selects TextView.setText(int), so the value is read as a string
        // resource id and not printed as a number.
        title.setText(integer);
        // An id that matches no case sets only the title and leaves desc as it was.
        switch (integer) {
            case R.string.require_place:
                desc.setVisibility(View.VISIBLE);
                desc.setText(requirement.province.regionName + requirement.city.regionName
                        + requirement.district.regionName + requirement.shippingaddress);
                desc.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_3));
                break;
            case R.string.require_count:
                desc.setVisibility(View.VISIBLE);
                desc.setText(requirement.pCount + requirement.unit);
                desc.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_3));
                break;
            case R.string.require_price:
                desc.setVisibility(View.VISIBLE);
                desc.setText("￥" + requirement.mPrice + "/" + requirement.unit);
                desc.setTextColor(Color.parseColor("#fe3b3b"));
                break;
            case R.string.require_total_price:
                desc.setVisibility(View.VISIBLE);
                // formatM is a format string from resources, applied to the total before the
                // currency sign is put in front.
                desc.setText("￥" + String.format(formatM, requirement.tatalPrice));
                desc.setTextColor(Color.parseColor("#fe3b3b"));
                break;
            case R.string.require_date:
                desc.setVisibility(View.VISIBLE);
                if (requirement.receiptdate != null)
                    desc.setText(requirement.receiptdate.split(" ")[0]);
                else desc.setText("");
                desc.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_3));
                vLine.setVisibility(View.GONE);
                break;
            case R.string.require_demand_attr:
                String freight;
                String tax;
                desc.setVisibility(View.VISIBLE);
                freight = "";
                tax = "";
                if (requirement.freight != null) {
                    // Each code is parsed as an int and turned into text by DemandTextUtil; a null
                    // code leaves its part empty.
                    freight = DemandTextUtil.getFreightText(Integer.parseInt(requirement.freight));
                }
                if (requirement.needtax != null) {
                    tax = DemandTextUtil.getTaxText(Integer.parseInt(requirement.needtax));
                }
                // Both empty shows "无". If both are present they are joined as tax, then "、", then
                // freight. If only one is present it is shown alone.
                if (StringUtils.isEmpty(freight) && StringUtils.isEmpty(tax)) {
                    desc.setText("无");
                } else if (!StringUtils.isEmpty(freight) && !StringUtils.isEmpty(tax)) {
                    desc.setText(tax + "、" + freight);
                } else if (!StringUtils.isEmpty(freight)) {
                    desc.setText(freight);
                } else if (!StringUtils.isEmpty(tax)) {
                    desc.setText(tax);
                }
                desc.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_3));
                vLine.setVisibility(View.GONE);
                vBg.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_requirement_detail;
    }
}
