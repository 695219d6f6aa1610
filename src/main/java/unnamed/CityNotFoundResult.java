/*
 * Result entry for a city lookup that finds nothing: its title is the looked-up city name and its
 * description a fixed error text, with no items and no action. Equality, hashing and toString
 * cover both fields.
 */
package unnamed;

import java.util.List;

public final class CityNotFoundResult extends TeachingRule {
   public final String cityName;
   public final String error;

   public CityNotFoundResult(String cityName) {
      super();
      this.cityName = cityName;
      // The error text is fixed, so two instances differ only by cityName.
      this.error = "\u672a\u627e\u5230\u57ce\u5e02";
   }

   @Override
   public final String getTitle() {
      return this.cityName;
   }

   @Override
   public final String getDescription() {
      return this.error;
   }

   @Override
   public final List getItems() {
      return EmptyLists.EMPTY;
   }

   @Override
   public final WeatherNow getAction() {
      return null;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         same: {
            if (other instanceof CityNotFoundResult) {
               CityNotFoundResult notFound = (CityNotFoundResult)other;
               // cityName goes through CornerTreatmentFactory.areEqual, while error goes through
               // String.equals.
               if (CornerTreatmentFactory.areEqual(this.cityName, notFound.cityName) && this.error.equals(notFound.error)) {
                  break same;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public final int hashCode() {
      // Combines 31 times the cityName hash with the error hash, so cityName must be non-null
      // here.
      return this.cityName.hashCode() * 31 + this.error.hashCode();
   }

   @Override
   public final String toString() {
      return "CityNotFound(cityName=" + this.cityName + ", error=" + this.error + ")";
   }
}
