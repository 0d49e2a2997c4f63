/*
 * Wraps one DataBean in data. Only DataBean is Serializable, so the inner object can go into a
 * Bundle or Intent but the wrapper cannot.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

public class GetOtherUserDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String usercode;
        private int sex;
        private String xingxiang;
        /**
         * These public fields have no getters and are read directly. The ints among them read 0
         * when unset.
         */
        public String definition;
        public int isJoin;
        public String minGroupId;
        public String minGroupName;
        public String groupHeads;
        public int trendsNum;

        public String getUsercode() {
            return usercode;
        }

        public int getSex() {
            return sex;
        }

        public String getXingxiang() {
            return xingxiang;
        }
    }
}
