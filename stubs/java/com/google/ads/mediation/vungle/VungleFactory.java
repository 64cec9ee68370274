// Stand-in for the Vungle mediation adapter's VungleFactory (not served), named by the Vungle app-open adapter code only.
package com.google.ads.mediation.vungle;

public class VungleFactory {
}
