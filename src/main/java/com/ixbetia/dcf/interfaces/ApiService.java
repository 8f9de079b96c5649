/*
 * Declares the Retrofit endpoints the app calls. Each returns an RxJava Observable that sends its
 * request only when subscribed and emits the converted response. Most post a form-encoded header
 * field, plus a param field where declared, to json/, so only the caller-built strings tell the
 * server which operation is meant. Most replies are wrapped in BaseRespose with a typed payload;
 * some map straight onto a bean or arrive as a String or raw ResponseBody. The exceptions to the
 * form post are upload, the multipart uploadSingleImg and the GET testUrl. The base URL, call
 * adapter and converters come from the Retrofit instance that creates the implementation.
 */
package com.ixbetia.dcf.interfaces;

import com.ixbetia.dcf.beans.bean.BaseBean;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.BootUpBean;
import com.ixbetia.dcf.beans.bean.CollectionInfo;
import com.ixbetia.dcf.beans.bean.ColumnsBean;
import com.ixbetia.dcf.beans.bean.CommentVo;
import com.ixbetia.dcf.beans.bean.FavouriteBean;
import com.ixbetia.dcf.beans.bean.FeedbackInfo;
import com.ixbetia.dcf.beans.bean.HasBand;
import com.ixbetia.dcf.beans.bean.LiveVo;
import com.ixbetia.dcf.beans.bean.MsDetaisBean;
import com.ixbetia.dcf.beans.bean.MsHeaderBean;
import com.ixbetia.dcf.beans.bean.MsNewsBean;
import com.ixbetia.dcf.beans.bean.MsRecorderBean;
import com.ixbetia.dcf.beans.bean.MsRecorderDetaisBean;
import com.ixbetia.dcf.beans.bean.MsSubjectDetailsBean;
import com.ixbetia.dcf.beans.bean.NewsDetailVo;
import com.ixbetia.dcf.beans.bean.NewsLiveDetailVo;
import com.ixbetia.dcf.beans.bean.NewsSummary;
import com.ixbetia.dcf.beans.bean.NewsTopicVo;
import com.ixbetia.dcf.beans.bean.PersonalComment;
import com.ixbetia.dcf.beans.bean.SearchHotVo;
import com.ixbetia.dcf.beans.bean.ServiceDataBean;
import com.ixbetia.dcf.beans.bean.ShareDataVo;
import com.ixbetia.dcf.beans.bean.TokenVo;
import com.ixbetia.dcf.beans.bean.UploadResponseBean;
import com.ixbetia.dcf.beans.bean.UserIdBean;
import com.ixbetia.dcf.beans.bean.UserInfo;
import com.ixbetia.dcf.beans.bean.Version;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Retrofit builds each call from that method's own annotations, so the methods are independent.
 * Their order and grouping carry no meaning. A new method works as long as its return type has a
 * matching converter and the Observable call adapter is registered.
 */
public interface ApiService {

    /**
     * Sends a one-pair form body with the header only. The channel list is the BaseRespose
     * payload, parsed into ColumnsBean items; an empty list from the server comes through as an
     * ordinary item, not an error.
     */
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<List<ColumnsBean>>>getNewChannel(@Field("header") String header);
    /**
     * Retrofit form-URL-encodes both values, so callers pass raw text and must not pre-encode it,
     * or the server receives it encoded twice. A null argument leaves that field out of the body
     * instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<List<NewsSummary>>>getNewsList(@Field("header") String header, @Field("param") String param);

    /**
     * The payload is one NewsDetailVo rather than a list. If the body cannot be converted to
     * BaseRespose<NewsDetailVo>, the conversion exception is delivered to onError and no item is
     * emitted.
     */
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<NewsDetailVo>>getDetailData(@Field("header") String header, @Field("param") String param);

    /**
     * The request shape is identical to getDetailData and only the declared payload type differs.
     * The header/param content decides what the server sends, and this type must match it.
     */
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<NewsLiveDetailVo>>getDetailLiveData(@Field("header") String header, @Field("param") String param);
    /**
     * Shares the List<NewsSummary> payload with getNewsList, getTopicsRelativeData and getKuaixun,
     * so results from all four parse into the same item type.
     */
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<List<NewsSummary>>>getNewsSearchListData(@Field("header") String header, @Field("param") String param);
    //获取推荐关注话题信息
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<List<NewsSummary>>>getTopicsRelativeData(@Field("header") String header, @Field("param") String param);
    //获取话题列表信息
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<NewsTopicVo>>getNewsTopicData(@Field("header") String header, @Field("param") String param);
    //获取服务相关数据
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<List<ServiceDataBean>>>getSerViceRequest(@Field("header") String header);


    /**
     * There is no BaseRespose wrapper here: the body's top level is converted straight into
     * SearchHotVo, so whatever envelope the server sends must be modelled by SearchHotVo itself.
     */
    @FormUrlEncoded
    @POST("json/")
    Observable<SearchHotVo>getNewsSearchHotData(@Field("header") String header);

    /**
     * Emits one BaseRespose and then completes. An HTTP error status or a conversion failure goes
     * to onError instead. A failure the server reports inside a successful body arrives as a
     * normal item, so callers must check the BaseRespose contents as well.
     */
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<List<CommentVo>>>getCommentData(@Field("header") String header, @Field("param") String param);


    /**
     * The payload is typed as String inside BaseRespose, so callers get that value as text with no
     * further parsing into a bean.
     */
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<String>>getSms(@Field("header") String header, @Field("param") String param);

    @GET
    Observable<BaseRespose<NewsDetailVo>>testUrl(@Url String url);
    //忘记密码
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<String>>forgetPassword(@Field("header") String header, @Field("param") String param);
    //重置密码
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<String>>resetPassword(@Field("header") String header, @Field("param") String param);
    //提交反馈意见
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<String>>submitFeedback(@Field("header") String header, @Field("param") String param);
    //第三方登录
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<UserInfo>> thridLogin(@Field("header") String header, @Field("param") String param);
    //提交个人信息
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<String>>submitPersonalInfo(@Field("header") String header, @Field("param") String param);

    //修改密码
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<String>>modifyPassword(@Field("header") String header, @Field("param") String param);

    //绑定手机号
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<String>>replacePhoneNum(@Field("header") String header, @Field("param") String param);
    //绑定个推id
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<String>>bindPush(@Field("header") String header, @Field("param") String param);

    //获取开机图片
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<BootUpBean>> getBootUpImgRequest(@Field("header") String header);

    //获取我的收藏信息
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<List<CollectionInfo>>> getCollectionInfo(@Field("header") String header, @Field("param") String param);
    //删除收藏
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<String>> deleteCollection(@Field("header") String header, @Field("param") String param);

    //获取个人评论
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<List<PersonalComment>>> personalComment(@Field("header") String header, @Field("param") String param);
    //获取反馈意见信息
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<FeedbackInfo>> getFeedbackinfo(@Field("header") String header,@Field("param") String param);
    //发存收藏的新闻
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseBean> requestStoreNews(@Field("header") String header,@Field("param") String param);

    //发送普通登录请求
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<UserInfo>>login(@Field("header") String header, @Field("param") String param);

    //发送注册请求
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<UserInfo>>register(@Field("header") String header, @Field("param") String param);

    //上传文件
    @POST("upload")
    Observable<BaseRespose<List<String>>>upload(@Body RequestBody body);

    /**
     * Multipart post to json/, so header travels here as a named part rather than a form field.
     * title and header are text parts built from their RequestBody. file has no name in its
     * annotation, so the MultipartBody.Part passed in must already hold its own form name and
     * filename. The reply maps straight onto UploadResponseBean without BaseRespose.
     */
    @Multipart
    @POST("json/")
    Observable<UploadResponseBean> uploadSingleImg(@Part("title") RequestBody title, @Part("header") RequestBody header, @Part MultipartBody.Part file);
    //获取apptoken
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<TokenVo>> getAppToken(@Field("header") String header, @Field("param") String params);
    /**
     * Sends the same two fields as getAppToken, but TokenVo is read from the top level of the body
     * instead of from a BaseRespose payload. The variant used must match the reply's real shape.
     */
    @POST("json/")
    @FormUrlEncoded
    Observable<TokenVo> getAppTokenVo(@Field("header") String header, @Field("param") String param);
    /**
     * Returns the token reply as a String instead of a bean. This works only if the Retrofit
     * instance has a converter able to produce String.
     */
    @POST("json/")
    @FormUrlEncoded
    Observable<String> getAppTokenVo1(@Field("header") String header, @Field("param") String param);
    //获取直播内容信息
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<List<LiveVo>>> getLiveData(@Field("header") String header, @Field("param") String param);
    //查询当前直播状态
    @POST("json/")
    @FormUrlEncoded
    Observable<ResponseBody> queryLiveStatus(@Field("header") String header, @Field("param") String param);
    //请求分享信息
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<ShareDataVo>> requestShareData(@Field("header") String header);

    //获取版本信息
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<Version>> getVersionInfo(@Field("header") String header);
    //获取头条的快讯消息
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<List<NewsSummary>>> getKuaixun(@Field("header") String header);

    /**
     * Returns HasBand in BaseRespose, the same shape as hasBand and thirdRegist. The three are
     * told apart only by the header/param strings the caller builds.
     */
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<HasBand>> bandHasLogin(@Field("header") String header, @Field("param") String param);

    //第三方登录是否已经绑定手机号
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<String>> bandThirdLogin(@Field("header") String header, @Field("param") String param);

    //绑定手机号,返回用户id
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<HasBand>> hasBand(@Field("header") String header, @Field("param") String param);
    /**
     * Uses the same form fields and HasBand payload as hasBand; only the caller-built strings
     * select the server operation.
     */
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<HasBand>> thirdRegist(@Field("header") String header, @Field("param") String param);
    //邮讯课件列表
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<List<MsHeaderBean>>> getMsNewsHeaderData(@Field("header") String header);
    //邮讯列表数据
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<List<MsNewsBean>>> getMsNewsList(@Field("header") String header, @Field("param") String param);
    //邮讯录音列表数据
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<List<MsRecorderBean>>> getMsRecorderList(@Field("header") String header, @Field("param") String param);
    //搜索邮讯列表
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<List<MsNewsBean>>> getSearchMsNewsList(@Field("header") String header, @Field("param") String param);
    //搜索邮讯录音列表
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<List<MsRecorderBean>>> getSearchMsRecordList(@Field("header") String header, @Field("param") String param);
    //邮讯详情页
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<MsDetaisBean>> getMsDetail(@Field("header") String header, @Field("param") String param);
    //邮讯视频详情
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<MsRecorderDetaisBean>> getMsRecorderDetail(@Field("header") String header, @Field("param") String param);

    //获取用户信息
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<UserInfo>> getPersonalData(@Field("header") String header, @Field("param") String param);
    //提交评论点赞
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseBean>sendCommentZan(@Field("header") String header, @Field("param") String param);

    ///获取收藏的新闻直播数据
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose<List<FavouriteBean>>> getMyFavouriteNews(@Field("header") String header, @Field("param") String param);
    //发送注册请求
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<UserIdBean>>sendMobileRegisterRequest(@Field("header") String header, @Field("param") String param);

    //发送手机号验证请求
    @FormUrlEncoded
    @POST("json/")
    Observable<ResponseBody>sendMobileVerifyRequest(@Field("header") String header, @Field("param") String param);

    //发送推送栏目的申请
    @FormUrlEncoded
    @POST("json/")
    Observable<ResponseBody>sendOrderColumRequest(@Field("header") String header, @Field("param") String param);

    //提交评论
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseBean>commitMsNotes(@Field("header") String header, @Field("param") String param);
    //提交评分
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseBean>commitMsGrade(@Field("header") String header, @Field("param") String param);

    //获取评语列表
    @FormUrlEncoded
    @POST("json/")
    Observable<String>getMsGradeList(@Field("header") String header, @Field("param") String param);

    //获取订阅后的邮讯专题详情
    @FormUrlEncoded
    @POST("json/")
    Observable<BaseRespose<MsSubjectDetailsBean>>getMsSubjectDetail(@Field("header") String header, @Field("param") String param);

    //获取字符串类型的数据
    @FormUrlEncoded
    @POST("json/")
    Observable<String>getStringData(@Field("header") String header, @Field("param") String param);

    /**
     * Raw BaseRespose with no type argument: the payload's type parameter is unbound, so callers
     * get it untyped and must inspect or cast it themselves. login, by contrast, converts the same
     * kind of request into UserInfo.
     */
    @POST("json/")
    @FormUrlEncoded
    Observable<BaseRespose> login1(@Field("header") String header,@Field("param") String param);
}
