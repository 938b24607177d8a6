// Stand-in for the WeChat SDK's IWXAPIEventHandler (old package com.tencent.mm.sdk), which no registry
// serves here: receives what IWXAPI.handleIntent reads from an answer Intent.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
