/*
 * Holds the views of one weather day row: an icon and five day texts. bind looks up each child by
 * id under the given view and keeps that view itself as the root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalneria.launcher.R;

public final class WeatherDayViewHolder {
    public final LinearLayout rootView;
    public final ImageView ivDayWeather;
    public final TextView tvDayCondition;
    public final TextView tvDayHigh;
    public final TextView tvDayLow;
    public final TextView tvDayRelative;
    public final TextView tvDayWeekday;

    public WeatherDayViewHolder(LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4,
                                TextView textView5) {
        this.rootView = linearLayout;
        this.ivDayWeather = imageView;
        this.tvDayCondition = textView;
        this.tvDayHigh = textView2;
        this.tvDayLow = textView3;
        this.tvDayRelative = textView4;
        this.tvDayWeekday = textView5;
    }

    public static WeatherDayViewHolder bind(View view) {
        // i always holds the id being looked up, so when a lookup returns null the exception names
        // the first missing view. Example: if tv_day_high is absent, i is R.id.tv_day_high and the
        // message ends with that id's resource name.
        int i = R.id.iv_day_weather;
        ImageView imageView = (ImageView) StringUtils.findView(view, R.id.iv_day_weather);
        if (imageView != null) {
            i = R.id.tv_day_condition;
            TextView textView = (TextView) StringUtils.findView(view, R.id.tv_day_condition);
            if (textView != null) {
                i = R.id.tv_day_high;
                TextView textView2 = (TextView) StringUtils.findView(view, R.id.tv_day_high);
                if (textView2 != null) {
                    i = R.id.tv_day_low;
                    TextView textView3 = (TextView) StringUtils.findView(view, R.id.tv_day_low);
                    if (textView3 != null) {
                        i = R.id.tv_day_relative;
                        TextView textView4 = (TextView) StringUtils.findView(view, R.id.tv_day_relative);
                        if (textView4 != null) {
                            i = R.id.tv_day_weekday;
                            TextView textView5 = (TextView) StringUtils.findView(view, R.id.tv_day_weekday);
                            if (textView5 != null) {
                                // The root view is cast to LinearLayout, so a root of any other
                                // type throws ClassCastException.
                                return new WeatherDayViewHolder((LinearLayout) view, imageView, textView, textView2, textView3, textView4,
                                        textView5);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
