/*
 * Shows a list of logistics tracking entries as a vertical timeline in a RecyclerView. The list is
 * passed in once at construction, and each row's holder looks up its child views a single time.
 * Binding picks the dot colour and connector lines from the row's position, so the first entry is
 * highlighted and the last one closes the timeline. Each row's text comes from the entry's status
 * and time fields.
 */
package com.dorrivel.yhw.ui.activity.order;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.order.LogisticsDetailBean;

import java.util.List;

public class LogisticsInfoAdapter extends RecyclerView.Adapter<LogisticsInfoAdapter.LogisticsInfoHolder> {
    private final Activity activity;
    /**
     * Held by reference, and getItemCount reads its size directly, so the list must be non-null
     * before the RecyclerView asks for a count.
     */
    private List<LogisticsDetailBean.ExpressStreamDTO.LogisticsInfo> logisticsInfos ;

    public LogisticsInfoAdapter(Activity activity, List<LogisticsDetailBean.ExpressStreamDTO.LogisticsInfo> logisticsInfos) {
        this.activity = activity;
        this.logisticsInfos = logisticsInfos;
    }

    @NonNull
    @Override
    public LogisticsInfoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the item root's layout params are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.logistics_info_item, null);
        return new LogisticsInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LogisticsInfoHolder logisticsInfoHolder, int position) {
        if(logisticsInfos!=null) {
            LogisticsDetailBean.ExpressStreamDTO.LogisticsInfo logisticsInfo = logisticsInfos.get(position);
            // Returning early on a null entry leaves the recycled row's views as they were last
            // bound.
            if(logisticsInfo==null){
                return;
            }

            // Only position 0 gets the highlighted dot and the line_white segment. Every other row
            // resets both, which matters because holders are recycled between positions.
            if(position==0 ){
                logisticsInfoHolder.dotView.setBackgroundResource(R.drawable.round_logistics_ffcd2f);
                logisticsInfoHolder.lineWhiteView.setVisibility(View.VISIBLE);
            }else{
                logisticsInfoHolder.dotView.setBackgroundResource(R.drawable.round_logistics_aaaaaa);
                logisticsInfoHolder.lineWhiteView.setVisibility(View.GONE);
            }
            String content = logisticsInfo.status;
            String time = logisticsInfo.time;
            logisticsInfoHolder.contentView.setText(content);
            logisticsInfoHolder.timeView.setText(time);

            // The last row hides the running line and shows the end piece instead. For a list of 5
            // that is position 4. A one-item list gets both the first-row highlight and the end
            // piece.
            if(logisticsInfos.size()-1 ==position) {
                logisticsInfoHolder.lineView.setVisibility(View.GONE);
                logisticsInfoHolder.lineEndView.setVisibility(View.VISIBLE);
            }else{
                logisticsInfoHolder.lineView.setVisibility(View.VISIBLE);
                logisticsInfoHolder.lineEndView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return logisticsInfos.size();
    }

    /**
     * Caches the row's child views so binding does not search the view tree on every bind.
     */
    class LogisticsInfoHolder extends RecyclerView.ViewHolder{
        TextView timeView;
        TextView contentView;
        View lineView;
        View lineWhiteView;
        View lineEndView;
        ImageView dotView;

        public LogisticsInfoHolder(@NonNull View itemView) {
            super(itemView);
            timeView = (TextView)itemView.findViewById(R.id.tv_time);
            contentView =  (TextView)itemView.findViewById(R.id.tv_content);
            lineView =  itemView.findViewById(R.id.line);
            lineWhiteView = itemView.findViewById(R.id.line_white);
            lineEndView = itemView.findViewById(R.id.line_end);
            dotView =(ImageView) itemView.findViewById(R.id.iv_dot);
        }
    }
}
