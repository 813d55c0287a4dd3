// Stand-in del SDK de Google Mobile Ads (no servido por el registro): sin servidor de anuncios.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
