/*
 * Fills each history-sport row from the record's list of samples, whose first and last entries
 * give the start time, the step count and the elapsed time. The step difference goes to
 * LogicalApi.calculateDistance with the user's height and weight from App's InfoBean. The row
 * shows the distance in km, the duration as hh:mm:ss and the pace as minutes′seconds″ per km. One
 * two-digit DecimalFormat is created on the first bind that gets past the user-info check and is
 * reused for every later row.
 */
package com.smart.bing.adapter;

import android.content.Context;
import android.util.Log;

import com.lm.sdk.LogicalApi;
import com.lm.sdk.db.HisSportData;
import com.lm.sdk.utils.TimeUtils;
import com.smart.bing.application.App;
import com.smart.bing.bean.InfoBean;
import com.zenravan.ring.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class HisSportAdapter extends BaseAdapter<HisSportData> {
    /**
     * Two-digit formatter, created on demand in bindData and reused, so 5 renders as "05".
     */
    private DecimalFormat decimalFormat;

    public HisSportAdapter(Context context) {
        super(context, new ArrayList<>());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_his_sport;
    }

    @Override
    public void bindData(BaseViewHolder holder, HisSportData data, int position) {

        List<HisSportData> dataList = data.getDataList();
        if (dataList.size() > 0) {
            // getTimeLong is multiplied by 1000 before being turned into a date string, so it is
            // read as seconds.
            holder.setText(R.id.item_time, com.lm.library.utils.TimeUtils.milliseconds2String(dataList.get(0).getTimeLong() * 1000, TimeUtils.YYYY_MM_DD_HH_MM_SS_1));

            int step = dataList.get(0).getAllStep();
            // Step totals of the first and last sample; their difference is the session's steps,
            // e.g. 1200 and 3200 give 2000.
            int endStep = dataList.get(dataList.size() - 1).getAllStep();

            InfoBean infoBean = App.getInstance().getInfoBean();
            // Distance needs the user's height and weight. Without the user info, the row shows
            // the start time and dashes for the rest.
            if(infoBean==null){
                holder.setText(R.id.item_km, "--" + getContext().getString(R.string.km));
                holder.setText(R.id.item_useTime, "--:--:--");
                holder.setText(R.id.item_speed, "--/" + getContext().getString(R.string.km));
                return;
            }

            // Height and weight are stored as strings and parsed here; a non-numeric value throws
            // NumberFormatException. The result is treated as metres, since it is divided by 1000
            // for the km label.
            double distance = LogicalApi.calculateDistance(endStep - step, Integer.parseInt(infoBean.getHeight()), Integer.parseInt(infoBean.getWeight())).getDistance();
            holder.setText(R.id.item_km, new Formatter().format("%.2f", distance / 1000d).toString() + getContext().getString(R.string.km));

            long useTime = 0;
            if (dataList.size() > 0) {
                // Elapsed seconds between the first and last sample.
                useTime = dataList.get(dataList.size() - 1).getTimeLong() - dataList.get(0).getTimeLong();
            }
            if(decimalFormat==null) {
                decimalFormat = new DecimalFormat("00");
            }
            // Splits the seconds into hours, minutes and seconds, e.g. 3725 becomes 01:02:05.
            String M1 = decimalFormat.format(useTime / 60 / 60);
            String M2 = decimalFormat.format(useTime % 3600 / 60);
            String M3 = decimalFormat.format(useTime % 60);
            // pace: minutes per kilometre, split into whole minutes and seconds
            double time = ((double) useTime / 60d / ((double) distance)) * 1000;
            // Example: 600 s over 1500 m gives 600/60/1500*1000 = 6.67 min/km, so ZS is 6 and XS
            // is 40, shown as 06′40″/km.
            int ZS = (int) (time);
            double XS = (time - ZS) * 60;

            holder.setText(R.id.item_useTime, M1 + ":" + M2 + ":" + M3);
            if (useTime > 0) {
                // distance/10/useTime is metres per second divided by 10, e.g. 1500 m in 600 s
                // gives 0.25. It only gates the pace below: pace shows when it exceeds 0.01, that
                // is, above 0.1 m/s.
                double speed = ((double) (distance / 10d) / ((double) useTime));

                Log.e("xxxxxx","xxxxxxxx"+distance+"   "+ZS+"   "+XS);

                    if(speed>0.01){
                        // The speed is formatted with a '.' decimal point, so the split finds two parts.
                        if(new Formatter(Locale.US).format("%.2f",speed).toString().split("\\.").length>1) {
                            // The seconds are cut to an int, and values under 10 get a leading
                            // zero.
                            holder.setText(R.id.item_speed, decimalFormat.format(ZS) + "′" + (XS < 10 ? ("0" + ((int) XS)) : (int) XS) + "″/" + getContext().getString(R.string.km));
                        }else{
                            holder.setText(R.id.item_speed, "--/" + getContext().getString(R.string.km));
                        }
                    }else {
                        holder.setText(R.id.item_speed, "--/" + getContext().getString(R.string.km));
                    }
            } else {
                holder.setText(R.id.item_speed, "--/" + getContext().getString(R.string.km));
            }
        }
    }
}
