/*
 * Fetches module entry lists by module name and goods details by content id, each as an
 * Observable. Both run on the I/O scheduler and are observed on AndroidScheduler.mainThread().
 */
package com.smart.bing.model;

import com.lm.library.http.JsonResult;
import com.lm.library.http.ServerAPIClient;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ModulesInfoModel {

    /**
     * 配置模块入口列表
     */
    public static Observable<JsonResult> getByModule(final String module) {
        // The module string is forwarded unchanged as the lookup key.
        return ServerAPIClient.getApi()
                .getByModule(module)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 获取商品信息接口
     */
    public static Observable<JsonResult> getGoods(final int contentId) {
        return ServerAPIClient.getApi()
                .getGoods(contentId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }
}
