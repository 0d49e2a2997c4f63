/*
 * Wraps the profile data as one DataBean, read through getters. Most DataBean fields are Strings;
 * only status, states, sex, id and issendimg are ints. So an unset String reads as null and an
 * unset int reads as 0. VipMapBean, the UserAuthDtoListBean list and SignatureDtoBean are separate
 * objects that read null when unset, so chained calls need a null check at each step.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The profile response: {code, msg, data}.
 */
public class MinePersonalBean {
    private DataBean data;

    /**
     * Returns null until data has been filled or set.
     */
    public DataBean getData() { return data; }

    /**
     * Replaces the whole DataBean; nothing is merged with the old one.
     */
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String charmvalue;
        private String code;
        private String createtime;
        private String diamonds;
        private String dongtai;
        private String dongtaiall;
        private String endonlinetime;
        private String fansnumall;
        private String giftfunction;
        private String guanzhu;
        private String invitationcode;
        private String jinbi;
        private String loginname;
        private String messagealert;
        private String mi;
        private String nearfunction;
        private String onlinestatus;
        /**
         * status and states are separate int fields, and neither getter derives one from the
         * other.
         */
        private int status;
        private String pic;
        private int sex;
        private String shipinstate;
        private String shipinzb;
        private int states;
        private String teenagers;
        private String usercode;
        private String yinpinzb;
        /**
         * address is a single String here, unlike AddressinfoBean, which splits receiver, mobile
         * and places into separate fields.
         */
        private String address;
        private String xingxiang;
        private String birthday;
        private String mysign;
        private String nick;
        private int id;
        private String tengxuncode;
        private String fansnum;
        private String lat;
        private String lon;
        private String biaoqianname;
        private String nianshouru;
        private String shengao;
        private String zhiyename;
        private String tizhong;
        private String isguizu;
        private String medal;
        private String guizutime;
        private String nobleid;
        private String headWear;
        private String roomcollectnum;
        private String iswanshan;
        private int issendimg;
        private String minimgmoney;
        private String societyShortId;
        /**
         * A null vipMap and a null isVip inside it are two separate cases, so a reader checks them
         * in that order.
         */
        private VipMapBean vipMap;
        /**
         * The list reads null, not empty, when unset, so callers check for null before iterating.
         */
        private List<UserAuthDtoListBean> userAuthDtoList;
        private SignatureDtoBean signatureDto;

        /**
         * Every getter returns its field as stored, with no parsing or default, so a String getter
         * can return null.
         */
        public String getCharmvalue() { return charmvalue; }
        public String getCode() { return code; }
        public String getCreatetime() { return createtime; }
        public String getDiamonds() { return diamonds; }
        public String getDongtai() { return dongtai; }
        public String getDongtaiall() { return dongtaiall; }
        public String getEndonlinetime() { return endonlinetime; }
        public String getFansnumall() { return fansnumall; }
        public String getGiftfunction() { return giftfunction; }
        public String getGuanzhu() { return guanzhu; }
        public String getInvitationcode() { return invitationcode; }
        public String getJinbi() { return jinbi; }
        public String getLoginname() { return loginname; }
        public String getMessagealert() { return messagealert; }
        public String getMi() { return mi; }
        public String getNearfunction() { return nearfunction; }
        public String getOnlinestatus() { return onlinestatus; }
        public int getStatus() { return status; }
        public String getPic() { return pic; }
        public int getSex() { return sex; }
        public String getShipinstate() { return shipinstate; }
        public String getShipinzb() { return shipinzb; }
        public int getStates() { return states; }
        public String getTeenagers() { return teenagers; }
        public String getUsercode() { return usercode; }
        public String getYinpinzb() { return yinpinzb; }
        public String getAddress() { return address; }
        public String getXingxiang() { return xingxiang; }
        public String getBirthday() { return birthday; }
        public String getMysign() { return mysign; }
        public String getNick() { return nick; }
        public int getId() { return id; }
        public String getTengxuncode() { return tengxuncode; }
        public String getFansnum() { return fansnum; }
        public String getLat() { return lat; }
        public String getLon() { return lon; }
        public String getBiaoqianname() { return biaoqianname; }
        public String getNianshouru() { return nianshouru; }
        public String getShengao() { return shengao; }
        public String getZhiyename() { return zhiyename; }
        public String getTizhong() { return tizhong; }
        public String getIsguizu() { return isguizu; }
        public String getMedal() { return medal; }
        public String getGuizutime() { return guizutime; }
        public String getNobleid() { return nobleid; }
        public String getHeadWear() { return headWear; }
        public String getRoomcollectnum() { return roomcollectnum; }
        public String getIswanshan() { return iswanshan; }
        public int getIssendimg() { return issendimg; }
        public String getMinimgmoney() { return minimgmoney; }
        public String getSocietyShortId() { return societyShortId; }
        public VipMapBean getVipMap() { return vipMap; }
        /**
         * Returns the list field itself, so changes made through it show in this bean.
         */
        public List<UserAuthDtoListBean> getUserAuthDtoList() { return userAuthDtoList; }
        public SignatureDtoBean getSignatureDto() { return signatureDto; }
        /**
         * The only DataBean setter, so societyShortId is the one field a caller can change in
         * place after filling; all the others keep their filled values.
         */
        public void setSocietyShortId(String societyShortId) { this.societyShortId = societyShortId; }

        /**
         * isVip is a String here, while AttentionDataBean.DataBean holds isVip as an int, so the
         * two cannot be compared without converting one of them.
         */
        public static class VipMapBean {
            private String isVip;

            public String getIsVip() { return isVip; }
        }

        public static class UserAuthDtoListBean {
            private String authNameEn;
            /**
             * This status belongs to a single auth entry and is separate from DataBean's own
             * status.
             */
            private int status;

            public String getAuthNameEn() { return authNameEn; }
            public int getStatus() { return status; }
        }

        public static class SignatureDtoBean {
            private String voiceUrl;
            /**
             * seconds is an int, so it reads 0 when unset, while voiceUrl reads null.
             */
            private int seconds;

            public String getVoiceUrl() { return voiceUrl; }
            public int getSeconds() { return seconds; }
        }
    }
}
