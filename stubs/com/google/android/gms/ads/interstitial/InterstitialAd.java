// Stand-in del SDK de Google Mobile Ads (no servido por el registro): sin servidor de anuncios.
// load() entrega siempre un anuncio; show() solo escribe una linea de log.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // This stub succeeds at once, on the calling thread. The SDK loads over the network and
        // may call onAdFailedToLoad.
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    public void show(Activity activity) {
        Log.i("InterstitialAd", "Anuncio intersticial mostrado: " + adUnitId);
    }
}
