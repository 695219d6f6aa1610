/*
 * Implements Initializer as a switch over a type code, producing one dependency of a
 * WeatherDetailActivity on each create call. Type 0 resolves through CityNameUtils.resolver, type
 * 1 loads through AppListHolder.loader, and any other value, such as 2 or -1, builds a new
 * WeatherDetailPresenter. One class serves every type, distinguished by the code given at
 * construction.
 */
package unnamed;

import com.dalneria.launcher.feature.weather.WeatherDetailActivity;

public final class WeatherDetailProvider implements Initializer {

    public final int type;
    public final WeatherDetailActivity activity;

    public WeatherDetailProvider(WeatherDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object create() {
        final int type = this.type;
        final WeatherDetailActivity activity = this.activity;

        switch (type) {
            case 0: {
                int code = WeatherDetailActivity.requestCode;
                return CityNameUtils.resolver.resolve(activity);
            }

            case 1: {
                int code = WeatherDetailActivity.requestCode;
                return AppListHolder.loader.load(activity);
            }

            default: {
                int code = WeatherDetailActivity.requestCode;
                return new WeatherDetailPresenter(activity);
            }
        }
    }
}
