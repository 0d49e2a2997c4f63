/*
 * Holds a profile response: one data object with a gift list, several profile strings and an
 * integer age. No class here has setters or constructors, so fields are filled only by reflective
 * population and otherwise keep Java defaults: null for references and 0 for ints.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class PersonalDataGiftBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null when absent, so code that iterates it must check first.
         */
        private List<GiftListBean> giftList;
        private String biaoqian;
        /**
         * A primitive int, so a missing age reads as 0, not null.
         */
        private int age;
        private String xueli;
        private String address;
        private String nianshouru;
        private String xingzuo;
        private String shengao;
        private String zhiye;
        private String accountNumber;

        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public int getAge() {
            return age;
        }

        public String getXueli() {
            return xueli;
        }

        public String getAddress() {
            return address;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public String getXingzuo() {
            return xingzuo;
        }

        public String getShengao() {
            return shengao;
        }

        public String getZhiye() {
            return zhiye;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public static class GiftListBean {
            private String picture;
            /**
             * Reads as 0 when an entry leaves it out.
             */
            private int giftnum;

            public String getPicture() {
                return picture;
            }

            public int getGiftnum() {
                return giftnum;
            }
        }
    }
}
