// Stand-in del SDK de Google Mobile Ads (no servido por el registro): sin servidor de anuncios.
package com.google.android.gms.ads;

public class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
