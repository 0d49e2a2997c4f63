/*
 * Wraps data, a list of DataBean entries. Only isBeckoning, dzstate and givenum have setters, so
 * those three are the values callers can change in place after filling; the rest are read-only.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class DyNamicListDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int userid;
        private String nick;
        private String pic;
        private int sex;
        private String medal;
        private String toushi;
        private String fabuTime;
        private String message;
        /**
         * imageList reads null, not an empty list, when it was never filled.
         */
        private List<String> imageList;
        private int isBeckoning;
        private int dzstate;
        private int givenum;
        private int commentnum;
        private int zhuanfa;
        private String tengxuncode;
        /**
         * definition is public and has no getter, so code reads and writes it directly.
         */
        public String definition;

        public int getId() {
            return id;
        }

        public int getUserid() {
            return userid;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public int getSex() {
            return sex;
        }

        public String getMedal() {
            return medal;
        }

        public String getToushi() {
            return toushi;
        }

        public String getFabuTime() {
            return fabuTime;
        }

        public String getMessage() {
            return message;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public int getIsBeckoning() {
            return isBeckoning;
        }

        public void setIsBeckoning(int isBeckoning) {
            this.isBeckoning = isBeckoning;
        }

        public int getDzstate() {
            return dzstate;
        }

        /**
         * Changes only this entry in memory, so the adapter showing it must be notified before the
         * row redraws.
         */
        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public int getGivenum() {
            return givenum;
        }

        public void setGivenum(int givenum) {
            this.givenum = givenum;
        }

        public int getCommentnum() {
            return commentnum;
        }

        public int getZhuanfa() {
            return zhuanfa;
        }

        public String getTengxuncode() {
            return tengxuncode;
        }
    }
}
