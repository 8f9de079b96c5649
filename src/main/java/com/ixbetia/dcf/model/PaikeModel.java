/*
 * Supplies data for a short-video list in two ways: getPaikeList fetches a page of news for a
 * column through the news list service with the standard header, and initData builds a fixed
 * two-item list in memory. getPaikeList passes each response and its page number to a callback
 * given per call. initData keeps its callback in a field and delivers the list synchronously
 * before returning. No scheduler is set in this class, so any thread switching depends on
 * RxHelper.handleResult.
 */
package com.ixbetia.dcf.model;

import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.NewsDetailVo;
import com.ixbetia.dcf.beans.bean.NewsSummary;
import com.ixbetia.dcf.beans.param.NewsList;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.IColumnColCallBack;
import com.ixbetia.dcf.interfaces.view.IPaikeCallbak;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PaikeModel {
    private ApiService mApiService;
    /**
     * Reused on every initData call; the same list instance is handed to the callback each time.
     */
    private List<NewsDetailVo> mNewsDetailVoList = new ArrayList<>();
    /**
     * Set only by initData; getPaikeList uses the callback passed as its argument instead.
     */
    private IPaikeCallbak mCallbak;

    public PaikeModel() {
        mApiService = RetrofitManager.Creator().getApiServices();
    }

    /**
     * 回调，数据转换到presenter层。
     */

    public void getPaikeList(IColumnColCallBack callback, int columnId, int page, int row) {
        // Header and parameters are built when the chain is subscribed, which happens immediately
        // on the next lines.
        Observable.defer(() -> {
            String header = Params.nomalHeadParams("news.newList");
            String param = new NewsList(columnId, page, row).toString();
            return mApiService.getNewsList(header, param);
        }).compose(RxHelper.handleResult())
                .subscribe(new Observer<BaseRespose<List<NewsSummary>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Every response is forwarded, including empty lists, unlike NewsListModel,
                    // which drops empty pages.
                    @Override
                    public void onNext(BaseRespose<List<NewsSummary>> listBaseRespose) {

                        //返回数据到presenter层

                        callback.loadNewsListdataCallback(listBaseRespose,page);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; the callback is not called.
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * The list is filled with two fixed entries and delivered on the calling thread; no network
     * request is made.
     */
    public void initData(IPaikeCallbak callbak) {
        mCallbak = callbak;
        NewsDetailVo newsDetailVo = new NewsDetailVo();
        newsDetailVo.setImg("http://media.example/news/image/2020/09/27/1601197337692826211.jpg");
        newsDetailVo.setNewsId(77347);
        newsDetailVo.setCommentType(1);
        newsDetailVo.setTime("2020-09-27");
        newsDetailVo.setTitle("测试1");
        newsDetailVo.setOrigin("示例日报");
        newsDetailVo.setVideoUrl("http://media.example/news/video/2020/09/27/1601197338530810015.mp4");

        NewsDetailVo newsDetailVo2 = new NewsDetailVo();
        newsDetailVo2.setImg("http://media.example/news/image/2020/09/27/1601197181637202893.jpg");
        newsDetailVo2.setNewsId(77346);
        newsDetailVo2.setCommentType(1);
        newsDetailVo2.setTime("2020-09-27");
        newsDetailVo2.setTitle("测试2");
        newsDetailVo2.setOrigin("示例晚报");
        newsDetailVo2.setVideoUrl("http://media.example/news/video/2020/09/27/1601197183953784855.mp4");

        // Clearing first keeps repeated calls from piling up duplicates; each call delivers
        // exactly two items.
        mNewsDetailVoList.clear();
        mNewsDetailVoList.add(newsDetailVo);
        mNewsDetailVoList.add(newsDetailVo2);
        // Called before initData returns, so the callback runs on the caller's thread.
        mCallbak.PaikeHandle(mNewsDetailVoList);
    }
}
