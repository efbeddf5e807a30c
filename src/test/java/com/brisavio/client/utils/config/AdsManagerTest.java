/*
 * Checks AdsManager's interstitial pacing, its fallback from each primary ad network to a backup
 * network, that a premium user gets no ads, and that IapManager marks premium only after a paid
 * purchase. configure stores an AdsConfig with ads switched on through SharedPrefConfig before any
 * manager is built. The assertions read what the managers log under the tag AdNetwork, using count
 * to tally phrases. tearDown turns BillingClient's paying switch off, so one test's purchase
 * setting cannot reach the next.
 */
package com.brisavio.client.utils.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.brisavio.client.db.SharedPref;
import com.brisavio.client.utils.iap.IapManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        BillingClient.setPaysForTest(false);
    }

    void configure(String adType, String backup, int interval) {
        AdsConfig config = new AdsConfig();
        config.ad_status = "1";
        config.ad_type = adType;
        config.backup_ads = backup;
        config.inter_ad_interval = interval;
        new SharedPrefConfig(activity).saveAdsConfig(config);
    }

    String adLog() {
        return ShadowLog.getLogsForTag("AdNetwork").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    static int count(String text, String part) {
        // Quote keeps the brackets in phrases such as [facebook] literal, and the -1 limit keeps
        // trailing empty pieces, so "a x b x" split on "x" gives 3 pieces and a count of 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void oneInterstitialCallInTheIntervalShowsAndTheCountOutlivesTheManager() {
        configure("admob", "facebook", 3);
        // Each round builds a new manager, so any pacing across rounds must come from stored
        // state, not from a manager's fields.
        for (int i = 0; i < 6; i++) {
            AdsManager adsManager = new AdsManager(activity);
            adsManager.loadInterstitialAd();
            adsManager.showInterstitialAd();
        }
        String log = adLog();
        // With interval 3, only two of the six shows reach a network, each trying admob and then
        // the facebook backup; the stored counter ends at 1.
        assertEquals(2, count(log, "admob interstitial null"));
        assertEquals(2, count(log, "[facebook] backup interstitial: nothing loaded"));
        assertEquals(1, new SharedPrefConfig(activity).getAd_counter());
    }

    @Test
    public void eachNetworkIsAskedAndFallsBackToTheBackup() {
        // Each case pairs a primary network with the phrase it logs when it has no interstitial;
        // admob is the backup throughout.
        String[][] cases = {{"pangle", "Pangle Interstitial Null"},
                {"ironsource", "[Ironsource] Interstitial not available, trying backup"},
                {"facebook", "fan interstitial null"}};
        for (String[] network : cases) {
            ShadowLog.clear();
            // Interval 1 lets the single show call in each case reach the network.
            configure(network[0], "admob", 1);
            AdsManager adsManager = new AdsManager(activity);
            adsManager.loadInterstitialAd();
            adsManager.showInterstitialAd();
            // The log is the failure message, so a failed case prints what was logged.
            assertTrue(adLog(), adLog().contains(network[1]));
            assertTrue(adLog().contains("[admob] backup interstitial: nothing loaded"));
        }
    }

    @Test
    public void aPremiumUserLoadsAndShowsNoAd() {
        configure("admob", "facebook", 1);
        new SharedPref(activity).setPremiumUser(true);
        AdsManager adsManager = new AdsManager(activity);
        adsManager.initializeAd();
        adsManager.loadInterstitialAd();
        adsManager.showInterstitialAd();
        adsManager.loadBannerAd();
        adsManager.loadNativeAd();
        // An empty log means none of the five calls reached a network for the premium user.
        assertEquals("", adLog());
        assertEquals(1, new SharedPrefConfig(activity).getAd_counter());
    }

    @Test
    public void onlyAPaidPurchaseMakesThePremiumUser() {
        IapManager iapManager = new IapManager(activity);
        // Without the paying switch a purchase leaves the user non-premium; with it on, the same
        // call marks the user premium.
        iapManager.purchase(activity);
        assertFalse(new SharedPref(activity).isPremiumUser());

        BillingClient.setPaysForTest(true);
        iapManager.purchase(activity);
        assertTrue(new SharedPref(activity).isPremiumUser());
        iapManager.release();
    }
}
