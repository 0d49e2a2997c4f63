/*
 * Holds a list of auth entries, each with a name, a status and two logo strings.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class UserAuth {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String authName;
        /**
         * A boxed Integer, so a missing status stays null, and unboxing it to int throws
         * NullPointerException.
         */
        private Integer status;
        private String logo;
        private String blackLogo;

        public String getAuthName() {
            return authName;
        }

        public Integer getStatus() {
            return status;
        }

        public String getLogo() {
            return logo;
        }

        public String getBlackLogo() {
            return blackLogo;
        }
    }
}
