// Stand-in for the Vungle SDK's AdConfig (not served), named by the Vungle app-open adapter code only.
package com.vungle.ads;

public class AdConfig {
}
