// Stand-in for the ad SDK, which is not served and not rebuilt here: why no ad was filled.
package b.c.d.b;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
