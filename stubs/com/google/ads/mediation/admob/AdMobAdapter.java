package com.google.ads.mediation.admob;

/** Stand-in for Google Mobile Ads' AdMob adapter, whose class keys the request's network extras. */
public class AdMobAdapter {
}
