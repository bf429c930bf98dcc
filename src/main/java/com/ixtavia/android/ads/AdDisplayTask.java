/*
 * Runs on the UI thread, posted by AdRequestTask once a response passes its checks, and turns the
 * response into an AdBannerView for the request's AdView. Placement 0 adds the view and either
 * shows it or swaps it in when a nextAd is pending; any other placement only stores it as nextAd.
 * It then posts AdShownTask, clears loading and schedules a refresh if refreshOnComplete is set.
 */
package com.ixtavia.android.ads;

import android.widget.RelativeLayout;

class AdDisplayTask implements Runnable
{
    final AdRequestTask requestTask;
    private final AdResponse ad;
    private final int placement;

    AdDisplayTask(AdRequestTask task, AdResponse newAd, int pId)
    {
        requestTask = task;
        ad = newAd;
        placement = pId;
    }

    @Override
    public void run()
    {
        //Set the AdView background.
        requestTask.adView.setBackgroundDrawable(AdResources.background);

        // Ad types other than Text and Banner keep style 0.
        int style = 0;

        if (ad.getType() == AdType.Text) style = requestTask.adView.textAdStyle;
        else if (ad.getType() == AdType.Banner) style = requestTask.adView.bannerAdStyle;

        AdBannerView view = new AdBannerView(requestTask.adView.context, ad, style);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(320, 48);
        // Rule 14 is RelativeLayout.CENTER_HORIZONTAL, which centres the 320x48 banner.
        params.addRule(14);

        view.setLayoutParams(params);


        if (placement == 0) {
        
            requestTask.adView.addView(view);
                 
            if (requestTask.adView.nextAd == null)
            {
            	AdView.showAd(requestTask.adView, view);
                try { view.onDisplayed(); } catch (Exception e) {}
            }
            else
            {
    
                 AdView.swapAd(requestTask.adView, view);
    
            }
            
        } else {
        
        	requestTask.adView.nextAd = view;
     
        }
        
        requestTask.adView.handler.post(new AdShownTask(requestTask.adView, placement));

        requestTask.adView.loading = false;
        if (requestTask.adView.refreshOnComplete) AdView.scheduleRefresh(requestTask.adView, true);
    }
}
