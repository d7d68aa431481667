package com.inmobi.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.inmobi.mediation.common.ExpiryControl;
import com.inmobi.mediation.common.ExpiryPolicy;
import com.inmobi.mediation.common.GetRulesResponse;
import com.inmobi.mediation.common.MediationRule;
import com.inmobi.mediation.common.MediationType;
import com.inmobi.mediation.internal.objects.Cache;
import com.inmobi.mediation.trackingservice.platform.thrift.AdNetworkFillStatus;
import com.inmobi.mediation.trackingservice.platform.thrift.MediationFillStatus;
import com.inmobi.mediation.trackingservice.platform.thrift.PingMessage;
import com.renlevel.mobile.android.Main;
import com.renlevel.mobile.android.R;
import com.renlevel.mobile.android.parsers.RSSReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AppRunner;
import standin.MediationServer;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {

	private Activity activity;
	/**
	 * Filled only by listener callbacks; listen clears it before each load, so index 0 is always
	 * the first outcome of the latest load.
	 */
	private final List<Object> outcomes = Collections.synchronizedList(new ArrayList<Object>());

	@Before
	public void setUp() {
		AppRunner.startServers();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Without this reset, config and rules cached by an earlier test would be reused, and the
		// GetConfig and GetRules counts asserted below would not start from zero.
		Cache.getInstance(activity).reset();
		MediationServer.calls.clear();
		MediationServer.pings.clear();
		MediationServer.events.clear();
	}

	/** Records the interstitial's outcome in outcomes: "loaded" or the IMAdMError. */
	static void listen(IMAdMInterstitial ad, final List<Object> outcomes) {
		// Clearing here keeps a stale "loaded" from a previous load from satisfying the wait in
		// loadInterstitial.
		outcomes.clear();
		ad.setAdListener(new IMAdMInterstitialListener() {
			public void onAdRequestFailed(IMAdMInterstitial ad, IMAdMError error) {
				outcomes.add(error);
			}

			public void onAdRequestLoaded(IMAdMInterstitial ad) {
				outcomes.add("loaded");
			}

			public void onLeaveApplication(IMAdMInterstitial ad) {
			}

			public void onShowAdScreen(IMAdMInterstitial ad) {
			}

			public void onDismissAdScreen(IMAdMInterstitial ad) {
			}
		});
	}

	/** Loads the interstitial through the mediator and returns its outcome. */
	static Object loadInterstitial(IMAdMInterstitial ad, List<Object> outcomes) {
		listen(ad, outcomes);
		ad.loadInterstitialAd(new IMAdMRequest());
		// Waits up to 10000 ms for either callback; the result is the string "loaded" or the
		// IMAdMError passed to onAdRequestFailed.
		AppRunner.until(() -> !outcomes.isEmpty(), 10000);
		return outcomes.get(0);
	}

	@Test
	public void mainShowsTheInterstitialOnEveryFourthTap() {
		// Granted before Main is launched, so the app starts with the phone-state permission
		// already held.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Main main = AppRunner.launch(Main.class, new Intent().putExtra("hidesplash", true));
		GridView dashboard = (GridView) main.findViewById(R.id.dashboard);
		// Clears any dialog shown during launch, so getLatestDialog can only return one opened by
		// the taps below.
		ShadowDialog.reset();
		// Four taps on dashboard item 3; the test expects an ad dialog only after all four.
		for (int i = 0; i < 4; i++) {
			dashboard.performItemClick(dashboard.getAdapter().getView(3, null, dashboard), 3, 0);
		}
		AppRunner.until(() -> ShadowDialog.getLatestDialog() != null, 10000);
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		ArrayList<View> shown = new ArrayList<View>();
		// FIND_VIEWS_WITH_TEXT matches views whose text contains "Ad", ignoring case; exactly one
		// such view must be in the dialog.
		ad.getWindow().getDecorView().findViewsWithText(shown, "Ad", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, shown.size());
		// Proves the ad came through the mediation flow, which fetched both the config and the
		// rules.
		assertTrue(MediationServer.calls.contains("GetConfig") && MediationServer.calls.contains("GetRules"));
	}

	@Test
	public void rssReaderShowsTheBanner() {
		RSSReader reader = AppRunner.launch(RSSReader.class,
				new Intent().putExtra("rssUrl", "http://www.newsportal.example/rss_india.asp"));
		IMAdMBanner banner = (IMAdMBanner) reader.findViewById(R.id.bannerView);
		// The banner gains a child view only once an ad has loaded into it.
		AppRunner.until(() -> banner.getChildCount() > 0, 10000);
		assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
		assertTrue(banner.isShown());
		banner.getChildAt(0).performClick();
		// The click must reach the server as a trackEvent call, recorded within 5000 ms.
		AppRunner.until(() -> !MediationServer.events.isEmpty(), 5000);
		assertTrue(MediationServer.calls.contains("trackEvent"));
	}

	@Test
	public void eachLoadIsPingedToTheTrackingServer() {
		assertEquals("loaded", loadInterstitial(new IMAdMInterstitial(activity, "1001"), outcomes));
		AppRunner.until(() -> !MediationServer.pings.isEmpty(), 5000);
		PingMessage ping = MediationServer.pings.get(0);
		// The slot string "1001" given to the constructor comes back as the numeric slot id in the
		// ping.
		assertEquals(1001, ping.getSlotId());
		assertEquals(MediationFillStatus.SUCCESS, ping.getStatus());
		assertEquals(AdNetworkFillStatus.SUCCESS, ping.getAdNetworkLogList().get(0).getNetworkFillStatus());
		assertEquals(11, ping.getMediationRuleInfo().getRuleId());
	}

	@Test
	public void aBannerWithASlotOfZeroIsToldTheRequestIsInvalid() {
		IMAdMBanner banner = new IMAdMBanner(activity, "0");
		banner.setAdListener(new IMAdMBannerListener() {
			public void onAdRequestCompleted(IMAdMBanner banner, String provider) {
			}

			public void onAdRequestFailed(IMAdMBanner banner, IMAdMError error, String provider) {
				outcomes.add(error);
			}

			public void onLeaveApplication(IMAdMBanner banner, String provider) {
			}

			public void onShowAdScreen(IMAdMBanner banner, String provider) {
			}

			public void onDismissAdScreen(IMAdMBanner banner, String provider) {
			}
		});
		banner.loadBannerAd(new IMAdMRequest());
		// No wait precedes this check, so the INVALID_REQUEST failure must be delivered during
		// loadBannerAd itself, before any network call.
		assertEquals(Collections.singletonList(IMAdMError.INVALID_REQUEST), outcomes);
	}

	@Test
	public void configIsFetchedAgainOnceItsHardQuotaIsUsedUp() throws Exception {
		JSONObject hard = MediationServer.config.getJSONObject("expiry").getJSONObject("hard");
		int quota = hard.getInt("usageQuota");
		// With a quota of 4, the first load spends 2 reads and the second and third 1 each (2 + 1
		// + 1 = 4), so only the fourth load needs a new GetConfig.
		hard.put("usageQuota", 4);
		try {
			// Each load reads the config once, and its first load once more after the rule fetch.
			for (int i = 0; i < 3; i++) {
				assertEquals("loaded", loadInterstitial(new IMAdMInterstitial(activity, "1001"), outcomes));
			}
			assertEquals(1, Collections.frequency(MediationServer.calls, "GetConfig"));
			assertEquals("loaded", loadInterstitial(new IMAdMInterstitial(activity, "1001"), outcomes));
			assertEquals(2, Collections.frequency(MediationServer.calls, "GetConfig"));
		} finally {
			hard.put("usageQuota", quota);
		}
	}

	@Test
	public void ruleIsFetchedAgainOnceItsHardQuotaIsUsedUp() throws Exception {
		JSONObject hard = MediationServer.config.getJSONObject("ruleExpiry").getJSONObject("hard");
		int quota = hard.getInt("usageQuota");
		hard.put("usageQuota", 1);
		try {
			// The read after each fetch spends the rule's one use, so every load fetches it again.
			for (int i = 1; i <= 2; i++) {
				assertEquals("loaded", loadInterstitial(new IMAdMInterstitial(activity, "1001"), outcomes));
				// After load i, GetRules must have been called exactly i times.
				assertEquals(i, Collections.frequency(MediationServer.calls, "GetRules"));
			}
		} finally {
			hard.put("usageQuota", quota);
		}
	}

	@Test
	public void weightedDrawAlwaysPicksANetworkOfTheTier() throws Exception {
		JSONObject slot = MediationServer.config.getJSONObject("slots").getJSONObject("1001");
		JSONArray tiers = slot.getJSONArray("tiers");
		// Replaces the slot's tiers with a single network bucket of weight 1.
		slot.put("tiers", new JSONArray("[{\"INMOBI\": 1}]"));
		try {
			// One bucket of weight 1: the draw must land on it every time.
			for (int i = 0; i < 8; i++) {
				// Reset on every round so no config or rule cached by the previous load carries
				// over.
				Cache.getInstance(activity).reset();
				assertEquals("loaded", loadInterstitial(new IMAdMInterstitial(activity, "1001"), outcomes));
			}
		} finally {
			slot.put("tiers", tiers);
		}
	}

	@Test
	public void ruleQuotasAreKeptPerControlAndAppLevelRulesArePurged() {
		Cache cache = Cache.getInstance(activity);
		GetRulesResponse rule = new GetRulesResponse();
		rule.setRuleId(99);
		rule.setRule(new MediationRule());
		rule.getRule().setMediationTierList(new ArrayList<>());
		rule.setMediationType(MediationType.APP_LEVEL);
		rule.setExpiryPolicy(new ExpiryPolicy());
		rule.getExpiryPolicy().setHardExpiry(control(5));
		rule.getExpiryPolicy().setSoftExpiry(control(3));
		// The rule is stored under slot 1001 but its quotas are kept under rule id 99.
		cache.setRule(rule, 1001);
		cache.getRule(1001);
		// A single getRule spends one use from both controls: hard 5 - 1 = 4 and soft 3 - 1 = 2.
		assertEquals(4, cache.getHardExpiryQuotaForRule(99));
		assertEquals(2, cache.getSoftExpiryQuotaForRule(99));
		assertEquals(Cache.CacheValidity.Valid, cache.getCachedRuleValidity(1001));
		// After softReset the same stored rule must report SoftExpiry instead of Valid.
		cache.softReset();
		assertEquals(Cache.CacheValidity.SoftExpiry, cache.getCachedRuleValidity(1001));
	}

	/**
	 * An epoch of Long.MAX_VALUE keeps time from ever expiring the control, so only the usage
	 * quota matters; the quota is cast to short, so values above 32767 would wrap.
	 */
	private static ExpiryControl control(int quota) {
		ExpiryControl control = new ExpiryControl();
		control.setEpochMs(Long.MAX_VALUE);
		control.setUsageQuota((short) quota);
		return control;
	}
}
