// Stand-in del SDK de Google Mobile Ads (no servido por el registro): sin servidor de anuncios.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
