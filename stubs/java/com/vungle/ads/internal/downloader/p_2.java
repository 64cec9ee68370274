// Stand-in for a Vungle SDK internal (Vungle is not served): a type only.
package com.vungle.ads.internal.downloader;

public class p_2 {
}
