/*
 * Wraps data, a list of per-user DataBean entries. Nothing in it can be set after it is filled.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class AttentionDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int userid;
        private String usericon;
        private String usernick;
        private String qianming;
        /**
         * isVip and usersex are ints, so an unset value reads as 0. MinePersonalBean's VipMapBean
         * keeps isVip as a String instead.
         */
        private int isVip;
        private int usersex;

        public int getUserid() {
            return userid;
        }

        public String getUsericon() {
            return usericon;
        }

        public String getUsernick() {
            return usernick;
        }

        public String getQianming() {
            return qianming;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getUsersex() {
            return usersex;
        }
    }
}
