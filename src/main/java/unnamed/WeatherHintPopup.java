package unnamed;

import android.content.Intent;
import android.view.View;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.weather.WeatherDetailActivity;

/**
 * The one-time hint under the home weather card (popup_weather_detail_hint, shown 8 s by
 * HintPopup); tapping it opens the weather detail page.
 */
public final class WeatherHintPopup {
    public final HintPopup popup;

    public WeatherHintPopup(final AppContextHolder activity, View card) {
        this.popup = new HintPopup(activity, card, R.string.weather_detail_hint, HintSide.Start, () -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.startActivity(new Intent(activity, WeatherDetailActivity.class));
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** immediate: without the fade-in (low-performance mode). */
    public void show(boolean immediate) {
        popup.show(immediate);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
