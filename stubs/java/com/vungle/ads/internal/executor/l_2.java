// Stand-in for a Vungle SDK internal (Vungle is not served): a type only.
package com.vungle.ads.internal.executor;

public class l_2 {
}
