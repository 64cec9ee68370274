// Stand-in for a Vungle SDK internal (Vungle is not served): the static call SwitchRunnable case 11 makes; does nothing.
package com.vungle.ads.internal.load;

import java.io.File;

public class e_2 {
    public static void a(File file, e_2 loader, com.vungle.ads.internal.downloader.n_2 request, i_2 callback) {
    }
}
