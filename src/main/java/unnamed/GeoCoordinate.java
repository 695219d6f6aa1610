/*
 * Holds an immutable latitude/longitude pair with value-based equality and hashing.
 */
package unnamed;

public final class GeoCoordinate {
    public final double latitude;
    public final double longitude;

    public GeoCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GeoCoordinate)) return false;
        GeoCoordinate other = (GeoCoordinate) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, and hashCode
        // follows the same rules.
        if (Double.compare(latitude, other.latitude) != 0) return false;
        return Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(latitude);
        return result * 31 + Double.hashCode(longitude);
    }

    @Override
    public final String toString() {
        // The text label reads Location, not the class name.
        return "Location(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
