/*
 * Loads the news column list from the server and splits it into the user's channels, the remaining
 * channels and the area channels, saving all of them to SharedPreferences. getCol() requests the
 * list through RxHelper.handleResult(). onNext groups columns by type and merges the server list
 * with the "myChannels" list saved by the previous run. It puts up to six leading columns first as
 * fixed entries and removes the user's channels from the other two lists. The lists are written
 * back as JSON and, if a callback was given, passed to it.
 */
package com.ixbetia.dcf.model;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.ColumnsBean;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.view.IChannelLstCallback;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewsColumnLstModel {

    private IChannelLstCallback mIChannelLstCallback;

    /**
     * Without a callback, the lists are only saved to preferences.
     */
    public NewsColumnLstModel() {
    }

    public NewsColumnLstModel(IChannelLstCallback iChannelLstCallback) {
        mIChannelLstCallback = iChannelLstCallback;
    }

    public void getCol() {
        Observable.defer(() -> {
            String header = Params.nomalHeadParams("news.columnList");
            // The API service is looked up on every call rather than held in a field.
            return RetrofitManager.Creator().getApiServices().getNewChannel(header);
        })
                .compose(RxHelper.handleResult())
                .subscribe(new Observer<BaseRespose<List<ColumnsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRespose<List<ColumnsBean>> listBaseRespose) {
                        //栏目数据

                        List<ColumnsBean> channelList;

                        ArrayList<ColumnsBean> myList = new ArrayList<>();
                        ArrayList<ColumnsBean> moreList = new ArrayList<>();
                        ArrayList<ColumnsBean> areaList = new ArrayList<>();
                        SharedPreferences sp = App.getSPInstance();
                        SharedPreferences.Editor editor = sp.edit();
                        // The empty default means nothing was saved before. In that case myList
                        // stays empty and ends up holding only the fixed columns.
                        String mycol = sp.getString("myChannels", "");
                        if (listBaseRespose != null) {
                            channelList = listBaseRespose.data;
                            for (ColumnsBean columnsBean : listBaseRespose.data) {
                                // Type 2 marks an area column. Every other type starts in the more
                                // list, and both lists are trimmed against myList below.
                                if (columnsBean.getType() == 2)//区域
                                    areaList.add(columnsBean);
                                else
                                    moreList.add(columnsBean);
                            }
                            // Keeps only the cached channels that still exist on the server.
                            // Example: cached [A,B,X] and server [A,B,C] give staleList [X], so
                            // myList becomes [A,B]. removeAll matches by ColumnsBean.equals.
                            if (!mycol.isEmpty()) {
                                //取本地已缓存'我的频道' 和 所有频道中'我的频道'所有项
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<ColumnsBean>>() {
                                }.getType();

                                myList = gson.fromJson(mycol, type);//本地
                                // Gson returns an ArrayList for a List type, which is what lets
                                // this clone be cast.
                                ArrayList<ColumnsBean> staleList = (ArrayList<ColumnsBean>) myList.clone();
                                staleList.removeAll(channelList);
                                myList.removeAll(staleList);
                            }

                            //显示前6项，不能编辑
                            ArrayList<ColumnsBean> fixedList = new ArrayList<>();
                            // Math.min takes every column when the server returns fewer than six.
                            for (int i = 0; i < Math.min(6, channelList.size()); i++)
                                fixedList.add(channelList.get(i));

                            myList.removeAll(fixedList);
                            // Removing and then prepending puts the fixed columns first, each only
                            // once. Example: server [A..H] and cached [C,X] give myList [C] after
                            // the stale filter. Removing the fixed [A..F] leaves [], so myList
                            // becomes [A,B,C,D,E,F].
                            myList.addAll(0, fixedList);

                            // After these two removals, a column in the user's list never also
                            // appears in the more or area list.
                            moreList.removeAll(myList);
                            areaList.removeAll(myList);

                            // These lists are written with fastjson, and "myChannels" is read back
                            // with Gson on the next call, so both must agree on the JSON shape of
                            // ColumnsBean.
                            editor.putString("moreChannels", JSON.toJSONString(moreList));
                            editor.putString("myChannels", JSON.toJSONString(myList));
                            editor.putString("AllChannels", JSON.toJSONString(channelList));        //保存所有
                            editor.putString("localChannels", JSON.toJSONString(areaList));        //保存地区
                            editor.putBoolean("IsChannelUpdated", true);
                            // commit() writes synchronously before the callback runs, so the saved
                            // lists match what the callback receives.
                            editor.commit();
                            //回调
                            if (mIChannelLstCallback != null)
                                mIChannelLstCallback.onChannelListLoaded(myList, moreList, areaList);
                        } else
                            ToastUtil.showShort("读取栏目列表失败");
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, with no toast and no callback.
                        Logger.d("onNext: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
