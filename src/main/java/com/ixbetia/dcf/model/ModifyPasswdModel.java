/*
 * Changes the logged-in user's password by sending the old and new password to the server. The
 * constructor only stores the callback and both passwords. submit() reads the cached token and the
 * cached user id when the request is subscribed, sends header and parameters as strings through
 * RxHelper.handleResult(), then toasts the success message and hands the response to the callback.
 * Errors only show a toast.
 */
package com.ixbetia.dcf.model;

import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.Header;
import com.ixbetia.dcf.beans.param.ModifyPasswdParm;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.IModifyPasswdCallback;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;
import com.ixbetia.dcf.utils.TokenManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ModifyPasswdModel {
    private IModifyPasswdCallback mIModifyPasswdCallback;
    private ApiService mApi;
    private String mOldPw;
    private String mNewPw;

    public ModifyPasswdModel(IModifyPasswdCallback iModifyPasswdCallback, String oldpw, String newpw) {
        mIModifyPasswdCallback = iModifyPasswdCallback;
        mOldPw = oldpw;
        mNewPw = newpw;
        mApi = RetrofitManager.Creator().getApiServices();

    }

    public void submit() {

        Observable.defer(() -> {

            // The header is built by hand here so that it can carry the token read from
            // TokenManager's cache at subscription time.
            Header header = new Header();
            header.setToken(TokenManager.getTokenStrFromCache());
            header.setMethod("appUser.modifyPassword");
            ModifyPasswdParm param = new ModifyPasswdParm();
            // The user id comes from the cached user info at subscription, so the user info must
            // already be cached before submit() is called.
            param.setUserId(App.getUserinfoFromCache().getUserId());
            param.setOldPassword(mOldPw);
            param.setNewPassword(mNewPw);
            return mApi.modifyPassword(header.toString(), param.toString());
        }).compose(RxHelper.handleResult())
                .subscribe(new Observer<BaseRespose<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.d("onSubscribe: ");
                    }

                    @Override
                    public void onNext(BaseRespose<String> stringBaseRespose) {
                        Logger.d("onNext: " + stringBaseRespose.sucMsg + stringBaseRespose.errMsg);

                        // The toast puts a fixed label in front of the server's success message.
                        ToastUtil.showShort("修改" + stringBaseRespose.sucMsg);
                        // The callback is not null-checked, so the constructor must receive a real
                        // callback.
                        mIModifyPasswdCallback.modifyPwCallbackHandle(stringBaseRespose);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
