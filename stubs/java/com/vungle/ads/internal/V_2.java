// Stands for a Vungle SDK listener under its shrunk name (the Vungle SDK is not served): the impression callback.
package com.vungle.ads.internal;

public interface V_2 {
    void onImpression(android.view.View view);
}
