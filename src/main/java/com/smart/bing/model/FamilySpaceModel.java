/*
 * Wraps the family-space server calls as static methods: searching users, sending, listing,
 * viewing, approving and refusing applications, and listing and removing members. Each method gets
 * its Observable from ServerAPIClient.getApi() and adds the same three scheduler steps. It
 * subscribes and unsubscribes on Schedulers.io(), then observes on AndroidScheduler.mainThread().
 * No fields are held, so the methods share no state and this class imposes no call order.
 */
package com.smart.bing.model;

import com.lm.library.http.JsonResult;
import com.lm.library.http.ServerAPIClient;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class FamilySpaceModel {

    /**
     * 搜索用户
     *
     * @param keyWords
     */
    public static Observable<JsonResult> search(final String keyWords) {
        // Both subscribeOn and unsubscribeOn point at the I/O scheduler, so the request and its
        // teardown run off the subscribing thread. Only observeOn moves emissions, so subscribers
        // get the JsonResult on the scheduler returned by AndroidScheduler.mainThread().
        return ServerAPIClient.getApi()
                .search(keyWords)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 发起申请
     */
    public static Observable<JsonResult> familySpaceApply(final long userId, final int frindId) {
        // The two ids go into a map under "friendId" and "userId". The map values stay boxed, so
        // frindId is an Integer and userId a Long, and the API interface decides how they are
        // encoded.
        Map<String, Object> params = new HashMap<>();
        params.put("friendId", frindId);
        params.put("userId", userId);
        return ServerAPIClient.getApi()
                .familySpaceApply(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 获取申请列表
     */
    public static Observable<JsonResult> getApplyList() {
        return ServerAPIClient.getApi()
                .getApplyList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 获取家庭成员列表
     */
    public static Observable<JsonResult> getMembers() {
        return ServerAPIClient.getApi()
                .getMembers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 移除成员
     */
    public static Observable<JsonResult> remove(final int userId) {
        return ServerAPIClient.getApi()
                .remove(userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 拒绝
     */
    public static Observable<JsonResult> refuseApply(final int applyId) {
        // refuseApply and authorizeApply take an int apply id while getApplyDetail takes a long. A
        // caller holding a long id has to narrow it before calling these two.
        return ServerAPIClient.getApi()
                .refuseApply(applyId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 通过
     */
    public static Observable<JsonResult> authorizeApply(final int applyId) {
        return ServerAPIClient.getApi()
                .authorizeApply(applyId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 获取申请详情
     */
    public static Observable<JsonResult> getApplyDetail(final long applyId) {
        return ServerAPIClient.getApi()
                .getApplyDetail(applyId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

    /**
     * 新申请验证
     */
    public static Observable<JsonResult> getVerifyList() {
        return ServerAPIClient.getApi()
                .getVerifyList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread());
    }

}
