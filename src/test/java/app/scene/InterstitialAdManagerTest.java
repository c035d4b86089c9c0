/*
 * Drives InterstitialAdManager with processEvent codes under a faked network state and checks the
 * status each call returns. Going by the names, 10 loads an ad and 20 shows it.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Wi-Fi, or no network at all, as the device reports it.
     */
    public static void setWifi(Activity activity, boolean on) {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // A fresh capabilities object carries no transport. Wi-Fi is added only when asked, and
        // the result is set on the active network so connectivity queries see it.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void loadThenShowEndsDismissed() {
        setWifi(activity, true);
        InterstitialAdManager ads = new InterstitialAdManager(activity);

        assertEquals(1, ads.processEvent(10));
        // A second load request while the ad is still loaded keeps it ready for the show
        assertEquals(1, ads.processEvent(10));
        // Showing a loaded ad returns 4.
        assertEquals(4, ads.processEvent(20));
    }

    @Test
    public void noNetworkReportsFailure() {
        setWifi(activity, false);
        InterstitialAdManager ads = new InterstitialAdManager(activity);

        // With no transport, both load and show answer 2.
        assertEquals(2, ads.processEvent(10));
        assertEquals(2, ads.processEvent(20));
    }

    @Test
    public void disabledAnswersDismissedWithoutLoading() {
        setWifi(activity, true);
        InterstitialAdManager ads = new InterstitialAdManager(activity);
        ads.enabled.set(false);

        // When turned off, the manager answers load with 4 at once and adStatus stays -1.
        assertEquals(4, ads.processEvent(10));
        assertEquals(-1, ads.adStatus.get());
    }
}
