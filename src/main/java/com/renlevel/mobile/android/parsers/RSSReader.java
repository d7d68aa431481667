/*
 * Downloads an RSS feed, turns each item into an RSSBean and shows the results in a list screen
 * that also carries a banner ad and an interstitial ad. onCreate picks the feed URL from the
 * intent extras or from the static pushURL, checks connectivity, and starts RSSDataModel. That
 * task parses the feed in the background, then either opens the last item at once (notification
 * launch) or binds the list. The static rssItems and ArticleDisplay.articleInfo carry the chosen
 * article to ArticleDisplay. The show* methods switch between the loading, error, empty and
 * content views.
 */
package com.renlevel.mobile.android.parsers;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlevel.mobile.android.ArticleDisplay;
import com.renlevel.mobile.android.R;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.inmobi.mediation.IMAdMBanner;
import com.inmobi.mediation.IMAdMBannerListener;
import com.inmobi.mediation.IMAdMError;
import com.inmobi.mediation.IMAdMRequest;

import in.ixvevan.utils.DateTimeUtils;

import java.io.InputStream;
import java.io.StringReader;
import java.net.URI;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class RSSReader extends Activity {

	/**
	 * Static, so the count survives across instances in the same process. Taps 1 to 5 open the
	 * article directly; the sixth tap reaches 6, resets to 0 and goes through the interstitial
	 * path.
	 */
	public static int clickcount = 0;
	private InterstitialAd mInterstitialAd;
	/**
	 * Read once in onCreate when the launching intent has no extras, then cleared so a later
	 * launch without extras gets null.
	 */
	public static String pushURL;
	RSSAdapter rssAdapter;

	ListView listView;
	RelativeLayout loadingView, errorView, emptyView;

	/**
	 * Replaced on each successful parse; the click handlers and the interstitial dismiss callback
	 * index into it.
	 */
	public static ArrayList<RSSBean> rssItems;

	TextView loadingTextView;

	String rssUrl;
	
	RelativeLayout relativelay;
	
	private IMAdMBanner bannerAdView;
	private AdBannerListener adBannerListener;
	/**
	 * Set only when the intent has no extras; it makes onPostExecute skip the list and open an
	 * article immediately.
	 */
	boolean fromNotification = false;
	/**
	 * Holds the tapped position until onDismissScreen fires, which then opens that article.
	 */
	public int positions;
	   /**
	    * A null NetworkInfo means no active network, which counts as offline; connecting counts as
	    * online.
	    */
	   public boolean isOnline() {
	        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	        NetworkInfo netInfo = cm.getActiveNetworkInfo();
	        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	            return true;
	        }
	        return false;
	    }

    /**
     * The four show* methods each make exactly one of the loading, error, empty or list views
     * visible, and the banner is visible only together with the list.
     */
    private void showLoading() {
        
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        bannerAdView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }
    
	private void showContent() {
        
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        bannerAdView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }
    
	private void showEmpty() {
        
        emptyView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        bannerAdView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }
    
	private void showError() {
        
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        bannerAdView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }
    
	/**
	 * Full screen width and screen height plus 50 pixels, centered vertically; a 1080x1920 display
	 * gives 1080x1970.
	 */
	private RelativeLayout.LayoutParams getLayoutParams() {
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels + 50;
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(width, height);
        layout.addRule(RelativeLayout.CENTER_VERTICAL);
        return layout;
    } 
	
	/**
	 * The views must be looked up before showLoading, since every show* method touches them all.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.rssfeeddisplay);

		listView = (ListView) findViewById(R.id.listView);
		 RelativeLayout.LayoutParams layoutParams = getLayoutParams();
	        listView.setLayoutParams(layoutParams);
		loadingView = (RelativeLayout) findViewById(R.id.loadingView);
		errorView = (RelativeLayout) findViewById(R.id.errorView);
		emptyView = (RelativeLayout) findViewById(R.id.emptyView);
		relativelay = (RelativeLayout) findViewById(R.id.rssfeedsdisplay);
		bannerAdView = (IMAdMBanner) findViewById(R.id.bannerView);
		adBannerListener = new AdBannerListener();

        bannerAdView.setAdListener(adBannerListener);
        // showInterstitial runs right after loadAd, so the ad is shown here only if it is already
        // ready; otherwise nothing appears.
        mInterstitialAd = new InterstitialAd(this,getString(R.string.ad_unit_id));
        mInterstitialAd.loadAd(new AdRequest());
        showInterstitial();
        IMAdMRequest  adRequest = new IMAdMRequest();
        adRequest.setTestMode(false);
        bannerAdView.setAdRequest(adRequest); 
        showLoading();
        // With no extras, the URL comes from pushURL and the launch is treated as coming from a
        // notification.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	rssUrl = extras.getString("rssUrl");
        }else{
        	rssUrl = pushURL;
        	pushURL = null;
        	fromNotification = true;
        }
		// Offline, the task never starts and the error view stays up.
		if(isOnline()){
			RSSDataModel dataModel = new RSSDataModel(rssUrl);
			dataModel.execute();
		    
		    }else{
		        Toast.makeText(getApplicationContext(), "Network unreachable. Please try again.", Toast.LENGTH_SHORT).show();
		        showError();
		    
		    }
		}
	/**
	 * Called after starting ArticleDisplay on a notification launch, so back does not return to
	 * this screen.
	 */
	protected void onTerminate() {
		finish();
	}
	private void showInterstitial() {
	    // Show the ad if it's ready, then continue either way.
	    if (mInterstitialAd != null && mInterstitialAd.isReady()) {
	        mInterstitialAd.show();
	        startGame();
	    } else {
	    	startGame();
	    }
	}
	/**
	 * Has no body, so both branches of showInterstitial differ only in whether show() is called.
	 */
	private void startGame() {
		
	}
	/**
	 * onPreExecute and onPostExecute run on the main thread and may touch views; doInBackground
	 * must not.
	 */
	private class RSSDataModel extends AsyncTask<Void, Void, ArrayList<RSSBean>> {

		String url;
		boolean isGzipEncoding;
		boolean hasException;

		public RSSDataModel(String url) {
			this.url = url;
		}
		/**
		 * Sends a GET with fixed headers and returns the body stream without decompressing it.
		 * isGzipEncoding is set as a side effect, so it is meaningful only after this returns.
		 */
		protected InputStream getData(String queryString) throws Exception{

			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet();
			get.setURI(new URI(queryString));

			get.setHeader("User-Agent","BPlatform/1.0 gzip");
			get.setHeader("Connection", "Keep-Alive");
			get.removeHeaders("Via");

			HttpResponse response = client.execute(get);

			Header contentEncoding = response.getFirstHeader("Content-Encoding");
			isGzipEncoding = contentEncoding!=null && contentEncoding.getValue().equalsIgnoreCase("gzip");

			return response.getEntity().getContent();
		}
		@Override
		protected void onPreExecute() {

			// Cleared before each run because doInBackground sets it on failure and onPostExecute
			// reads it.
			hasException = false;

			showLoading();
		}
		@Override
		protected void onPostExecute(ArrayList<RSSBean> result) {

			// A null result means doInBackground caught an exception and hasException is true.
			if(result!=null){
				
				ArticleDisplay.articleInfo = null;
				rssItems = result;
				// If the feed has no items, no article opens; rssAdapter stays null and the code
				// below shows the empty view.
				if(fromNotification){
					if(rssItems.size()>0){
					ArticleDisplay.articleInfo = rssItems.get((rssItems.size()-1));
					Intent i = new Intent(RSSReader.this,ArticleDisplay.class);
					i.putExtra("position",0);
					// max is the last valid index; a feed of 8 items passes 7.
					i.putExtra("max",(rssItems.size()-1));
					startActivity(i);
					onTerminate();
				}
				}else{
					rssAdapter = new RSSAdapter(RSSReader.this,R.layout.rssfeed_cell,rssItems);

					listView.setAdapter(rssAdapter);
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> adapter, View view,
							final int position, long id) {
						// Incremented before the check, so the first tap counts as 1.
						clickcount++;
						if (clickcount<=5){
							ArticleDisplay.articleInfo = rssItems.get(position);
							Intent i = new Intent(RSSReader.this,ArticleDisplay.class);
							i.putExtra("position",position);
							i.putExtra("max",(rssItems.size()-1));
							startActivity(i);
							
						}
						else{
							// On the sixth tap the article is stored, the ad is offered, and the
							// listener is registered. This tap's article opens only from
							// onDismissScreen.
							clickcount = 0;
							
				            ArticleDisplay.articleInfo = rssItems.get(position);
				            positions = position;
				            showInterstitial();
				            mInterstitialAd.setAdListener(new AdListener() {
							    @Override
							    public void onReceiveAd(Ad ad) {
							    }

							    @Override
							    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
							    }

							    @Override
							    public void onPresentScreen(Ad ad) {
							    }

							    @Override
							    public void onDismissScreen(Ad ad) {
							    	// Requests the next interstitial before opening the article,
							    	// so a later sixth tap can show it.
							    	mInterstitialAd.loadAd(new AdRequest());
							    	Intent i1 = new Intent(RSSReader.this,ArticleDisplay.class);
									i1.putExtra("position",positions);
									i1.putExtra("max",(rssItems.size()-1));
									startActivity(i1);
							    }

							    @Override
							    public void onLeaveApplication(Ad ad) {
							    }
				            });
						}
						
					}
				});
				}
			}

			// On a notification launch the adapter is never created, so this always falls to
			// showEmpty or showError.
			if(rssAdapter!=null && !rssAdapter.isEmpty()){

				showContent();

			}else{

				if(hasException){
					showError();

				}else{
					showEmpty();
				}
			}
		}
		
		/**
		 * DocumentBuilder fetches the URL itself. getElementsByTagName finds item elements at any
		 * depth. Any exception from a single item aborts the whole feed: the task sets
		 * hasException and returns null.
		 */
		@Override
		protected ArrayList<RSSBean> doInBackground(
				Void... arg0) {
          
			try{
				ArrayList<RSSBean> tempRssItems = new ArrayList<RSSBean>();
				DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
				DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				// Load no external DTD or entity from the remote feed: each one reads as empty
				dBuilder.setEntityResolver(new EntityResolver() {
					public InputSource resolveEntity(String publicId, String systemId) {
						return new InputSource(new StringReader(""));
					}
				});
                Document doc = dBuilder.parse(url);
                doc.getDocumentElement().normalize();

                NodeList nList = doc.getElementsByTagName("item");

                for (int temp = 0; temp < nList.getLength(); temp++) {

                  Node nNode = nList.item(temp);

				  if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					  Element eElement = (Element) nNode;
					  RSSBean rssBean = new RSSBean();

			            // title, description and link are required. If one is missing, item(0)
			            // returns null and the call throws, so the whole feed fails.
			            rssBean.title =    eElement.getElementsByTagName("title").item(0).getTextContent();
			            // pubDate is optional. Without it the empty text fails to parse and no time is set.
			            NodeList pubDates = eElement.getElementsByTagName("pubDate");
			            String pubDateString = pubDates.getLength() > 0 ? pubDates.item(0).getTextContent() : "";
			            try {
			                // Only dd-MM-yyyy HH:mm:ss text read as GMT+05:30 parses. Text in any
			                // other layout throws ParseException and leaves time unset.
			                DateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			                format.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
			                Date pubDate = format.parse(pubDateString);
			                if(pubDate != null){
			                    Date currentDate = DateTimeUtils.convertToCurrentTimeZone(pubDate,TimeZone.getTimeZone("GMT+05:30"));
			                    rssBean.time =  DateTimeUtils.getHumanReadableDateTime(currentDate);
			                }
			            } catch (ParseException e) {
			            }
			            String Description = eElement.getElementsByTagName("description").item(0).getTextContent();
			            // Html.fromHtml strips markup and decodes entities, so the description
			            // holds plain text.
			            rssBean.description =  Html.fromHtml(Description).toString(); 
			            rssBean.link = eElement.getElementsByTagName("link").item(0).getTextContent();
			            // A missing StoryImage makes item(0) null and the call throws; the catch
			            // turns that into null so the image element is tried next.
			            try{
			            	rssBean.imageUrl =eElement.getElementsByTagName("StoryImage").item(0).getTextContent();
	            		}
	            		catch (Exception e){
	            			rssBean.imageUrl = null;
	            			
	            		}
			            // Only checked after the StoryImage attempt, so StoryImage wins when both
			            // are present.
			            if(rssBean.imageUrl == null){
			            	try{
			            		rssBean.imageUrl = eElement.getElementsByTagName("image").item(0).getTextContent();
		            		}
		            		catch (Exception e){
		            			rssBean.imageUrl = null;
		            			
		            		}
			            }
			            tempRssItems.add(rssBean);

				  }

                }

            return tempRssItems;
			}catch(Exception e){
				hasException = true;
				e.printStackTrace();

			}
			return null;
		}

	}
	/**
	 * Handles banner ad events and switches to the content view when an ad loads.
	 */
	class AdBannerListener implements IMAdMBannerListener {
		
        /**
         * Called when a banner ad request has succeeded; the content is shown.
         */
        public void onAdRequestCompleted(IMAdMBanner adView, String adId) {
        	showContent();
        }

        /**
         * Failures are ignored, leaving whichever view is currently shown.
         */
        public void onAdRequestFailed(IMAdMBanner imAdMBanner, IMAdMError imAdMError, String s) {
        }

        public void onLeaveApplication(IMAdMBanner imAdView, String adId) {

        }

        public void onShowAdScreen(IMAdMBanner imAdView, String adId) {
            
        }

        public void onDismissAdScreen(IMAdMBanner imAdView, String adId) {

        }
    }
}
