/*
 * Value type describing a failed weather request: a required message plus an optional HTTP status,
 * response body and cause. equals, hashCode and toString cover all four fields. A null optional
 * field equals only another null and hashes as 0.
 */
package unnamed;

public final class WeatherFailure extends CoroutineDelays {

    public final String message;
    public final Integer httpStatus;
    public final String response;
    public final Throwable cause;

    /**
     * Mask bits 2, 4 and 8 force httpStatus, response and cause to null whatever was passed;
     * message is always taken as given. For mask 6, status and response become null and cause is
     * kept.
     */
    public WeatherFailure(String message, Integer httpStatus, String response, Throwable cause, int mask) {
        httpStatus = (mask & 2) != 0 ? null : httpStatus;
        final String response2 = (mask & 4) != 0 ? null : response;
        final Throwable cause2 = (mask & 8) != 0 ? null : cause;
        this.message = message;
        this.httpStatus = httpStatus;
        this.response = response2;
        this.cause = cause2;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equals = true;
        if (this != other) {
            if (!(other instanceof WeatherFailure)) {
                equals = false;
            } else {
                final WeatherFailure failure = (WeatherFailure) other;
                // The message is compared with equals on this side, so it must be non-null or this
                // throws NullPointerException.
                if (!this.message.equals(failure.message) ||
                        !objectsEqual(this.httpStatus, failure.httpStatus) ||
                        !objectsEqual(this.response, failure.response) ||
                        !objectsEqual(this.cause, failure.cause)) {
                    equals = false;
                }
            }
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        final int messageHash = this.message.hashCode();
        final Integer statusHash = this.httpStatus;
        final int statusRes = statusHash != null ? statusHash.hashCode() : 0;
        final String respHash = this.response;
        final int respRes = respHash != null ? respHash.hashCode() : 0;
        final Throwable causeHash = this.cause;
        final int causeRes = causeHash != null ? causeHash.hashCode() : 0;
        // Each field is folded in with a factor of 31; when only the message is set, the result is
        // its hash times 29791 (31 cubed).
        return ((messageHash * 31 + statusRes) * 31 + respRes) * 31 + causeRes;
    }

    @Override
    public final String toString() {
        return "Failure(message=" + this.message + ", httpStatus=" + this.httpStatus + ", response=" + this.response + ", cause=" + this.cause + ")";
    }

    private static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
