/*
 * Loads the news list for one column and forwards the response to a listener. The listener is
 * attached with registListener() and detached with unRegisterListener(). getColumnCal() writes the
 * column id into a shared ColumnCal when the call is subscribed, sends it through
 * RxHelper.handleResult(), and passes the whole response to the listener if one is set. A failed
 * request also detaches the listener, so later responses are dropped until it is registered again.
 */
package com.ixbetia.dcf.model;

import android.content.SharedPreferences;

import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.ColumnsBean;
import com.ixbetia.dcf.beans.bean.Header;
import com.ixbetia.dcf.beans.bean.NewsSummary;
import com.ixbetia.dcf.beans.param.ColumnCal;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.IColumnColCallBack;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class NewsCarouseModel {
    private IColumnColCallBack mIColumnColCallBack;
    private Header header = new Header();
    private SharedPreferences sp = App.getSPInstance();
    /**
     * One ColumnCal is reused by every getColumnCal() call, and each call overwrites its column id
     * before serializing it.
     */
    private ColumnCal columnCal = new ColumnCal();
    private ApiService api = RetrofitManager.Creator().getApiServices();

    public void registListener(IColumnColCallBack iColumnColCallBack) {

        mIColumnColCallBack = iColumnColCallBack;
    }

    public void getColumnCal(ColumnsBean columnsBean) {
        Observable.defer(() -> {
            // This local String shadows the header field, so the request uses the header built by
            // Params, not that field.
            String header = Params.nomalHeadParams("news.columnCal");
            columnCal.setColumnId(columnsBean.getId());
            String param = columnCal.toString();
            return api.getNewsList(header, param);
        })
                .compose(RxHelper.handleResult())
                .subscribe(new Observer<BaseRespose<List<NewsSummary>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseRespose<List<NewsSummary>> listBaseRespose) {
                        Logger.d("onNext: ColumnCal   " + listBaseRespose.toString());
                        // Without a registered listener the response is dropped.
                        if (mIColumnColCallBack != null) {
                            mIColumnColCallBack.loadColomnColDataCallBack(listBaseRespose);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the listener here means one failure silences every later call
                        // on this model until registListener() runs again.
                        mIColumnColCallBack = null;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void unRegisterListener() {
        mIColumnColCallBack = null;
    }
}
