/*
 * Fetches the home user list, the banners and the recommended users, and hands each result to the
 * UserListView. Every request goes through enqueue, which records its Call in the shared calls
 * list. cancel cancels and forgets every recorded call. The inner Callback removes each call as it
 * answers and passes on only replies of calls that were not cancelled, so a cancelled request
 * never reaches the view.
 */
package com.eltetix.presenter;

import com.example.net.bean.BannerBean;
import com.example.net.bean.BaseModel;
import com.example.net.bean.Recommond;
import com.example.net.bean.User;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.eltetix.MyApplication;
import com.eltetix.inteface.UserListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Loads the home list (paged, filtered by gender), the banner and the recommended users.
 */
public class UserListPresenter {
    /**
     * Page size sent with every user list request.
     */
    private static final int SIZE = 20;
    private final UserListView view;
    /**
     * Requests still pending. enqueue adds to it, Callback removes a call when it answers, and
     * cancel empties it.
     */
    private final List<Call<?>> calls = new ArrayList<>();

    public UserListPresenter(UserListView view) {
        this.view = view;
    }

    /**
     * type 0 is everyone, 1 men and 2 women, as the header's filter numbers them.
     */
    public void loadUserList(int page, int type) {
        // Only the first page turns the loading indicator on, so loading later pages doesn't cover
        // the list already shown.
        if (page == 1) {
            view.showLoading(true);
        }
        enqueue(HttpManager.getInstance().getUserList(MyApplication.getUserId_2(), page, SIZE, type), new Callback<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {
                // A null body becomes an empty list, so the view never receives null.
                view.onGetUserList(data == null ? new ArrayList<>() : data);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                view.onGetFail(msg);
            }

            @Override
            public void onFinish() {
                view.showLoading(false);
            }
        });
    }

    public void getBanner() {
        enqueue(HttpManager.getInstance().getBanner(MyApplication.getUserId_2()), new Callback<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> data) {
                view.onGetBanner(data);
            }
        });
    }

    public void getRecommond() {
        enqueue(HttpManager.getInstance().getRecommondList(MyApplication.getUserId_2()), new Callback<List<Recommond>>() {
            @Override
            public void onSuccess(List<Recommond> data) {
                view.onGetReocmmond(data);
            }
        });
    }

    public void cancel() {
        for (Call<?> call : calls) {
            call.cancel();
        }
        calls.clear();
    }

    /**
     * The call is recorded before it is enqueued, so cancel can reach it even before any reply
     * arrives.
     */
    private <T> void enqueue(Call<BaseModel<T>> call, Callback<T> callback) {
        calls.add(call);
        call.enqueue(callback);
    }

    /**
     * Drops the replies of calls cancelled when the screen went away.
     */
    private abstract class Callback<T> extends HttpCallback<T> {
        @Override
        public void onResponse(Call<BaseModel<T>> call, retrofit2.Response<BaseModel<T>> response) {
            // The call leaves the list whether or not it was cancelled, so calls holds only
            // requests that have not answered yet.
            calls.remove(call);
            if (!call.isCanceled()) {
                super.onResponse(call, response);
            }
        }

        @Override
        public void onFailure(Call<BaseModel<T>> call, Throwable t) {
            calls.remove(call);
            if (!call.isCanceled()) {
                super.onFailure(call, t);
            }
        }
    }
}
