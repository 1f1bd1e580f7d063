// Stand-in for the ad SDK, which is not served and not rebuilt here: which ad network source a request goes to.
package b.c.d.b;

public class AdRequestInfo {

    private String adSourceId;

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }
}
