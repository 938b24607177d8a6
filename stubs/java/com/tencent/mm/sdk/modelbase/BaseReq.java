// Stand-in for the WeChat SDK's BaseReq (old package com.tencent.mm.sdk), which no registry serves
// here: a request sent with IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
