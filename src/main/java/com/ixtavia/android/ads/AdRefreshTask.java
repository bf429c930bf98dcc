/*
 * Calls AdView.requestAd with false when run, unless paused is set or the weakly held view has
 * been collected; any exception is swallowed.
 */
package com.ixtavia.android.ads;

import java.lang.ref.WeakReference;

// This runnable asynchronously refreshes the ad in the AdView

class AdRefreshTask implements Runnable
{
    final AdView adView;
    public boolean paused;
    private WeakReference<AdView> viewRef;
   
    public AdRefreshTask(AdView adView)
    {
        this.adView = adView;
        viewRef = new WeakReference<AdView>(adView);
    }
    
    @Override
    public void run()
    {
        try 
        {
        	AdView view =  viewRef.get();
            if ((!paused) && (view != null)) {
            	AdView.requestAd(adView, false);
            }             
         }
         catch (Exception ex)
         {
             // ignored
         }
    }
}
