/*
 * Holds the relative request paths that calls such as EasyHttp.post take, one string constant per
 * backend action, grouped by the first two path segments. Nothing here builds a URL; the HTTP
 * layer joins each value to the base URL. The shown PersonalDetailsActivity posts to
 * APP_OTHER_USER_DATA with a "userid" parameter.
 */
package com.tencent.RxRetrofitHttp.api;

/**
 * Paths of the app's backend, relative to the base URL (string resource base_url).
 */
public class BaseNetWorkAllApi {
    /**
     * Every value has no leading slash, the same relative form as the rest; a new entry should
     * keep that form so it is joined to the base URL like the others.
     */
    public static final String CIRCLE_STATISTICS = "app/circle/statistics";
    public static final String APP_CIRCLE_GUARD_RANKING = "app/circle/guardRanking";
    public static final String APP_CIRCLE_GUARD_MODIFY = "app/circle/guardModify";
    public static final String APP_CIRCLE_QUIT = "app/circle/quit";
    public static final String APP_CIRCLE_DATA = "app/circle/data";
    public static final String APP_CIRCLE_UPDATE = "app/circle/update";
    public static final String APP_CIRCLE_SIGN_IN_LIST = "app/circle/signInList";
    public static final String APP_CIRCLE_SIGN_IN_INFO = "app/circle/signInInfo";
    public static final String APP_CIRCLE_LIKE = "app/circle/like";
    public static final String APP_CIRCLE_UNLIKE = "app/circle/unlike";
    public static final String APP_CIRCLE_DELETE_DYNAMIC = "app/circle/deleteDynamic";
    public static final String APP_CIRCLE_SET_ESSENCE = "app/circle/setEssence";
    public static final String APP_CIRCLE_SET_TOP = "app/circle/setTop";
    /**
     * Group and room paths follow the circle block; each constant's value, not its name, is what
     * gets sent.
     */
    public static final String APP_GROUP_INFO = "app/group/info";
    public static final String APP_GROUP_PREVIEW = "app/group/previewDetail";
    public static final String APP_GROUP_FREE_JOIN = "app/group/freeJoin";
    public static final String APP_GROUP_PAY_JOIN = "app/group/payJoin";
    public static final String APP_GROUP_QUIT = "app/group/quit";
    public static final String APP_ROOM_DETAIL = "app/room/detail";
    public static final String APP_ROOM_ONLINE = "app/room/onlineNum";
    public static final String APP_ROOM_USER_DETAIL = "app/room/userDetail";
    public static final String APP_ROOM_USER_OPERATION = "app/room/userOperation";
    /**
     * The "app/user" paths are split into two runs, here and at the end of the class, so look in
     * both places before adding one.
     */
    public static final String APP_PERSONAL_INFO = "app/user/personalInfo";
    public static final String APP_WORK_LIST = "app/user/workList";
    public static final String APP_EDIT_DATA = "app/user/editData";
    public static final String APP_OTHER_USER_DATA = "app/user/otherUserData";
    public static final String APP_ADD_ADDRESS = "app/shop/addAddress";
    public static final String APP_GOODSLIST = "app/shop/goodsList";
    public static final String APP_HOT_DYNAMIC = "app/dynamic/hotList";
    public static final String APP_FOLLOW_DYNAMIC = "app/dynamic/followList";
    public static final String APP_DYNAMIC_LIKE = "app/dynamic/like";
    public static final String APP_DYNAMIC_DELETE = "app/dynamic/delete";
    public static final String APP_beckoningGift = "app/dynamic/beckoningGift";
    /**
     * Names in this run mix cases and styles; callers refer to them exactly as written, so
     * renaming one means renaming every use.
     */
    public static final String APP_appguanzhuandfensi = "app/user/followOrUnfollow";
    public static final String APP_guanzhulist = "app/user/followList";
    public static final String APP_getTgiftQiang = "app/user/giftWall";
    public static final String APP_USERAUTHSTATUS = "app/user/authStatus";
    public static final String getUserOnLine = "app/user/online";
}
