package com.melsanex.http;

import com.melsanex.bean.Addresslistbean;
import com.melsanex.bean.Followlistbean;
import com.melsanex.bean.Bannerbean;
import com.melsanex.bean.H5bean;
import com.melsanex.bean.MasterInfobean;
import com.melsanex.bean.Merchantbean;
import com.melsanex.bean.Orderdetailbean;
import com.melsanex.bean.Userinfo;
import com.melsanex.bean.baojiabean;
import com.melsanex.bean.brandbean;
import com.melsanex.bean.carlistbean;
import com.melsanex.bean.equipmentbean;
import com.melsanex.bean.equipmentlistbean;
import com.melsanex.bean.evaluationListbean;
import com.melsanex.bean.fabiaobean;
import com.melsanex.bean.fapiaocontentbean;
import com.melsanex.bean.faultlistbean;
import com.melsanex.bean.goodListbean;
import com.melsanex.bean.homelist2bean;
import com.melsanex.bean.infobean;
import com.melsanex.bean.jxiubaogaobean;
import com.melsanex.bean.messagebean;
import com.melsanex.bean.messagelistbean;
import com.melsanex.bean.masterhomebean;
import com.melsanex.bean.myMoneybean;
import com.melsanex.bean.order_joinListbean;
import com.melsanex.bean.orderlistbean;
import com.melsanex.bean.orderlistitembean;
import com.melsanex.bean.paihangbean;
import com.melsanex.bean.shebeilistbean;
import com.melsanex.bean.wxiudetailbean;

import java.util.Map;
import java.util.SortedMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/*app接口
服务接口*/
public interface ApiService {


    /**
     * 登录
     *
     * @param params
     * @return
     */
    @POST("app_appuser/login.do")
    Observable<BaseResult<Userinfo>> login(@Body SortedMap<String, Object> params);

    /**
     * 上传图片
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("app_pic/upload.do")
    Observable<BaseResult<String>> uploadPic(@PartMap Map<String, RequestBody> params);

    /**
     * 获取用户信息
     *
     * @param params
     * @return
     */
    @POST("app_appuser/getInfo.do")
    Observable<BaseResult<Userinfo>> getUSERInfo(@Body SortedMap<String, Object> params);

    /**
     * 获取师傅信息
     *
     * @param params
     * @return
     */
    @POST("app_appuser/getMasterInfo.do")
    Observable<BaseResult<MasterInfobean>> getMasterInfo(@Body SortedMap<String, Object> params);

    /**
     * 广告
     *
     * @param params
     * @return
     */
    @POST("app_banner/getList.do")
    Observable<BaseListResult<Bannerbean>> banner(@Body SortedMap<String, Object> params);

    /**
     * 提现
     *
     * @param params
     * @return
     */
    @POST("app_withdrawal/add.do")
    Observable<BaseResult> addtixian(@Body SortedMap<String, Object> params);

    /**
     * 绑定银行卡
     *
     * @param params
     * @return
     */
    @POST("app_bank_card/add.do")
    Observable<BaseResult> addcar(@Body SortedMap<String, Object> params);

    /**
     * 选择银行
     *
     * @param params
     * @return
     */
    @POST("app_bank_card/selectBank.do")
    Observable<BaseResult> selectBank(@Body SortedMap<String, Object> params);

    /**
     * 设备列表
     *
     * @param params
     * @return
     */
    @POST("app_equipment_type/getList.do")
    Observable<BaseListResult<homelist2bean>> homelist(@Body SortedMap<String, Object> params);

    /**
     * 试运营接口
     *
     * @param params
     * @return
     */
    @POST("app_appuser/open.do")
    Observable<BaseResult<Userinfo>> open(@Body SortedMap<String, Object> params);

    /**
     * 获取银行卡列表
     *
     * @param params
     * @return
     */
    @POST("app_bank_card/getList.do")
    Observable<BaseListResult<carlistbean>> getyhList(@Body SortedMap<String, Object> params);

    /**
     * 删除银行卡
     *
     * @param params
     * @return
     */
    @POST("app_bank_card/delete.do")
    Observable<BaseResult> delete(@Body SortedMap<String, Object> params);

    /**
     * 绑定微信
     *
     * @param params
     * @return
     */
    @POST("app_appuser/bind.do")
    Observable<BaseResult<Userinfo>> bind(@Body SortedMap<String, Object> params);

    /**
     * 设备列表
     *
     * @param params
     * @return
     */
    @POST("app_equipment/getList.do")
    Observable<BaseListResult<equipmentlistbean>> getListshebei(@Body SortedMap<String, Object> params);

    /**
     * 注册
     *
     * @param params
     * @return
     */
    @POST("app_appuser/register.do")
    Observable<BaseResult<Userinfo>> register(@Body SortedMap<String, Object> params);

    /**
     * 修改用户信息
     *
     * @param params
     * @return
     */
    @POST("app_appuser/updateInfo.do")
    Observable<BaseResult> updateInfo(@Body SortedMap<String, Object> params);

    /**
     * 更改密码
     *
     * @param params
     * @return
     */
    @POST("app_appuser/updatePassword.do")
    Observable<BaseResult> updatePassword(@Body SortedMap<String, Object> params);

    /**
     * 发送验证码
     *
     * @param params
     * @return
     */
    @POST("app_appuser/sendCode.do")
    Observable<BaseResult> sendCode(@Body SortedMap<String, Object> params);

    /**
     * 找回密码发送验证码
     *
     * @param params
     * @return
     */
    @POST("app_appuser/findCode.do")
    Observable<BaseResult> findCode(@Body SortedMap<String, Object> params);

    /**
     * 找回密码
     *
     * @param params
     * @return
     */
    @POST("app_appuser/findPwd.do")
    Observable<BaseResult> findPwd(@Body SortedMap<String, Object> params);


    /**
     * h5
     *
     * @param params
     * @return
     */
    @POST("app_text/getInfo.do")
    Observable<BaseResult<H5bean>> getInfo(@Body SortedMap<String, Object> params);

    /**
     * 统计账户信息
     *
     * @param params
     * @return
     */
    @POST("app_appuser/myMoney.do")
    Observable<BaseResult<myMoneybean>> myMoney(@Body SortedMap<String, Object> params);

    /**
     * 品牌列表
     *
     * @param params
     * @return
     */
    @POST("app_good_brand/getList.do")
    Observable<BaseListResult<brandbean>> getList(@Body SortedMap<String, Object> params);

    /**
     * 添加品牌
     *
     * @param params
     * @return
     */
    @POST("app_good_brand/add.do")
    Observable<BaseResult> add(@Body SortedMap<String, Object> params);

    /**
     * 根据商品id查找商品详细信息
     *
     * @param params
     * @return
     */
    @POST("app_good/getInfo.do")
    Observable<BaseResult<goodListbean>> getdetail(@Body SortedMap<String, Object> params);

    /**
     * 根据商品获取商品列表
     *
     * @param params
     * @return
     */
    @POST("app_good/getList.do")
    Observable<BaseListResult<goodListbean>> app_good(@Body SortedMap<String, Object> params);

    /**
     * 商品信息
     *
     * @param params
     * @return
     */
    @POST("app_good/getGoodInfo.do")
    Observable<BaseResult<String>> getGoodInfo(@Body SortedMap<String, Object> params);

    /**
     * 添加订单发票
     *
     * @param params
     * @return
     */
    @POST("app_order_invoice/add.do")
    Observable<BaseResult<String>> app_order_invoice(@Body SortedMap<String, Object> params);

    /**
     * 维修定价
     *
     * @param params
     * @return
     */
    @POST("app_fault/getList.do")
    Observable<BaseListResult<faultlistbean>> getfaultList(@Body SortedMap<String, Object> params);

    /**
     * 报价页面
     *
     * @param params
     * @return
     */
    @POST("app_good_type/getList.do")
    Observable<BaseListResult<baojiabean>> baojiagetList(@Body SortedMap<String, Object> params);


    /**
     * 订单列表
     *
     * @param params
     * @return
     */
    @POST("app_order/getList.do")
    Observable<BaseListResult<orderlistbean>> getListorder(@Body SortedMap<String, Object> params);

    /**
     * 提交订单
     *
     * @param params
     * @return
     */
    @POST("app_order/add.do")
    Observable<BaseResult<String>> addorder(@Body SortedMap<String, Object> params);

    /**
     * 检测订单状态
     */
    @POST("app_order/checkStatus.do")
    Observable<BaseResult> checkStatus(@Body SortedMap<String, Object> params);

    /**
     * 发票列表
     *
     * @param params
     * @return
     */
    @POST("app_invoice/getList.do")
    Observable<BaseListResult<fabiaobean>> getListfapiao(@Body SortedMap<String, Object> params);

    /**
     * 订单信息
     *
     * @param params
     * @return
     */
    @POST("app_order/getInfo.do")
    Observable<BaseResult<Orderdetailbean>> getorderInfo(@Body SortedMap<String, Object> params);


    /**
     * 总 增加商品
     *
     * @param params
     * @return
     */
    @POST("app_order/addOrderJoin.do")
    Observable<BaseResult<orderlistitembean>> addOrderJoin(@Body SortedMap<String, Object> params);

    /**
     * 添加设备
     *
     * @param params
     * @return
     */
    @POST("app_my_equipment/add.do")
    Observable<BaseResult<String>> addequipment(@Body SortedMap<String, Object> params);

    /**
     * 设备详情
     *
     * @param params
     * @return
     */
    @POST("app_my_equipment/getInfo.do")
    Observable<BaseResult<wxiudetailbean>> getshebeiInfo(@Body SortedMap<String, Object> params);

    /**
     * 删除设备
     *
     * @param params
     * @return
     */
    @POST("app_my_equipment/delete.do")
    Observable<BaseResult<String>> shebeidelete(@Body SortedMap<String, Object> params);


    /**
     * 消息列表
     *
     * @param params
     * @return
     */
    @POST("app_info/getList.do")
    Observable<BaseListResult<messagelistbean>> getListmessage(@Body SortedMap<String, Object> params);

    /**
     * 收藏列表
     *
     * @param params
     * @return
     */
    @POST("app_my_focus/getList.do")
    Observable<BaseListResult<Followlistbean>> getListfollow(@Body SortedMap<String, Object> params);

    /**
     * 更新消息
     *
     * @param params
     * @return
     */
    @POST("app_info/update.do")
    Observable<BaseResult> updateMessage(@Body SortedMap<String, Object> params);

    /**
     * 查看消息
     *
     * @param params
     * @return
     */
    @POST("app_info/info.do")
    Observable<BaseResult<String>> getmessageInfo(@Body SortedMap<String, Object> params);

    /**
     * 忽略所有消息
     *
     * @param params
     * @return
     */
    @POST("app_info/empty.do")
    Observable<BaseResult<String>> empty(@Body SortedMap<String, Object> params);

    /**
     * contrary
     *
     * @param params
     * @return
     */
    @POST("app_order/contrary.do")
    Observable<BaseResult<String>> contrary(@Body SortedMap<String, Object> params);

    /**
     * 添加收藏 /取消收藏
     */
    @POST("app_my_focus/addOrCancel.do")
    Observable<BaseResult> addOrCancel(@Body SortedMap<String, Object> params);

    /**
     * 评价列表
     */
    @POST("app_evaluation/getList.do")
    Observable<BaseListResult<evaluationListbean>> getListpjia(@Body SortedMap<String, Object> params);


    /**
     * 获取全部设备
     */
    @POST("app_my_equipment/getAll.do")
    Observable<BaseorderResult<equipmentbean>> getAll(@Body SortedMap<String, Object> params);

    /**
     * 订单设备列表
     */
    @POST("app_order_equipment/getList.do")
    Observable<BaseListResult<jxiubaogaobean>> equipmentlist(@Body SortedMap<String, Object> params);

    /**
     * 发表评价
     *
     * @param params
     * @return
     */
    @POST("app_evaluation/add.do")
    Observable<BaseResult<String>> issuepjia(@Body SortedMap<String, Object> params);

    /**
     * 我的设备列表
     *
     * @param params
     * @return
     */
    @POST("app_my_equipment/getList.do")
    Observable<BaseListResult<shebeilistbean>> mYgetList(@Body SortedMap<String, Object> params);

    /* 消息类型*/
    @POST("app_info/typeCount.do")
    Observable<BaseListResult<messagebean>> getmessage(@Body SortedMap<String, Object> params);

    /**
     * 保存必填项
     *
     * @param params
     * @return
     */
    @POST("app_order/saveOrderJoin.do")
    Observable<BaseResult<String>> saveOrderJoin(@Body SortedMap<String, Object> params);

    /**
     * 地址
     *
     * @param params
     * @return
     */
    @POST("app_address/getList.do")
    Observable<BaseListResult<Addresslistbean>> getaddresslist(@Body SortedMap<String, Object> params);

    /**
     * 添加地址
     *
     * @param params
     * @return
     */
    @POST("app_address/add.do")
    Observable<BaseResult> addaddress(@Body SortedMap<String, Object> params);

    /**
     * 修改地址
     *
     * @param params
     * @return
     */
    @POST("app_address/update.do")
    Observable<BaseResult> updateaddress(@Body SortedMap<String, Object> params);

    /**
     * 删除地址
     *
     * @param params
     * @return
     */
    @POST("app_address/delete.do")
    Observable<BaseResult> deleteaddress(@Body SortedMap<String, Object> params);

    /**
     * 获得地址
     *
     * @param params
     * @return
     */
    @POST("app_address/getInfo.do")
    Observable<BaseResult<Addresslistbean>> getInfoaddress(@Body SortedMap<String, Object> params);

    /**
     * 获得发票
     *
     * @param params
     * @return
     */
    @POST("app_invoice/getInfo.do")
    Observable<BaseResult<fabiaobean>> getInfofabiao(@Body SortedMap<String, Object> params);

    /**
     * 添加发票
     *
     * @param params
     * @return
     */
    @POST("app_invoice/add.do")
    Observable<BaseResult> addfapiao(@Body SortedMap<String, Object> params);

    /**
     * 修改发票
     *
     * @param params
     * @return
     */
    @POST("app_invoice/update.do")
    Observable<BaseResult> updatefapiao(@Body SortedMap<String, Object> params);

    /**
     * 删除发票
     *
     * @param params
     * @return
     */
    @POST("app_invoice/delete.do")
    Observable<BaseResult> deletefabiao(@Body SortedMap<String, Object> params);

    /**
     * 获取发票内容
     *
     * @param params
     * @return
     */
    @POST("app_invoice_content/getList.do")
    Observable<BaseListResult<fapiaocontentbean>> getListcontent(@Body SortedMap<String, Object> params);


    /**
     * 设为默认
     *
     * @param params
     * @return
     */
    @POST("app_address/updateDefault.do")
    Observable<BaseResult> updateDefault(@Body SortedMap<String, Object> params);

    /**
     * updateDefaultfabiao
     *
     * @param params
     * @return
     */
    @POST("app_invoice/updateDefault.do")
    Observable<BaseResult> updateDefaultfabiao(@Body SortedMap<String, Object> params);

    /**
     * deleteorder
     *
     * @param params
     * @return
     */
    @POST("app_order/delete.do")
    Observable<BaseResult> deleteorder(@Body SortedMap<String, Object> params);

    /**
     * 取消
     *
     * @param params
     * @return
     */
    @POST("app_order/cancel.do")
    Observable<BaseResult> cancel(@Body SortedMap<String, Object> params);

    /**
     * weixin
     *
     * @param params
     * @return
     */
    @POST("app_order/wechatapp.do")
    Observable<BaseResult<String>> wechatapp(@Body SortedMap<String, Object> params);

    /**
     * 全部提现
     *
     * @param params
     * @return
     */
    @POST("app_withdrawal/AllWithdrawal.do")
    Observable<BaseResult<String>> AllWithdrawal(@Body SortedMap<String, Object> params);

    /**
     * 确认接单
     *
     * @param params
     * @return
     */
    @POST("app_order/confirm.do")
    Observable<BaseResult> confirm(@Body SortedMap<String, Object> params);

    /**
     * 商家首页   抢单
     *
     * @param params
     * @return
     */
    @POST("app_order/rob.do")
    Observable<BaseResult> rob(@Body SortedMap<String, Object> params);

    /**
     * 商家首页
     *
     * @param params
     * @return
     */
    @POST("app_order/getValidList.do")
    Observable<BaseListResult<masterhomebean>> getValidList(@Body SortedMap<String, Object> params);

    /**
     * 商家首页排行
     *
     * @param params
     * @return
     */
    @POST("app_appuser/rankingList.do")
    Observable<BaseList2Result<paihangbean>> rankingList(@Body SortedMap<String, Object> params);

    /**
     * 添加厨房项目
     *
     * @param params
     * @return
     */
    @POST("app_kitchen_project/add.do")
    Observable<BaseResult<String>> addhome(@Body SortedMap<String, Object> params);

    /**
     * 商家列表
     *
     * @param params
     * @return
     */
    @POST("app_kitchen_project/getMerchatList.do")
    Observable<BaseListResult<Merchantbean>> getMerchatList(@Body SortedMap<String, Object> params);

    /**
     * 关于我们
     *
     * @param params
     * @return
     */
    @POST("app_about_us/getInfo.do")
    Observable<BaseResult<infobean>> getappInfo(@Body SortedMap<String, Object> params);

    /**
     * 获取必填项
     *
     * @param params
     * @return
     */
    @POST("app_order/getOrderJoinInfo.do")
    Observable<BaseResult<order_joinListbean>> getOrderJoinInfo(@Body SortedMap<String, Object> params);

    /**
     * 根据条件搜索商品
     *
     * @param params
     * @return
     */
    @POST("app_good/search.do")
    Observable<BaseListResult<goodListbean>> search(@Body SortedMap<String, Object> params);

    /**
     * goPay
     *
     * @param params
     * @return
     */
    @POST("app_order/goPay.do")
    Observable<BaseResult<order_joinListbean>> goPay(@Body SortedMap<String, Object> params);


    /**
     * updateOrderJoin
     *
     * @param params
     * @return
     */
    @POST("app_order/updateOrderJoin.do")
    Observable<BaseResult<String>> updateOrderJoin(@Body SortedMap<String, Object> params);

    /**
     * pay
     *
     * @param params
     * @return
     */
    @POST("app_order/pay.do")
    Observable<BaseResult<String>> pay(@Body SortedMap<String, Object> params);

    /**
     * reach
     *
     * @param params
     * @return
     */
    @POST("app_order/reach.do")
    Observable<BaseResult> reach(@Body SortedMap<String, Object> params);

    /**
     * getAllOrderJoin
     *
     * @param params
     * @return
     */
    @POST("app_order/getAllOrderJoin.do")
    Observable<BaseListResult<order_joinListbean>> getAllOrderJoin(@Body SortedMap<String, Object> params);
}
