// Stand-in for the WeChat SDK's WXAPIFactory (old package com.tencent.mm.sdk), which no registry serves
// here: gives the stand-in IWXAPI.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWXAPI(context);
    }
}
