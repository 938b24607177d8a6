// Stand-in for the WeChat SDK's IWXAPI (old package com.tencent.mm.sdk), which no registry serves here:
// sends requests to the (stand-in) WeChat app and reads its answers back.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
