// Stand-in for the push-message module's resource table: the ids its callers read, taken from the app's R.
package com.notifications.firebase;

import com.almefen.translator.translate.all.languages.translator.app.R;

public final class AppResources {
    public static final class layout {
        public static final int notification_app = R.layout.notification_app;
    }

    public static final class id {
        public static final int tv_title = R.id.tv_title;
        public static final int tv_short_desc = R.id.tv_short_desc;
        public static final int tv_long_desc = R.id.tv_long_desc;
        public static final int iv_icon = R.id.iv_icon;
        public static final int iv_feature = R.id.iv_feature;
    }

    public static final class drawable {
        public static final int ic_ad_small = R.drawable.ic_ad_small;
    }
}
