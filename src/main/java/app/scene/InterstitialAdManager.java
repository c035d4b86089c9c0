/*
 * Runs one interstitial ad through loading and showing as two small state machines that a caller
 * advances by polling processEvent with request events. adStatus is shared with the ad callbacks,
 * which run on the UI thread: -1 nothing pending, 0 loading, 1 loaded, 2 failed or unavailable, 3
 * showing, 4 dismissed. loadState and showState use 0 for just requested, 1 in progress, 2 done
 * and 3 stopped. A load request also samples the network, and with no usable network both machines
 * stop and 2 is returned.
 */
package app.scene;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.obvatra.Native.Advertising;
import com.obvatra.Native.Mainapp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class InterstitialAdManager {

    public final Activity activity;
    /**
     * 0 not yet checked, 1 available, 2 unavailable; written by refreshNetworkState.
     */
    public AtomicInteger networkState;
    public final AtomicInteger adStatus;
    /**
     * Written by UI-thread callbacks and read by showAd; it is assigned before adStatus becomes 1,
     * so a poll that sees 1 also sees the ad.
     */
    public InterstitialAd interstitialAd = null;
    public AtomicBoolean enabled;

    /**
     * Both start at 3, so neither machine runs until a load or show event sets it to 0.
     */
    public int loadState = 3;
    public int showState = 3;
    /**
     * Stamped on each load request; compared with the current time only while networkState is 0.
     */
    public long lastShowTime = 0L;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
        this.networkState = new AtomicInteger(0);
        this.adStatus = new AtomicInteger(-1);
        this.enabled = new AtomicBoolean(true);
    }

    public final void showAd() {
        if (this.interstitialAd == null) {
            // No loaded ad: reported as failed without posting anything.
            adStatus.set(2);
            return;
        }
        // Set to 3 synchronously, so the processEvent call that triggered the show already returns
        // 3.
        adStatus.set(3);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    InterstitialAdManager.this.interstitialAd.show(activity);
                } catch (Exception ex) {
                    InterstitialAdManager.this.interstitialAd = null;
                    InterstitialAdManager.this.adStatus.set(2);
                    Log.d("logo", "Error ActivityAds.AdsShow: " + ex);
                }
            }
        });
    }

    public int processEvent(int event) {
        if (!this.enabled.get()) {
            // Disabled: no state changes and 4 is returned.
            return 4;
        }

        // Read before a load request resets adStatus, so the load machine below still sees the
        // previous status; that is how an ad already loaded is detected.
        int st = this.adStatus.get();

        if (event == Advertising.ADS_REQUEST_LOAD) {
            refreshNetworkState();
            this.lastShowTime = System.currentTimeMillis();
            this.adStatus.set(-1);
            this.loadState = 0;
        }

        if (event == Advertising.ADS_REQUEST_SHOW) {
            this.showState = 0;
        }

        // No network: both machines stop and 2 is returned on every poll until a load request
        // re-checks the network.
        if (this.networkState.get() == 2) {
            this.loadState = 3;
            this.showState = 3;
            this.adStatus.set(2);
            return 2;
        }

        if (this.networkState.get() == 0) {
            // Example: before any load request lastShowTime is 0, so the elapsed time exceeds
            // 30000 and 2 is returned; within 30 seconds of a load request -1 is returned instead.
            if (System.currentTimeMillis() - this.lastShowTime > 30000L) {
                this.adStatus.set(2);
                this.loadState = 3;
                return 2;
            }
            this.adStatus.set(-1);
            return -1;
        }

        // Ad loading state machine
        switch (this.loadState) {
            case 0:
                // Status 0 means a load is already in flight, so no second load is started.
                if (st == 0) {
                    this.loadState = 1;
                } else if (st == 1) {
                    // The ad loaded before is still held: its status is published again.
                    this.adStatus.set(1);
                    this.loadState = 2;
                } else {
                    // Any other status, including a failure or a dismissed ad, starts a new load
                    // with status 0.
                    this.adStatus.set(0);
                    this.loadState = 1;
                    loadAd();
                }
                break;
            case 1:
                // Load machine: status 1 finishes it, 2 stops it, and 0 or -1 keeps it waiting.
                if (st != 1) {
                    if (st == 2) this.loadState = 3;
                } else this.loadState = 2;
                break;
        }

        // Show state machine
        switch (this.showState) {
            case 0:
                // Show machine waits while nothing is loaded or loading; status 1 starts the show,
                // 3 means a show is under way, 2 gives up and 4 marks it done.
                if (st != -1 && st != 0) {
                    if (st == 1) {
                        this.showAd();
                        this.showState = 1;
                    } else if (st == 2) {
                        this.showState = 3;
                    } else if (st != 3) {
                        if (st == 4) this.showState = 2;
                    } else this.showState = 1;
                }
                break;
            case 1:
                // While showing, a failure to show (2) stops the machine and a dismissal (4)
                // completes it.
                if (st != 3) {
                    if (st != 2) {
                        if (st == 4) this.showState = 2;
                    } else this.showState = 3;
                }
                break;
        }

        // Returns the live status, which can differ from st, for example 3 right after showAd.
        return this.adStatus.get();
    }

    public boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;

            // API 23 and later: only Wi-Fi or cellular transports on the active network count, so
            // any other transport gives false.
            if (Build.VERSION.SDK_INT >= 23) {
                Network net = cm.getActiveNetwork();
                NetworkCapabilities caps = cm.getNetworkCapabilities(net);
                if (caps == null) return false;
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true;
                return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            }

            // Older releases: any connected network whose type name is WIFI or MOBILE counts.
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos == null) return false;

            for (NetworkInfo info : infos) {
                if (info.getTypeName().equalsIgnoreCase("WIFI") && info.isConnected()) return true;
                if (info.getTypeName().equalsIgnoreCase("MOBILE") && info.isConnected()) return true;
            }
            return false;

        } catch (Exception e) {
            // Any failure, including a missing permission, is treated as no network.
            return false;
        }
    }

    public final void refreshNetworkState() {
        // Once 1 it is never re-checked, so a later loss of connectivity is not seen here; 2 is
        // sampled again on each load request.
        if (this.networkState.get() != 1) {
            this.networkState.set(isNetworkAvailable(this.activity) ? 1 : 2);
        }
    }

    // Load ad
    public final void loadAd() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Cleared before the new load, so showAd reports a failure instead of showing
                    // the ad being replaced.
                    interstitialAd = null;
                    AdRequest request = new AdRequest.Builder().build();

                    InterstitialAd.load(InterstitialAdManager.this.activity, Mainapp.GetAdsID(Mainapp.ADS_PAGE_ID), request,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(InterstitialAd ad) {
                                    // Dismissal sets 4 and a failure to show sets 2; either way
                                    // the ad is dropped and cannot be shown again.
                                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            interstitialAd = null;
                                            adStatus.set(4);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            interstitialAd = null;
                                            adStatus.set(2);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                        }
                                    });

                                    interstitialAd = ad;
                                    adStatus.set(1);
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError error) {
                                    interstitialAd = null;
                                    adStatus.set(2);
                                }
                            });

                } catch (Exception ex) {
                    interstitialAd = null;
                    adStatus.set(2);
                    Log.d("logo", "ActivityAds.LoadAds: " + ex);
                }
            }
        });
    }

    // Reset ad system internally
    public void reset() {
        // Drops the ad and returns the status to -1; loadState and showState keep their values.
        this.interstitialAd = null;
        this.adStatus.set(-1);
        Advertising.GiveRequest();
    }
}
