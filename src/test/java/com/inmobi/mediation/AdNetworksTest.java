/*
 * Robolectric tests of mediated banner and interstitial loading against the servers AppRunner
 * starts before each test. Each test attaches an IMAdMBanner for a slot as the activity's content,
 * loads it, and waits either for the served view or for the pings and events MediationServer
 * records. It then checks which ad network's view class served the slot and which fill status or
 * click was logged per network. The interstitial checks share the outcomes list with MediationTest
 * helpers and expect "loaded" before a dialog is shown.
 */
package com.inmobi.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdView;
import com.inmobi.androidsdk.IMAdView;
import com.inmobi.mediation.adapter.millennial.MillennialExtras;
import com.inmobi.mediation.adapters.AdData;
import com.inmobi.mediation.adapters.IMAdMBannerAdapter;
import com.inmobi.mediation.adapters.IMAdMNetworkExtras;
import com.inmobi.mediation.adapters.listeners.IMAdMBannerAdapterListener;
import com.inmobi.mediation.internal.AdMockMediator;
import com.inmobi.mediation.internal.objects.Cache;
import com.inmobi.mediation.trackingservice.platform.thrift.AdNetworkFillStatus;
import com.inmobi.mediation.trackingservice.platform.thrift.AdNetworkLog;
import com.inmobi.mediation.trackingservice.platform.thrift.PingMessage;
import com.millennialmedia.android.MMAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import standin.AppRunner;
import standin.MediationServer;

@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {

	private Activity activity;
	/**
	 * MediationTest helpers add outcomes such as "loaded" to this list, and the synchronized
	 * wrapper guards each add and read.
	 */
	private final List<Object> outcomes = Collections.synchronizedList(new ArrayList<Object>());

	@Before
	public void setUp() {
		// Runs before every test: the servers start first, then a fresh activity is built and its
		// Cache is reset.
		AppRunner.startServers();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Cache.getInstance(activity).reset();
	}

	/**
	 * The listener's callbacks do nothing, and setContentView replaces the activity's content, so
	 * each call leaves only the new banner attached.
	 */
	private IMAdMBanner attachBanner(String slot) {
		IMAdMBanner banner = new IMAdMBanner(activity, slot);
		banner.setAdListener(new IMAdMBannerListener() {
			public void onAdRequestCompleted(IMAdMBanner banner, String provider) {
			}

			public void onAdRequestFailed(IMAdMBanner banner, IMAdMError error, String provider) {
			}

			public void onLeaveApplication(IMAdMBanner banner, String provider) {
			}

			public void onShowAdScreen(IMAdMBanner banner, String provider) {
			}

			public void onDismissAdScreen(IMAdMBanner banner, String provider) {
			}
		});
		activity.setContentView(banner);
		return banner;
	}

	private static View adOf(IMAdMBanner banner) {
		// The network's view becomes the banner's first child; this waits up to 10000 ms for it to
		// appear.
		AppRunner.until(() -> banner.getChildCount() > 0, 10000);
		return banner.getChildAt(0);
	}

	private static void showsFullScreen(Runnable show) {
		// Resetting first keeps a dialog from an earlier show from passing the check.
		ShadowDialog.reset();
		show.run();
		AppRunner.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
	}

	@Test
	public void eachNetworkServesTheSlotsWhoseRuleNamesIt() {
		// Slots 2001, 2002 and 2003 have rules naming AdMob, Millennial and InMobi house ads.
		Class<?>[] views = { AdView.class, MMAdView.class, IMAdView.class };
		for (int i = 0; i < views.length; i++) {
			// i = 0 gives slot "2001", which is expected to be served by AdView.
			String slot = "200" + (i + 1);
			IMAdMBanner banner = attachBanner(slot);
			banner.loadBannerAd(new IMAdMRequest());
			assertEquals(views[i], adOf(banner).getClass());
			IMAdMInterstitial interstitial = new IMAdMInterstitial(activity, slot);
			assertEquals("loaded", MediationTest.loadInterstitial(interstitial, outcomes));
			showsFullScreen(interstitial::showInterstitialAd);
		}
		// The banner logs and the interstitial logs must both name the house ad server URL.
		assertTrue(ShadowLog.getLogsForTag("IMAdView").stream()
				.anyMatch(log -> log.msg.equals("ad server http://rules.mediation.example/house")));
		assertTrue(ShadowLog.getLogsForTag("IMAdInterstitial").stream()
				.anyMatch(log -> log.msg.equals("ad server http://rules.mediation.example/house")));
	}

	@Test
	public void aNetworkThatCannotServeTheSizeFallsBackToTheNextTier() {
		// Slot 2004 is 160x600: Millennial (first tier) has no such banner, AdMob (second) has.
		IMAdMBanner banner = attachBanner("2004");
		banner.loadBannerAd(new IMAdMRequest());
		assertEquals(AdView.class, adOf(banner).getClass());
		// The test waits for this slot's ping instead of assuming it has been recorded once the ad
		// shows.
		AppRunner.until(() -> MediationServer.pings.stream().anyMatch(ping -> ping.getSlotId() == 2004), 5000);
		PingMessage ping = MediationServer.pings.stream().filter(p -> p.getSlotId() == 2004).findFirst().get();
		List<AdNetworkLog> logs = ping.getAdNetworkLogList();
		// Log order follows the tiers: network 4 (Millennial) first with UNSUPPORTED_AD_FORMAT,
		// then network 3 (AdMob) with SUCCESS.
		assertEquals(4, logs.get(0).getAdNetworkId());
		assertEquals(AdNetworkFillStatus.UNSUPPORTED_AD_FORMAT, logs.get(0).getNetworkFillStatus());
		assertEquals(3, logs.get(1).getAdNetworkId());
		assertEquals(AdNetworkFillStatus.SUCCESS, logs.get(1).getNetworkFillStatus());
	}

	@Test
	public void aNetworkThatNeverAnswersTimesOutToTheNextTier() {
		// Slot 2005's tiers are networks 5 and 6 (100 ms timeouts), whose adapter never answers.
		attachBanner("2005").loadBannerAd(new IMAdMRequest());
		AppRunner.until(() -> MediationServer.pings.stream().anyMatch(ping -> ping.getSlotId() == 2005), 5000);
		List<AdNetworkLog> logs = MediationServer.pings.stream().filter(p -> p.getSlotId() == 2005).findFirst().get()
				.getAdNetworkLogList();
		// Both tiers time out, so there are exactly two logs: i = 0 expects network 5 and i = 1
		// expects network 6, each with NO_FILL.
		assertEquals(2, logs.size());
		for (int i = 0; i < 2; i++) {
			assertEquals(5 + i, logs.get(i).getAdNetworkId());
			assertEquals(AdNetworkFillStatus.NO_FILL, logs.get(i).getNetworkFillStatus());
		}
	}

	/** The adapter of config.json's SILENT_A and SILENT_B: it takes every banner and never answers. */
	public static class SilentBannerAdapter implements IMAdMBannerAdapter {
		/**
		 * The listener is dropped, so the adapter cannot report a load result and only the tier
		 * timeout ends each attempt.
		 */
		public SilentBannerAdapter(IMAdMBannerAdapterListener listener) {
		}

		public boolean hasSupportForBannerType(AdData.IMAdMSize size) {
			return true;
		}

		public void loadBannerAd(Activity activity, AdData adData, IMAdMRequest request) {
		}

		public Class<? extends IMAdMNetworkExtras> getAdNetworkExtrasType() {
			return null;
		}

		public String adapterVersion() {
			return "1.0";
		}
	}

	@Test
	public void aTappedAdMobOrMillennialBannerIsTrackedAsAClick() {
		// Slot 2001 is served by AdMob (network 3), slot 2002 by Millennial (network 4).
		for (int network = 3; network <= 4; network++) {
			// 1998 + network maps network 3 to slot 2001 and network 4 to slot 2002.
			IMAdMBanner banner = attachBanner(Integer.toString(1998 + network));
			banner.loadBannerAd(new IMAdMRequest());
			adOf(banner).performClick();
			// Matches the event whose text contains, for example, "slotId:2001, adNetworkId:3".
			String click = "slotId:" + (1998 + network) + ", adNetworkId:" + network;
			AppRunner.until(() -> MediationServer.events.stream().anyMatch(event -> event.toString().contains(click)), 5000);
		}
	}

	@Test
	public void mockMediatorLoadsThroughTheAdaptersOfAdapterJson() {
		IMAdMBanner banner = attachBanner("1002");
		// No loadBannerAd call follows; the test relies on constructing the mediator to fill the
		// banner.
		new AdMockMediator(activity, banner, new IMAdMRequest());
		assertEquals(IMAdView.class, adOf(banner).getClass());

		IMAdMInterstitial interstitial = new IMAdMInterstitial(activity, "1001");
		MediationTest.listen(interstitial, outcomes);
		// Kept so that its showInterstitial can show the ad after "loaded" arrives.
		AdMockMediator mock = new AdMockMediator(activity, interstitial, new IMAdMRequest());
		AppRunner.until(() -> !outcomes.isEmpty(), 5000);
		assertEquals("loaded", outcomes.get(0));
		showsFullScreen(mock::showInterstitial);
	}

	@Test
	public void millennialExtrasWithoutAnAdTypeKeepTheBannerSizesType() {
		// Slot 2002 is a 320x50 Millennial banner; the extras set no ad type for its placement.
		IMAdMRequest request = new IMAdMRequest();
		request.addNetworkExtras(new MillennialExtras());
		IMAdMBanner banner = attachBanner("2002");
		banner.loadBannerAd(request);
		assertEquals(MMAdView.class, adOf(banner).getClass());
		// The Millennial log line must show MMBannerAdTop, the banner size's own type, because the
		// extras set none.
		assertTrue(ShadowLog.getLogsForTag("MMAdView").stream().anyMatch(log -> log.msg.contains(", MMBannerAdTop,")));
	}

	@Test
	public void mockMediatorLoadsASlotWithoutAppOrSlotId() {
		// adapter.json's slot 1003 has neither an appId nor a slotId.
		IMAdMBanner banner = attachBanner("1003");
		// Repeats the checks of the test above on slot 1003, for both the banner and the
		// interstitial, without the show step.
		new AdMockMediator(activity, banner, new IMAdMRequest());
		assertEquals(IMAdView.class, adOf(banner).getClass());

		IMAdMInterstitial interstitial = new IMAdMInterstitial(activity, "1003");
		MediationTest.listen(interstitial, outcomes);
		new AdMockMediator(activity, interstitial, new IMAdMRequest());
		AppRunner.until(() -> !outcomes.isEmpty(), 5000);
		assertEquals("loaded", outcomes.get(0));
	}
}
