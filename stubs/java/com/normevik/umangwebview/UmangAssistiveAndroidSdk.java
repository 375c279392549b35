// Stand-in for com.normevik.umangwebview.UmangAssistiveAndroidSdk, the entry class of the UMANG
// assistive web SDK (its web screen is absent from com.normevik.umangwebview). It keeps the
// department URL that the builder is given and opens it in a plain browser view.
package com.normevik.umangwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UmangAssistiveAndroidSdk {
    private final String deptUrl;

    private UmangAssistiveAndroidSdk(Builder builder) {
        this.deptUrl = builder.deptUrl;
    }

    public void startUmangWebview(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deptUrl == null ? "" : deptUrl));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static class Builder {
        private String deptUrl;

        public static Builder newInstance() {
            return new Builder();
        }

        public Builder setDeptUrl(String deptUrl) {
            this.deptUrl = deptUrl;
            return this;
        }

        public UmangAssistiveAndroidSdk build() {
            return new UmangAssistiveAndroidSdk(this);
        }
    }
}
