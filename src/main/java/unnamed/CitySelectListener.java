/*
 * Click handler for a city row in the weather city manager: kind 0 selects the city and any other
 * kind deletes it from the saved list. A delete rewrites the stored current city and saved list in
 * SharedPreferences and drops stored location data if it matched. It then updates the activity's
 * list and redraws it.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.weather.WeatherCityManagerActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class CitySelectListener implements View.OnClickListener {
   public final int kind;
   public final WeatherCityManagerActivity activity;
   public final String cityName;

   public CitySelectListener(WeatherCityManagerActivity activity, String cityName, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.cityName = cityName;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      String city = this.cityName;
      WeatherCityManagerActivity activity = this.activity;
      switch (kind) {
         case 0:
            // Taps are ignored in edit mode. Otherwise the choice is stored, flagged as changed
            // and confirmed by a toast before the screen closes.
            if (!activity.editMode) {
               activity.getCityStore().selectCity(city);
               activity.citiesChanged = true;
               Toast.makeText(activity, activity.getString(R.string.weather_city_selected, city), Toast.LENGTH_SHORT).show();
               activity.finishSelection();
            }
            break;
         default:
            int mode = WeatherCityManagerActivity.MODE;
            CityNameUtils store = activity.getCityStore();
            SharedPreferences prefs = store.prefs;
            // Saved entries are compared with the normalized name, while activity.cityNames is
            // later updated with the raw one.
            String normalized = CityNameUtils.normalize(city);
            String current = store.getCurrentCity();
            AppEntryList saved = store.getSavedCities();
            ArrayList kept = new ArrayList();
            Iterator iterator = saved.iterator();

            String selected;
            String entry;
            while(true) {
               if (!iterator.hasNext()) {
                  ArrayList remaining = new ArrayList(kept);
                  // The saved list is never stored empty, because a fixed default entry is added
                  // when nothing remains.
                  if (remaining.isEmpty()) {
                     remaining.add("\u5317\u4eac");
                  }

                  selected = current;
                  // Example: with saved [A, B, C] and current B, deleting B gives remaining [A, C]
                  // and A becomes current. Deleting A instead keeps B current and gives [B, C].
                  if (current.equals(normalized)) {
                     selected = (String)IterableUtils.first(remaining);
                  }

                  // Removing and then inserting at index 0 keeps the current city first in
                  // saved_cities without duplicating it.
                  remaining.remove(selected);
                  remaining.add(0, selected);
                  SharedPreferences.Editor editor = prefs.edit().putString("city_name", selected).putString("saved_cities", IterableUtils.joinToString(remaining, "\u001f", null, null, null, 62));
                  // The three stored location keys are removed together, and only when
                  // location_city names the deleted city.
                  if (CornerTreatmentFactory.areEqual(prefs.getString("location_city", null), normalized)) {
                     editor.remove("location_city").remove("location_latitude").remove("location_longitude");
                  }

                  editor.apply();
                  activity.cityNames.remove(city);
                  activity.citiesChanged = true;
                  activity.refreshCities();
                  break;
               }

               Object next = iterator.next();
               entry = (String)next;
               if (!CornerTreatmentFactory.areEqual(entry, normalized)) {
                  kept.add(next);
               }
            }
      }

   }
}
