/*
 * A plain data holder for the signed-in user that UserDataBeanDao stores whole as Gson JSON. With
 * no serialized-name annotations, each field name is its JSON key, so renaming a field leaves that
 * value unread from rows saved before.
 */
package com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean;

/**
 * The signed-in user's row, kept by UserDataBeanDao.
 */
public class UserDataBean {
    /**
     * save also copies token and userId into preferences.
     */
    public String token;
    public int userId;
    public String pic;
    public String nick;
    public String sex;
    public int status;
    public int states;
    public String charmvalue, diamonds, dongtai, dongtaiAll, endonlinetime, fansNumAll, giftFunction, guanzhu,
            invitationcode, jinbi, loginname, messageAlert, mi, nearFunction, onlineStatus, shipinState, shipinZb,
            teenagers, usercode, yinpinZb;
    public String code, createtime, address, xingxiang, birthday, mysign, tengxuncode, fansnum, lat, lon,
            biaoqianname, nianshouru, shengao, zhiyename, tizhong, isguizu, medal, guizutime, nobleid, headWear,
            roomcollectnum, iswanshan, minimgmoney, isVip;
    public int issendimg;
}
