/*
 * Asks AdView for a new ad for the owning callback's listener view, passing true.
 */
package com.ixtavia.android.ads;

class AdShowTask implements Runnable
{
    final AdCallbackTask owner;

    AdShowTask(AdCallbackTask enclosing)
    {
        owner = enclosing;
    }

    @Override
    public void run()
    {
        AdView.requestAd(owner.listener.adView, true);
    }
}
