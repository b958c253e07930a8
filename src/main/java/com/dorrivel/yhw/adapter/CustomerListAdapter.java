/*
 * Backs a ListView of customer-service contacts from a list of CustomerInfo. getCount and getItem
 * read that list directly. getView inflates a row or reuses one, keeping its avatar and account
 * views in a ViewHolder stored as the row's tag. Each bind shows the name returned by
 * UserInfoHelper.getUserDisplayName and loads the avatar with Glide.
 */
package com.dorrivel.yhw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.customer.CustomerInfo;

import java.util.List;

/**
 * 客服信息
 */

public class CustomerListAdapter extends BaseAdapter {

    private final Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference and not copied; getCount, getItem and getView read it on every call, so
     * changes to the list show only after the list view is refreshed.
     */
    private final List<CustomerInfo> customers;

    public CustomerListAdapter(Context context, List<CustomerInfo> customers) {
        super();
        this.context = context;
        this.customers = customers;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return customers.size();
    }

    @Override
    public Object getItem(int position) {
        return customers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A null convertView means no row is free for reuse, so the row is inflated and its child
        // views are looked up once and kept in the tag; later binds of a reused row skip
        // findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.customer_list_item, null);
            viewHolder.avatar = (ImageView)convertView.findViewById(R.id.head_image);
            viewHolder.account = (TextView)convertView.findViewById(R.id.account);
            convertView.setTag(viewHolder);//为convertView设置标识
        } else {
            viewHolder = (ViewHolder)convertView.getTag();//convertView获取标识
        }

        CustomerInfo customer = customers.get(position);
        viewHolder.account.setText(UserInfoHelper.getUserDisplayName(customer.name));
        // The same customer icon is shown while the avatar loads and again if the load fails.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.icon_customer_on).
                error(R.drawable.icon_customer_on);
        Glide.with(context).asDrawable().load(customer.avatar).apply(options).into(viewHolder.avatar);
        return convertView;
    }

    /**
     * Tag object that keeps a row's two child views, so a recycled row can be rebound without
     * looking them up again.
     */
    public class ViewHolder {
        private ImageView avatar;
        private TextView account;
    }
}
