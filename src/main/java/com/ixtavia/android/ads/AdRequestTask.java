package com.ixtavia.android.ads;

import android.util.Log;

//This class is used to asynchronously request a new Ad and apply it to the supplied AdView

class AdRequestTask implements Runnable
{
    private final boolean notifyListener;
    final AdView adView;

    AdRequestTask(AdView view, boolean notifyOnLoaded)
    {
        adView = view;
        notifyListener = notifyOnLoaded;
    }

    @Override
    public void run()
    {
        try
        {
        	// Placement is read before the fetch so the display task uses the placement that was
        	// current when the request began.
        	int pId = AdView.getPlacement(adView);
        	
        	//Get the new Ad data
            AdRequest adRequest = new AdRequest(adView.context);
            AdResponse adResponse = adRequest.fetch();
            
            //Callback if needed
            if (notifyListener) {
            	// The listener is called even when adResponse is null.
            	adView.handler.post(new AdLoadedTask(adView, adResponse));
            }

            //Check to make sure we actually got an Ad back; otherwise clear the loading flag.
            if (adResponse != null)
            {
                boolean hasError = false;
                if ((adResponse.getType() == AdType.None) || (adResponse.getType() == AdType.Unknow)) hasError = true;
                // A text ad without text, null or empty, is an error.
                if ((adResponse.getType() == AdType.Text) && (adResponse.getText() == null || adResponse.getText().length() == 0)) hasError = true;
                if ((adResponse.getType() == AdType.Banner) && (adResponse.getImage() == null)) hasError = true;

                if (!(hasError))
                {
                    //Display the Ad on the UI thread
                    adView.post(new AdDisplayTask(this, adResponse, pId));
                }
                else
                {
                	adView.loading = false;
                    // On a failed ad, loading is cleared before a refresh is scheduled so the
                    // refresh is not blocked.
                    if (adView.refreshOnComplete) AdView.scheduleRefresh(adView, true);
                }
            }
            else
            {
            	adView.loading = false;
                // A null response schedules a refresh only when no listener was notified.
                if (adView.refreshOnComplete && !notifyListener) AdView.scheduleRefresh(adView, true);
            }
        }
        catch (Exception ex)
        {
        	// loading is always cleared on failure; otherwise later requests could stay blocked.
        	adView.loading = false;
            //Log and swallow any exception here.
            Log.e("TinmooSDK", "Unhandled exception requesting a fresh ad.", ex);
        }
    }
}
