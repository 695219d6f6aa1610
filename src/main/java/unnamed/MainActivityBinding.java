/*
 * Finds and holds the home screen's views from activity_main. inflate builds the layout with the
 * activity's inflater and hands the root to the constructor. The constructor looks up each view by
 * id through require and groups them into header, weather card and status bindings, while
 * MainBinding keeps the root.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneria.launcher.R;

/**
 * The views of activity_main: the root (insets padding), the content panel that fades in, the
 * header, the weather card, the app grid and the status panel.
 */
public final class MainActivityBinding extends MainBinding {
    public final View contentPanel;
    public final HeaderBinding header;
    public final WeatherCard weatherCard;
    public final RecyclerView appGrid;
    public final StatusBinding status;

    /**
     * Every lookup runs here, so a layout missing any id fails when the binding is built, not when
     * a view is first used.
     */
    public MainActivityBinding(View root) {
        super(root);
        this.contentPanel = require(root, R.id.home_content);
        this.header = new HeaderBinding(
                (TextView) require(root, R.id.home_time),
                (TextView) require(root, R.id.home_date),
                (TextView) require(root, R.id.home_lunar));
        this.weatherCard = new WeatherCard(require(root, R.id.weather_card),
                (TextView) require(root, R.id.weather_city),
                (TextView) require(root, R.id.weather_summary));
        this.appGrid = (RecyclerView) require(root, R.id.home_app_grid);
        this.status = new StatusBinding(require(root, R.id.home_status_container),
                require(root, R.id.home_status_indicator),
                (TextView) require(root, R.id.home_status_title),
                (TextView) require(root, R.id.home_status_message),
                (TextView) require(root, R.id.home_status_action));
    }

    public static MainActivityBinding inflate(Activity activity) {
        // Inflated with no parent and not attached, so nothing shows until the caller attaches
        // root, for example with setContentView.
        View root = activity.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        return new MainActivityBinding(root);
    }

    /**
     * findViewById returns null when no view has the id. The exception message gives the resource
     * name so the missing view can be found.
     */
    private static View require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** The weather card: its root (a LinearLayout), the city and the current condition. */
    public static final class WeatherCard {
        public final View root;
        public final TextView city;
        public final TextView summary;

        public WeatherCard(View root, TextView city, TextView summary) {
            this.root = root;
            this.city = city;
            this.summary = summary;
        }
    }
}
