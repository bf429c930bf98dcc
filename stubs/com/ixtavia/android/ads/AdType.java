// Stand-in for the ad service's SDK (not rebuilt): the kinds of ad an answer can hold.
package com.ixtavia.android.ads;

enum AdType {
	None, Unknow, Text, Banner
}
